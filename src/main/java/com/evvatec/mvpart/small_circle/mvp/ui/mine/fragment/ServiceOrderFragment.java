/*
 * Lists the logged-in user's service orders of one type page by page, with pull-to-refresh and
 * load-more. Each request carries the current page. handleMessage applies the returned rows,
 * replacing the list on page 1 and appending on later pages, while showMessage ends the spinner
 * after a failure. The page counter is moved forward before a load-more and moved back when that
 * page comes back empty or fails. Tapping a row opens the service order details screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ServiceOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ServiceOrderDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.ServiceOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class ServiceOrderFragment extends BaseFragment<ServiceOrderPresenter> implements IView {


    @BindView(R.id.fragment_service_order_rv)
    RecyclerView fragment_service_order_rv;
    @BindView(R.id.fragment_service_order_srl)
    SmartRefreshLayout fragment_service_order_srl;
    private String type;
    private ServiceOrderAdapter serviceOrderAdapter;
    /**
     * The same list instance is shared with the adapter, so it is only changed in place, never
     * replaced.
     */
    private List<OrderBean> mData = new ArrayList<>();
    /**
     * Number of the last requested page, starting at 1; it never drops below 1 because every
     * decrement is guarded by page != 1.
     */
    private int page = 1;

    public static ServiceOrderFragment newInstance(String type) {
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_service_order, viewGroup, false);
    }

    @Override
    public void initData(Bundle bundle) {

        // Requires the fragment to have been created through newInstance. The type is sent
        // unchanged with each load request.
        type = getArguments().getString("type");

        ArtUtils.configRecyclerView(fragment_service_order_rv, new LinearLayoutManager(getContext()));
        // The adapter must exist before initListener attaches the item click listener to it.
        serviceOrderAdapter = new ServiceOrderAdapter(mData, getContext(), mPresenter);
        fragment_service_order_rv.setAdapter(serviceOrderAdapter);
        // First load of page 1. Every load call in this class passes "1" as the first argument,
        // next to the type and the login user's id.
        mPresenter.loadByOrder(Message.obtain(this, "msg"), "1", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "" + page);
        initListener();
    }

    private void initListener() {
        serviceOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The position indexes mData directly, and modeDistribution is always sent as the
                // fixed string "0".
                startActivity(new Intent(getContext(), ServiceOrderDetailsActivity.class)
                        .putExtra("orderId", mData.get(position).getId())
                        .putExtra("modeDistribution","0"));

            }
        });

        fragment_service_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page optimistically. If page 2 is asked for and the response
                // holds no rows, handleMessage sets page back to 1.
                page += 1;
                mPresenter.loadByOrder(Message.obtain(ServiceOrderFragment.this, "msg"), "1", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "" + page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.loadByOrder(Message.obtain(ServiceOrderFragment.this, "msg"), "1", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "" + page);
            }
        });

    }

    @Subscriber(tag = "UpDataOrder")
    public void upDataOrder(String str) {
        // The UpDataOrder event restarts from page 1, so the next result replaces the whole list.
        page = 1;
        mPresenter.loadByOrder(Message.obtain(this, "msg"), "1", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "" + page);
    }

    @Subscriber(tag = "AddShoppingCart")
    public void addShoppingCart(String str) {
        ArtUtils.makeText(getContext(), "加入购物车成功");

    }


    @Override
    public ServiceOrderPresenter obtainPresenter() {
        return new ServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        // The spinner is finished before the snackbar is shown. The rollback applies only to a
        // failed load-more, keeping page on the last page that actually loaded.
        if (fragment_service_order_srl.getState() == RefreshState.Refreshing) {
            fragment_service_order_srl.finishRefresh();
        }
        if (fragment_service_order_srl.getState() == RefreshState.Loading) {
            fragment_service_order_srl.finishLoadMore();
            if (page != 1) {
                page -= 1;
            }
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Messages with any what other than 0 are ignored.
        switch (message.what) {
            case 0:
                if (fragment_service_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_service_order_srl.finishRefresh();
                }
                if (fragment_service_order_srl.getState() == RefreshState.Loading) {
                    fragment_service_order_srl.finishLoadMore();
                }
                // Clearing only on page 1 is what lets load-more append while refresh replaces.
                if (page == 1) {
                    mData.clear();
                }
                List<OrderBean> list = (List<OrderBean>) message.obj;
                if (list != null) {
                    // An empty or null later page undoes the earlier increment, so the next
                    // load-more retries the same page number.
                    if (list.size() == 0) {
                        if (page != 1) {
                            page -= 1;
                        }
                    }
                } else {
                    if (page != 1) {
                        page -= 1;
                    }
                }
                if (list != null) {
                    mData.addAll(list);
                }
                serviceOrderAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }
}
