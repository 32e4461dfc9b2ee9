/*
 * Shows the logged-in user's order messages in a paged list with pull-to-refresh, lets a row be
 * swiped open to delete it, and opens an order details screen when a row is tapped. Every request
 * goes through the presenter with a "msg" Message, and the replies arrive in handleMessage: what 0
 * carries a page of MessagesBean, what 1 an OrderDistributionModel and what 2 a finished delete.
 * The page field is shared by the first load, refresh, load-more and delete paths. It is stepped
 * back when a later page comes back empty or when showMessage runs during a load-more. Tapping an
 * order of type "0" is a two-step flow: the click stores orderId and role, and the screen opens
 * only when the what 1 reply arrives.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDistributionModel;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.OrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeOrderProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeOrderServiceDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.OrderAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ServiceOrderDetailsActivity;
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
 * 订单
 */
public class OrderFragment extends BaseFragment<OrderPresenter> implements IView {
    /**
     * order_srl drives the refresh and load-more gestures, and order_rv is the list whose rows can
     * be swiped open to show a delete item.
     */
    @BindView(R.id.order_srl)
    SmartRefreshLayout order_srl;
    @BindView(R.id.order_rv)
    SwipeMenuRecyclerView order_rv;
    /**
     * Shared with OrderAdapter, and cleared and refilled in place so that the adapter keeps
     * working on this same instance.
     */
    private List<MessagesBean> mData = new ArrayList<>();
    private OrderAdapter orderAdapter;
    /**
     * The 1-based number of the last page requested, sent to the presenter as a string.
     */
    private int page = 1;
    /**
     * orderId and role are written on a row tap and read later in the what 1 reply, so they always
     * hold the values from the most recent tap.
     */
    private String orderId = "";
    private String role = "";

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The swipe menu fields are initialised with the instance, so they already exist when
        // initData attaches them here.
        order_rv.setSwipeMenuCreator(mSwipeMenuCreator);
        order_rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        ArtUtils.configRecyclerView(order_rv, new LinearLayoutManager(getContext()));
        orderAdapter = new OrderAdapter(mData, getContext());
        order_rv.setAdapter(orderAdapter);
        // The first load asks for page 1 of type "1" messages, and its reply comes back as what 0.
        mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1", "" + page);
        initListener();
    }


    private void initListener() {
        order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if that page comes back empty or fails,
                // handleMessage or showMessage steps it back, so the next pull asks for the same
                // page again.
                page++;
                mPresenter.messages(Message.obtain(OrderFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1", "" + page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the what 0 reply clear mData before adding rows.
                page = 1;
                mPresenter.messages(Message.obtain(OrderFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1", "" + page);
            }
        });
        orderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The role is kept for the what 1 reply, which opens ProductOrderDetailsActivity
                // for role "0" and the franchisee product screen for any other role.
                role = mData.get(position).getRole();
                // Type "0" rows fetch the distribution model first; any other type opens a service
                // details screen directly, chosen here by role "1" or not.
                if (mData.get(position).getRole().equals("1")) {
                    if (mData.get(position).getOrderType().equals("0")) {
                        orderId = mData.get(position).getLinkId();
                        mPresenter.getOrderDistributionModel(Message.obtain(OrderFragment.this, "msg"), mData.get(position).getLinkId());
                    } else {
                        startActivity(new Intent(getContext(), FranchiseeOrderServiceDetailsActivity.class).putExtra("orderId", mData.get(position).getLinkId()));
                    }
                } else {
                    if (mData.get(position).getOrderType().equals("0")) {
                        orderId = mData.get(position).getLinkId();
                        mPresenter.getOrderDistributionModel(Message.obtain(OrderFragment.this, "msg"), mData.get(position).getLinkId());
                    } else {
                        startActivity(new Intent(getContext(), ServiceOrderDetailsActivity.class).putExtra("orderId", mData.get(position).getLinkId()).putExtra("modeDistribution", "0"));
                    }
                }
            }
        });
    }

    @Override
    public OrderPresenter obtainPresenter() {
        // The presenter is built from the app component of the hosting activity.
        return new OrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any message shown during a load-more stops that spinner and undoes its page step, for
        // example page 3 back to 2, but never below 1; a refresh spinner is only stopped.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (order_srl.getState() == RefreshState.Loading) {
            order_srl.finishLoadMore();
            if (page > 1) {
                page--;
            }
        }
        if (order_srl.getState() == RefreshState.Refreshing) {
            order_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Whichever spinner started the request is stopped before the rows are applied.
                if (order_srl.getState() == RefreshState.Loading) {
                    order_srl.finishLoadMore();
                }
                if (order_srl.getState() == RefreshState.Refreshing) {
                    order_srl.finishRefresh();
                }
                List<MessagesBean> messagesBeans = (List<MessagesBean>) message.obj;
                // Page 1 replaces the list (first load, refresh or reload after a delete), and
                // later pages are appended.
                if (page == 1) {
                    mData.clear();
                }
                // An empty or null later page undoes the step from onLoadMore, so page 4 with no
                // rows leaves page at 3; an empty page 1 just leaves the list cleared.
                if (messagesBeans == null || messagesBeans.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (messagesBeans != null) {
                    mData.addAll(messagesBeans);
                }
                orderAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Opens the product details screen for the role saved at tap time, passing the
                // saved orderId and the model's distribution mode.
                OrderDistributionModel item = (OrderDistributionModel) message.obj;
                if (role.equals("0")){
                    startActivity(new Intent(getContext(), ProductOrderDetailsActivity.class).putExtra("orderId", orderId).putExtra("modeDistribution", item.getModeDistribution()));
                }else {
                    startActivity(new Intent(getContext(), FranchiseeOrderProductDetailsActivity.class).putExtra("orderId", orderId).putExtra("modeDistribution", item.getModeDistribution()));
                }

                break;
            case 2:
                ArtUtils.makeText(getContext(), "删除成功");
                // After a delete, the list is reloaded from page 1, so the what 0 reply replaces
                // mData.
                page = 1;
                mPresenter.messages(Message.obtain(OrderFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1", "" + page);
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(@NonNull Object data) {

    }


    /**
     * 侧滑删除
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each row gets one delete item on the right, 90dp wide once converted to pixels and
            // as tall as the row.
            int width = ArtUtils.dip2px(getContext(), 90);
            rightMenu.addMenuItem(new SwipeMenuItem(getContext())
                    .setBackground(R.color.color_ee5d70)
                    .setText("删除")
                    .setTextSize(17)
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setWidth(width)
                    .setHeight(LinearLayout.LayoutParams.MATCH_PARENT));
        }
    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed, then the presenter is asked to delete the tapped row's message
            // by its msgId; success comes back as what 2.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getPosition();
            mPresenter.messageDel(Message.obtain(OrderFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), mData.get(position).getMsgId(),"1");
        }
    };
}
