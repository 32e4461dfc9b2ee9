/*
 * Chat screen that wires its widgets directly to each other, without going through the presenter.
 * The title bar's left click closes the screen, and each message the bottom input group passes to
 * its handler is appended to the list view. The presenter is created, but the loading callbacks
 * and presenter messages do nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ChatPresenter;
import com.tencent.qcloud.uikit.business.chat.view.ChatBottomInputGroup;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 聊天界面：标题栏、消息列表和输入框；发出的消息显示在列表里。
 * The tips row and the voice-recording overlay start hidden (see activity_chat).
 */
public class ChatActivity extends BaseActivity<ChatPresenter> implements IView {
    @BindView(R.id.chat_page_title)
    PageTitleBar chat_page_title;
    @BindView(R.id.chat_bottom_box)
    ChatBottomInputGroup chat_bottom_box;
    @BindView(R.id.chat_list)
    ChatListView chat_list;
    @BindView(R.id.chat_tips_group)
    LinearLayout chat_tips_group;
    @BindView(R.id.chat_tips_content)
    TextView chat_tips_content;
    @BindView(R.id.chat_tips_handle)
    TextView chat_tips_handle;
    @BindView(R.id.voice_recording_view)
    RelativeLayout voice_recording_view;
    @BindView(R.id.recording_icon)
    ImageView recording_icon;
    @BindView(R.id.recording_tips)
    TextView recording_tips;

    @Override
    public int initView(Bundle savedInstanceState) {
        // This layout must contain all nine ids bound above, or binding fails.
        return R.layout.activity_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        chat_page_title.setLeftClick(v -> finish());
        // Messages go straight from the input to the list. Nothing in this class forwards them
        // anywhere else, so whatever the input hands over is exactly what gets shown.
        chat_bottom_box.setMsgHandler(msg -> chat_list.addMessage(msg));
    }

    @Override
    public ChatPresenter obtainPresenter() {
        // The presenter receives the application component looked up from this activity's context.
        return new ChatPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    /**
     * Presenter messages are ignored on this screen.
     */
    @Override
    public void handleMessage(Message message) {

    }
}
