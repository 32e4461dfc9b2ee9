/*
 * One-to-one chat screen whose whole UI is the C2C chat panel. initData sets the panel up with its
 * defaults, gives it the chat id from the intent, and makes its title bar's left click close the
 * screen. A presenter is created, but loading and presenter messages are not handled.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.UserChatPresenter;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 用户单聊界面：聊天面板直接放在界面里，会话id 取自 "INTENT_DATA"。
 */
public class UserChatActivity extends BaseActivity<UserChatPresenter> implements IView {
    @BindView(R.id.user_chat_panel)
    C2CChatPanel user_chat_panel;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        user_chat_panel.initDefault();
        // getStringExtra returns null when INTENT_DATA is missing, and that value is passed on
        // unchanged.
        user_chat_panel.setBaseChatId(getIntent().getStringExtra("INTENT_DATA"));
        user_chat_panel.getTitleBar().setLeftClick(v -> finish());
    }

    @Override
    public UserChatPresenter obtainPresenter() {
        return new UserChatPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(Message message) {

    }
}
