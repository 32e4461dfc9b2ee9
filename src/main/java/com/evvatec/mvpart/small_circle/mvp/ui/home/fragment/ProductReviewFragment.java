/*
 * Shows a product's reviews as a paged list with pull-to-refresh, load-more and a three-way
 * review-type filter. initData reads the product id from the arguments, binds the adapter to the
 * shared mData list and asks the presenter for page 1. Every later request goes through the same
 * getAllEvaluate call with the current page and type. Results come back in handleMessage, which
 * replaces or extends mData and updates the count labels. showMessage handles the error path by
 * closing any open refresh or load and undoing the page step. page and type are the state shared
 * by the listeners and both callbacks.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductEvaluateBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ProductReviewPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ProductReviewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ProductReviewFragment extends BaseFragment<ProductReviewPresenter> implements IView {
    @BindView(R.id.product_review_number_tv)
    TextView product_review_number_tv;
    @BindView(R.id.fragment_product_review_srl)
    SmartRefreshLayout fragment_product_review_srl;
    @BindView(R.id.fragment_product_review_rv)
    RecyclerView fragment_product_review_rv;
    @BindView(R.id.product_review_type_rg)
    RadioGroup product_review_type_rg;
    @BindView(R.id.product_review_praise_rb)
    RadioButton product_review_praise_rb;
    @BindView(R.id.product_review_average_rb)
    RadioButton product_review_average_rb;
    @BindView(R.id.product_review_bad_review_rb)
    RadioButton product_review_bad_review_rb;
    /**
     * Handed to the adapter once and then changed only in place (clear, addAll) before notifying
     * it, so it must never be reassigned or the adapter would keep showing the old list.
     */
    private List<ProductEvaluateBean.AllEvaluate> mData = new ArrayList<>();
    private ProductReviewAdapter productReviewAdapter;
    private String productId;
    /**
     * Filter sent with every request; it stays empty until a button in product_review_type_rg is
     * checked, after which it holds "1", "2" or "3".
     */
    private String type="";
    /**
     * 1-based page number, sent as a string (page 3 becomes "3"); load-more bumps it before the
     * request, and the error or empty-result path steps it back, so it tracks the last page
     * actually filled.
     */
    private int page = 1;

    /**
     * The id is stored under "productId" and read back in initData with getString, which works
     * because the stored value is a String.
     */
    public static ProductReviewFragment newInstance(String productId) {
        ProductReviewFragment fragment = new ProductReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productId",productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_review, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        productId = getArguments().getString("productId");

        ArtUtils.configRecyclerView(fragment_product_review_rv, new LinearLayoutManager(getContext()));
        productReviewAdapter = new ProductReviewAdapter(mData, getContext());
        fragment_product_review_rv.setAdapter(productReviewAdapter);

        LoginUserInfoUtil.getLoginUserInfoBean().getId();

        // Initial load: page 1, with type still empty because no filter button has been checked
        // yet.
        mPresenter.getAllEvaluate(Message.obtain(this, "msg"), productId,page+"",type);
        initListener();
    }


    private void initListener() {
        fragment_product_review_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance before requesting; an empty or failed page steps it back, e.g. 2 -> 3 ->
                // empty -> 2, so the next pull asks for 3 again.
                page+=1;
                mPresenter.getAllEvaluate(Message.obtain(ProductReviewFragment.this, "msg"), productId,page+"",type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData before adding the fresh first
                // page.
                page=1;
                mPresenter.getAllEvaluate(Message.obtain(ProductReviewFragment.this, "msg"), productId,page+"",type);
            }
        });

        product_review_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // There is no default branch, so an unlisted id keeps the previous type but still
                // triggers a reload.
                switch (checkedId){
                    case R.id.product_review_average_rb://中评
                        type="2";
                        break;
                    case R.id.product_review_bad_review_rb://差评
                        type="1";
                        break;
                    case R.id.product_review_praise_rb://好评
                        type="3";
                        break;
                }
                // Changing the filter always restarts at page 1, so rows from the old filter are
                // cleared when the result arrives.
                page=1;
                mPresenter.getAllEvaluate(Message.obtain(ProductReviewFragment.this, "msg"), productId,page+"",type);
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public ProductReviewPresenter obtainPresenter() {
        return new ProductReviewPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // On failure during load-more, close the footer and undo the increment from onLoadMore;
        // page 1 is never decremented, so it cannot drop to 0.
        if (fragment_product_review_srl.getState() == RefreshState.Loading) {
            fragment_product_review_srl.finishLoadMore();
            if (page!=1){
                page-=1;
            }
        }
        // A failed refresh only closes the header; mData keeps its previous rows.
        if (fragment_product_review_srl.getState() == RefreshState.Refreshing) {
            fragment_product_review_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1://获取所有评价
                // Stop whichever indicator started this request before the data changes.
                if (fragment_product_review_srl.getState() == RefreshState.Loading) {
                    fragment_product_review_srl.finishLoadMore();
                }
                if (fragment_product_review_srl.getState() == RefreshState.Refreshing) {
                    fragment_product_review_srl.finishRefresh();
                }

                // A page-1 result replaces the list and later pages append; clearing happens
                // before the emptiness check, so an empty first page leaves the list empty.
                if (page==1){
                    mData.clear();
                }

                ProductEvaluateBean productEvaluateBean = (ProductEvaluateBean) message.obj;
                if (productEvaluateBean.getAllEvaluate()!=null&&productEvaluateBean.getAllEvaluate().size()!=0){
                    mData.addAll(productEvaluateBean.getAllEvaluate());
                }else {
                    // An empty later page rolls page back, so the next load-more retries the same
                    // number instead of skipping ahead.
                    if (page!=1){
                        page-=1;
                    }
                }

                // The counts are refreshed from every response, including appended pages, so the
                // labels show the latest totals.
                product_review_number_tv.setText("评论 ("+productEvaluateBean.getNumberComments()+")");
                product_review_praise_rb.setText("好评   "+productEvaluateBean.getGoodComments());
                product_review_average_rb.setText("中评   "+productEvaluateBean.getCentreComments());
                product_review_bad_review_rb.setText("差评   "+productEvaluateBean.getDifferenceComments());

                // A full refresh is used because mData may have been both cleared and extended in
                // one pass.
                productReviewAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
