/*
 * Shows the user's messages in a paged list under pull-to-refresh. Each request passes the user id
 * read from LoginUserInfoUtil, a "0" argument and the page number to messages(...), on start, on
 * refresh and on load-more. Reply code 0 carries the list of messages. Swiping a row reveals a
 * delete item that calls messageDel; reply code 1 then shows a toast and reloads page 1. Tapping a
 * row opens MessageDetailsActivity with the row's msgId passed as "linkId".
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.NoticePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MessageDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 通知页面
 */
public class NoticeFragment extends BaseFragment<NoticePresenter> implements IView {

    @BindView(R.id.notice_srl)
    SmartRefreshLayout notice_srl;
    @BindView(R.id.notice_rv)
    SwipeMenuRecyclerView notice_rv;
    private MessageAdapter noticeAdapter;
    private List<MessagesBean> mData = new ArrayList<>();


    public static NoticeFragment newInstance() {
        NoticeFragment fragment = new NoticeFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice, container, false);
    }

    /**
     * One-based page counter shared by start, refresh, load-more and the reload after a delete.
     */
    private int page = 1;

    /**
     * Gives every row one right-side delete item 90 dp wide with the full row height.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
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
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // 任何操作之前必须关闭侧滑菜单
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧侧滑菜单。

            int adapterPosition = menuBridge.getPosition(); // 哪个菜单。

            // The row at the callback's position is deleted by its msgId; the list changes only
            // when handleMessage later receives code 1.
            mPresenter.messageDel(Message.obtain(NoticeFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), mData.get(position).getMsgId(), "0");
        }
    };
    @Override
    public void initData(Bundle savedInstanceState) {


        notice_rv.setSwipeMenuCreator(mSwipeMenuCreator);
        notice_rv.setSwipeMenuItemClickListener(mMenuItemClickListener);

        ArtUtils.configRecyclerView(notice_rv, new LinearLayoutManager(getContext()));
        noticeAdapter = new MessageAdapter(mData, getContext());
        notice_rv.setAdapter(noticeAdapter);



        // The first load asks for page "1".
        mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0",page+"");

        initListener();
    }

    private void initListener() {
        notice_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so the reply handler and showMessage
                // see the page that was asked for.
                page++;
                mPresenter.messages(Message.obtain(NoticeFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0",page+"");


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.messages(Message.obtain(NoticeFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0",page+"");

            }
        });
        noticeAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                startActivity(new Intent(getContext(), MessageDetailsActivity.class).putExtra("linkId",mData.get(position).getMsgId()));
            }
        });
    }

    @Override
    public NoticePresenter obtainPresenter() {
        return new NoticePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // If a message arrives while loading more, page is stepped back so the next load-more
        // retries the same page; for example, 3 becomes 2. The state is checked before
        // finishLoadMore changes it.
        if (notice_srl.getState() == RefreshState.Loading) {
            notice_srl.finishLoadMore();
            if (page != 1) {
                page--;
            }
        }
        if (notice_srl.getState() == RefreshState.Refreshing)
            notice_srl.finishRefresh();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                //数据请求成功
                if (notice_srl.getState() == RefreshState.Loading)
                    notice_srl.finishLoadMore();
                if (notice_srl.getState() == RefreshState.Refreshing)
                    notice_srl.finishRefresh();
                // An unchecked cast; the reply object must be a list of MessagesBean.
                List<MessagesBean> messagesBeanList = (List<MessagesBean>) message.obj;
                if (page == 1) {
                    mData.clear();
                }
                // An empty later page steps page back, so a later load-more asks for that page
                // again.
                if (messagesBeanList == null || messagesBeanList.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (messagesBeanList != null) {
                    mData.addAll(messagesBeanList);
                }
                noticeAdapter.notifyDataSetChanged();
                break;
            case 1:
                // After a delete, reloading from page 1 clears mData, so the removed row
                // disappears.
                ArtUtils.makeText(getContext(), "删除成功");
                page = 1;
                mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0",page+"");

                break;
        }
    }

    @Override
    public void setData(Object data) {

    }
}
