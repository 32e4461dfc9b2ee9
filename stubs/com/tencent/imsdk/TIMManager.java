// Stand-in for the chat service SDK (no chat server can be had), written from the app's calls.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat client as an in-memory session: login and logout answer at once, and the session
 * keeps the conversations in which this user sent messages. No remote peer exists.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private String loginUser = "";
    private final List<TIMConversation> conversations = new ArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        // userSig is not checked, so any identifier logs in. The Tencent IM service rejects a
        // login whose UserSig does not match the user.
        loginUser = identifier;
        callBack.onSuccess();
    }

    /** The logged-in user's id, "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Ends the session: the user and the session's conversations are dropped. */
    public void logout(TIMCallBack callBack) {
        loginUser = "";
        conversations.clear();
        callBack.onSuccess();
    }

    /** The conversation with this peer, added to the session the first time. */
    public TIMConversation getConversation(String peer) {
        for (TIMConversation conversation : conversations) {
            if (conversation.getPeer().equals(peer)) {
                return conversation;
            }
        }
        TIMConversation conversation = new TIMConversation(peer);
        conversations.add(conversation);
        return conversation;
    }

    public List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations);
    }
}
