/*
 * Lists the logged-in user's orders of one type page by page, with pull-to-refresh and load-more.
 * Every load call asks the presenter for the page held in page. The result comes back through
 * handleMessage, which replaces the list on page 1 and appends to it otherwise, while showMessage
 * handles failed requests. Both paths step page back when a later page brings nothing, so the next
 * load-more asks for the same number again. Tapping a row opens the order details screen.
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
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ProductOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.ProductOrderAdapter;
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

public class ProductOrderFragment extends BaseFragment<ProductOrderPresenter> implements IView {

    @BindView(R.id.fragment_product_order_rv)
    RecyclerView fragment_product_order_rv;
    @BindView(R.id.fragment_product_order_srl)
    SmartRefreshLayout fragment_product_order_srl;
    /**
     * Backing list handed to the adapter by reference; handleMessage changes it in place and then
     * notifies the adapter.
     */
    private List<OrderBean> mData = new ArrayList<>();
    private ProductOrderAdapter productOrderAdapter;
    private String type;
    /**
     * 1-based number of the last requested page; refresh and the order-update event both reset it
     * to 1.
     */
    private int page = 1;

    /**
     * The type travels in the arguments bundle, which initData reads back, so it is still there if
     * the system recreates the fragment.
     */
    public static ProductOrderFragment newInstance(String type) {
        ProductOrderFragment fragment = new ProductOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_product_order, viewGroup, false);
    }

    @Override
    public void initData(Bundle bundle) {
        // Requires the fragment to have been created through newInstance; the type read here is
        // passed to every load call.
        type = getArguments().getString("type");

        ArtUtils.configRecyclerView(fragment_product_order_rv, new LinearLayoutManager(getContext()));
        productOrderAdapter = new ProductOrderAdapter(mData, getContext(), mPresenter);
        fragment_product_order_rv.setAdapter(productOrderAdapter);
        // Initial load of page 1. The first argument is "0" in every load call of this class, and
        // the user id comes from the stored login info.
        mPresenter.loadByOrder(Message.obtain(this, "msg"), "0", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "" + page);
        initListener();
    }

    private void initListener() {
        productOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                startActivity(new Intent(getContext(), ProductOrderDetailsActivity.class)
                        .putExtra("orderId", mData.get(position).getId())
                        .putExtra("modeDistribution",mData.get(position).getModeDistribution()));
            }
        });
        fragment_product_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances page before the request, and the response handlers step it back if that
                // page is empty or fails. For example, on page 3 a load-more asks for 4, gets an
                // empty list, and page returns to 3.
                page += 1;
                mPresenter.loadByOrder(Message.obtain(ProductOrderFragment.this, "msg"), "0", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "" + page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.loadByOrder(Message.obtain(ProductOrderFragment.this, "msg"), "0", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "" + page);
            }
        });
    }

    @Subscriber(tag = "UpDataOrder")
    public void upDataOrder(String str) {
        // Reloads from page 1 on the UpDataOrder event, which makes handleMessage drop the old
        // rows.
        page = 1;
        mPresenter.loadByOrder(Message.obtain(this, "msg"), "0", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "" + page);

    }

    @Subscriber(tag = "AddShoppingCart")
    public void addShoppingCart(String str) {
        ArtUtils.makeText(getContext(), "加入购物车成功");


    }


    @Override
    public ProductOrderPresenter obtainPresenter() {
        return new ProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        // Stops whichever animation is running. page is only rolled back for a failed load-more,
        // because a failed refresh is already on page 1.
        if (fragment_product_order_srl.getState() == RefreshState.Refreshing) {
            fragment_product_order_srl.finishRefresh();
        }
        if (fragment_product_order_srl.getState() == RefreshState.Loading) {
            fragment_product_order_srl.finishLoadMore();
            if (page != 1) {
                page -= 1;
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled; the spinner is stopped for both refresh and load-more before
        // the rows are applied.
        switch (message.what) {
            case 0:
                if (fragment_product_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_product_order_srl.finishRefresh();
                }
                if (fragment_product_order_srl.getState() == RefreshState.Loading) {
                    fragment_product_order_srl.finishLoadMore();
                }
                // Page 1 means a first load or a refresh, so old rows are dropped before the new
                // ones are added.
                if (page == 1) {
                    mData.clear();
                }
                List<OrderBean> list = (List<OrderBean>) message.obj;
                if (list != null) {
                    // A null or empty result on a later page undoes the increment from onLoadMore,
                    // so page 4 with no rows sets page back to 3. On page 1 an empty result just
                    // leaves the list empty.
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
                productOrderAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }
}
