// Stand-in for the chat UI kit (no chat service can be had), written from the app's calls.
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.ChatBottomInputGroup;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

/**
 * A one-to-one chat: title bar, product card (when a product is given), message list and input.
 * There is no chat server: sent messages stay in this panel's list and no peer answers.
 */
public class C2CChatPanel extends LinearLayout {
    private final PageTitleBar titleBar;
    private final TextView productCard;
    private final ChatListView chatList;
    private final ChatBottomInputGroup inputGroup;
    private String chatId;

    public C2CChatPanel(Context context) {
        this(context, null);
    }

    public C2CChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new PageTitleBar(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        productCard = new TextView(context);
        productCard.setVisibility(GONE);
        addView(productCard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chatList = new ChatListView(context);
        addView(chatList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        inputGroup = new ChatBottomInputGroup(context);
        addView(inputGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Default set-up: the input row's text is sent as a message in this chat. */
    public void initDefault() {
        inputGroup.setMsgHandler(this::sendMessage);
    }

    /** Shows the product the chat is about (name and price); a null name shows none. */
    public void setNewDta(String name, String price, String id, String img) {
        if (name != null) {
            productCard.setText(name + "  ¥" + price);
            productCard.setVisibility(VISIBLE);
        }
    }

    /** The peer of this chat; its id is the title until a nickname is set. */
    public void setBaseChatId(String chatId) {
        this.chatId = chatId;
        titleBar.getCenterTitle().setText(chatId);
    }

    public PageTitleBar getTitleBar() {
        return titleBar;
    }

    /** Shows the message in the list and keeps the conversation in the session. */
    public void sendMessage(MessageInfo msg) {
        TIMManager.getInstance().getConversation(chatId);
        chatList.addMessage(msg);
    }
}
