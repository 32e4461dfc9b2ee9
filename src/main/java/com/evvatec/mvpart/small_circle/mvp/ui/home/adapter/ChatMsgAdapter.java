/*
 * Adapter for a list of String chat messages. The base DefaultAdapter holds the data; this
 * subclass only chooses the row layout and the holder.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.ChatMsgItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * Chat message rows; every row uses item_chat_msg and a ChatMsgItemHolder.
 */
public class ChatMsgAdapter extends DefaultAdapter<String> {

    public ChatMsgAdapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        // viewType is ignored, so every row gets the same holder type, matching the single layout
        // returned below.
        return new ChatMsgItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_chat_msg;
    }
}
