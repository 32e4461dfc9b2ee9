/*
 * Shows a paged, filterable list of evaluations for one shop, which is identified by the
 * allianceBusinessId intent extra. Every fetch goes through the presenter's getShopEvaluation with
 * the current page and type. Results come back through handleMessage, and errors through
 * showMessage. The page counter and mData are shared by the refresh, load-more and filter paths.
 * Refresh and a filter change reset page to 1 and load-more increments it, while the callbacks
 * roll it back when a later page fails or comes back empty. mData is handed to the adapter once
 * and afterwards changed in place, followed by notifyDataSetChanged.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluationBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShopEvaluationBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.nearby_store.ShopEvaluationPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.adapter.ShopEvaluationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * IView lets the presenter push results and errors back to this screen, and the click listener
 * serves only the back button.
 */
public class ShopEvaluationActivity extends BaseActivity<ShopEvaluationPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.shop_evaluation_number_tv)
    TextView shop_evaluation_number_tv;
    @BindView(R.id.shop_evaluation_srl)
    SmartRefreshLayout shop_evaluation_srl;
    @BindView(R.id.shop_evaluation_rv)
    RecyclerView shop_evaluation_rv;
    @BindView(R.id.shop_evaluation_type_rg)
    RadioGroup shop_evaluation_type_rg;
    @BindView(R.id.shop_evaluation_praise_rb)
    RadioButton shop_evaluation_praise_rb;
    @BindView(R.id.shop_evaluation_average_rb)
    RadioButton shop_evaluation_average_rb;
    @BindView(R.id.shop_evaluation_bad_rb)
    RadioButton shop_evaluation_bad_rb;




    private ShopEvaluationAdapter shopEvaluationAdapter;
    /**
     * Given to the adapter in initData and never reassigned; a page-1 reply clears it, and other
     * replies append to it.
     */
    private List<EvaluationBean> mData = new ArrayList<>();
    /**
     * The 1-based page last requested, sent to the presenter as a string.
     */
    private int page = 1;
    private String allianceBusinessId;
    private String type = ""; //3好评 2中评 1差评   空全部

    @Override
    public void initData(Bundle savedInstanceState) {

        // Read once and reused by every later fetch; a missing extra is passed on as null.
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");

        title_center_text.setText("店铺评价");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(shop_evaluation_rv, new LinearLayoutManager(this));
        shopEvaluationAdapter = new ShopEvaluationAdapter(mData, this);
        shop_evaluation_rv.setAdapter(shopEvaluationAdapter);

        // The first load asks for page 1 with the empty type, which the field comment maps to all
        // evaluations.
        mPresenter.getShopEvaluation(Message.obtain(this, "msg"), page + "", allianceBusinessId,type);

        initListener();
    }

    private void initListener() {

        title_back_img.setOnClickListener(this);

        shop_evaluation_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, so page already names the page being fetched. If
                // that page fails or is empty, the callbacks undo it: for example, page goes from
                // 2 to 3, the reply is empty, page goes back to 2, and the next pull asks for 3
                // again.
                page += 1;
                mPresenter.getShopEvaluation(Message.obtain(ShopEvaluationActivity.this, "msg"), page + "", allianceBusinessId, type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts from page 1 with the current filter; the old rows stay until the page-1
                // reply clears them.
                page = 1;
                mPresenter.getShopEvaluation(Message.obtain(ShopEvaluationActivity.this, "msg"), page + "", allianceBusinessId, type);
            }
        });

        shop_evaluation_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each filter resets page to 1, so the reply replaces the list rather than
                // appending to it. Any other id leaves type and page unchanged and sends nothing.
                switch (checkedId) {
                    case R.id.shop_evaluation_praise_rb:
                        type = "3";
                        page = 1;
                        mPresenter.getShopEvaluation(Message.obtain(ShopEvaluationActivity.this, "msg"), page + "", allianceBusinessId, type);
                        break;
                    case R.id.shop_evaluation_average_rb:
                        type = "2";
                        page = 1;
                        mPresenter.getShopEvaluation(Message.obtain(ShopEvaluationActivity.this, "msg"), page + "", allianceBusinessId, type);
                        break;
                    case R.id.shop_evaluation_bad_rb:
                        type = "1";
                        page = 1;
                        mPresenter.getShopEvaluation(Message.obtain(ShopEvaluationActivity.this, "msg"), page + "", allianceBusinessId, type);
                        break;
                }
            }
        });

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_evaluation;
    }

    @Override
    public ShopEvaluationPresenter obtainPresenter() {
        return new ShopEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, before any snackbar or indicator change.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

        // A failed load-more has already advanced page, so it is stepped back to keep the next
        // pull on the same page; page 1 is never decremented.
        if (shop_evaluation_srl.getState() == RefreshState.Loading) {
            shop_evaluation_srl.finishLoadMore();
            if (page != 1) {
                page -= 1;
            }
        }
        // A failed refresh or filter change only stops the spinner, because page is already 1 and
        // mData keeps its old rows.
        if (shop_evaluation_srl.getState() == RefreshState.Refreshing) {
            shop_evaluation_srl.finishRefresh();
        }

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);

        // Only what 0, with a ShopEvaluationBean in obj, is handled; other codes are ignored.
        switch (message.what) {
            case 0:

                // The indicators are stopped first, whatever the reply holds.
                if (shop_evaluation_srl.getState() == RefreshState.Loading) {
                    shop_evaluation_srl.finishLoadMore();
                }
                if (shop_evaluation_srl.getState() == RefreshState.Refreshing) {
                    shop_evaluation_srl.finishRefresh();
                }

                ShopEvaluationBean bean = (ShopEvaluationBean) message.obj;

                // page is read when the reply arrives, so a page-1 reply replaces the list and any
                // later page appends to it.
                if (page == 1) {
                    mData.clear();//清空集合
                }

                // A null or empty later page is not kept as current, so the next load-more
                // requests the same page number again.
                if (bean.getAllShopEvaluation() == null || bean.getAllShopEvaluation().size() == 0) {
                    if (page != 1) {
                        page -= 1;
                    }
                }

                if (bean.getAllShopEvaluation() != null) {
                    mData.addAll(bean.getAllShopEvaluation());
                }

                shopEvaluationAdapter.notifyDataSetChanged();

                // The totals are taken from every reply, so the header and button labels are
                // rewritten on each page and filter change.
                shop_evaluation_number_tv.setText("评论 ("+bean.getNumberComments()+")");

                shop_evaluation_praise_rb.setText("好评   "+bean.getGoodComments());
                shop_evaluation_average_rb.setText("中评   "+bean.getCentreComments());
                shop_evaluation_bad_rb.setText("差评   "+bean.getDifferenceComments());

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
