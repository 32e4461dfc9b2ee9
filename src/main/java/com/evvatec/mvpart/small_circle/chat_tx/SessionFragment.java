/*
 * Shows the peer id of every IM conversation in a plain list and opens ChatActivity for the row
 * that is tapped. The adapter is bound to the peers list itself, so onResume only refills that
 * same list and notifies the adapter. The click handler reads from the same list by position.
 */
package com.evvatec.mvpart.small_circle.chat_tx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evvatec.mvpart.small_circle.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：IM 会话的对方，点击进入单聊。
 * The list is read again on every resume, so chats started meanwhile show up.
 */
public class SessionFragment extends BaseFragment {

    private ArrayAdapter<String> adapter;
    /**
     * The list is final and shared with the adapter; it is only cleared and refilled, because
     * replacing it would leave the adapter showing the old list.
     */
    private final List<String> peers = new ArrayList<>();

    public static SessionFragment newInstance() {
        return new SessionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment_session, container, false);
        ListView sessionList = view.findViewById(R.id.session_list);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, peers);
        sessionList.setAdapter(adapter);
        sessionList.setOnItemClickListener((parent, itemView, position, id) ->
                ChatActivity.startC2CChat(getContext(), peers.get(position)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared before the refill, so a peer never appears twice across resumes.
        peers.clear();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            peers.add(conversation.getPeer());
        }
        // This relies on onCreateView having already set adapter, which happens because the view
        // is created before the fragment resumes.
        adapter.notifyDataSetChanged();
    }
}
