/*
 * Shows a list inside a pull-to-refresh layout, where each row can be swiped to reveal a red "删除"
 * item on its right. initData attaches the swipe menu creator and click listener to the bound
 * recycler view. It then sets up an adapter over mData and fills that list with four empty
 * strings. The presenter comes from the activity's app component. Of the view callbacks, only
 * showMessage does anything (it shows a snackbar), and handleMessage ignores every message.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ChatMsgPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ChatMsgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 消息页面
 */
public class ChatMsgFragment extends BaseFragment<ChatMsgPresenter> implements IView {


    /**
     * Assigned by ChatMsgFragment_ViewBinding, which requires a view with this id and this type in
     * the inflated layout.
     */
    @BindView(R.id.char_msg_srl)
    SmartRefreshLayout char_msg_srl;
    @BindView(R.id.char_msg_rv)
    SwipeMenuRecyclerView char_msg_rv;
    private ChatMsgAdapter chatMsgAdapter;
    /**
     * initData hands this list to the adapter and then appends to it, so rows appear only after
     * notifyDataSetChanged.
     */
    private List<String> mData = new ArrayList<>();

    /**
     * No arguments bundle is set, so initData has nothing to read back.
     */
    public static ChatMsgFragment newInstance() {
        ChatMsgFragment fragment = new ChatMsgFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_chat_msg, container, false);
    }


    /**
     * Called per row to build its menus; only the right menu gets an item, so swiping reveals
     * nothing on the left.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // 90 dp is turned into pixels so the delete button keeps the same physical width on
            // any screen density.
            int width = ArtUtils.dip2px(getContext(), 90);
            rightMenu.addMenuItem(new SwipeMenuItem(getContext())// 添加菜单到右侧。
                    .setBackground(R.color.color_ee5d70)// 背景颜色
                    .setText("删除")// 标题
                    .setTextSize(17)// 标题文字大小
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.white))// 标题文字颜色
                    .setWidth(width)// 宽度
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));// 高度；
        }
    };
    /**
     * Closes the open menu first, then reads which side and which row the tapped menu belongs to.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // 任何操作之前必须关闭侧滑菜单
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧侧滑菜单。

            int adapterPosition = menuBridge.getPosition(); // 哪个菜单。
        }
    };
    @Override
    public void initData(Bundle savedInstanceState) {


        // The menu creator and item listener are attached to the same recycler view that later
        // receives the adapter.
        char_msg_rv.setSwipeMenuCreator(mSwipeMenuCreator);
        char_msg_rv.setSwipeMenuItemClickListener(mMenuItemClickListener);

        ArtUtils.configRecyclerView(char_msg_rv, new LinearLayoutManager(getContext()));
        chatMsgAdapter = new ChatMsgAdapter(mData);
        char_msg_rv.setAdapter(chatMsgAdapter);

        // Four empty strings give four rows; notifyDataSetChanged is needed because the list
        // changed after setAdapter.
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        chatMsgAdapter.notifyDataSetChanged();

    }

    @Override
    public ChatMsgPresenter obtainPresenter() {
        return new ChatMsgPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // No case is listed, so every message from the presenter falls through unhandled.
        switch (message.what) {

        }
    }

    @Override
    public void setData(Object data) {

    }
}
