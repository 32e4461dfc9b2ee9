/*
 * Fills ChatMsgFragment's two view fields by looking each id up in the given root view and
 * checking its type, and clears both in unbind. The target is kept only so unbind can reach the
 * fragment; it is nulled there so a second unbind is detected.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * ================================================
 * Unbinder是ButterKnife用于解绑View实例，
 * 在Activity#OnDestroy()或者Fragment#OnDestroyView()等生命周期解绑来避免内存泄露
 * ================================================
 */


public class ChatMsgFragment_ViewBinding implements Unbinder {
    private ChatMsgFragment target;

    public ChatMsgFragment_ViewBinding(ChatMsgFragment target, View source) {
        this.target = target;

        target.char_msg_srl = Utils.findRequiredViewAsType(source, R.id.char_msg_srl, "field 'char_msg_srl'", SmartRefreshLayout.class);
        target.char_msg_rv = Utils.findRequiredViewAsType(source, R.id.char_msg_rv, "field 'char_msg_rv'", SwipeMenuRecyclerView.class);

    }

    @Override
    public void unbind() {
        ChatMsgFragment target = this.target;
        // Nulling target below makes a repeated unbind throw here instead of silently clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.char_msg_srl = null;
        target.char_msg_rv = null;

    }
}
