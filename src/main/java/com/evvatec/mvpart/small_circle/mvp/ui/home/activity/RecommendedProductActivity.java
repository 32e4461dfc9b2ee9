/*
 * Shows a paged product list with pull-to-refresh and load-more, and opens product or service
 * details on tap. The page field drives paging: initData and onRefresh request page 1, and
 * onLoadMore increments page before it requests. The presenter answers through handleMessage with
 * what 0 on success, or through showMessage otherwise. Both stop the refresh or load-more
 * animation. Page 1 results replace mData and later pages are appended. A load-more that fails or
 * returns nothing rolls page back, so the next attempt asks for the same page again.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.RecommendedProductPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ClassifiedGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class RecommendedProductActivity extends BaseActivity<RecommendedProductPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.recommended_product_search_iv)
    ImageView recommended_product_search_iv;
    @BindView(R.id.recommended_product_rv)
    RecyclerView recommended_product_rv;
    @BindView(R.id.recommended_product_srl)
    SmartRefreshLayout recommended_product_srl;
    @BindView(R.id.recommended_product_title_back_img)
    ImageView recommended_product_title_back_img;
    @BindView(R.id.recommended_no_product_tv)
    TextView recommended_no_product_tv;

    private ClassifiedGoodsAdapter classifiedGoodsAdapter;
    private List<ProductBean> mData = new ArrayList<>();
    /**
     * 1-based number of the page last requested, sent to the presenter as a string.
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recommended_product;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArtUtils.configRecyclerView(recommended_product_rv,new LinearLayoutManager(this));
        classifiedGoodsAdapter = new ClassifiedGoodsAdapter(mData,this);
        recommended_product_rv.setAdapter(classifiedGoodsAdapter);

        // In every call in this class, page is the only argument that changes; the others stay
        // fixed.
        mPresenter.loadByProduct(Message.obtain(this, "msg"), "","", "1","",page+"","");
        initListener();
    }
    private void initListener() {
        recommended_product_title_back_img.setOnClickListener(this);
        recommended_product_search_iv.setOnClickListener(this);
        classifiedGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                //0商品 1服务
                if (mData.get(position).getType().equals("0")){
                    startActivity(new Intent(RecommendedProductActivity.this, ProductDetailsActivity.class).putExtra("productId",mData.get(position).getId()));
                }else {
                    startActivity(new Intent(RecommendedProductActivity.this, ServiceDetailsActivity.class).putExtra("productId",mData.get(position).getId()));
                }
            }
        });
        recommended_product_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. For example, if page 2 comes back empty, page
                // drops back to 1, and the next load-more asks for page 2 again.
                page = page + 1;
                mPresenter.loadByProduct(Message.obtain(RecommendedProductActivity.this, "msg"), "","", "1","",page+"","");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear the old items before adding the fresh
                // ones.
                page = 1;
                mPresenter.loadByProduct(Message.obtain(RecommendedProductActivity.this, "msg"), "","", "1","",page+"","");
            }
        });
    }

    @Override
    public RecommendedProductPresenter obtainPresenter() {
        return new RecommendedProductPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // This is the failure path, so whichever animation is running is stopped here as well.
        if (recommended_product_srl.getState() == RefreshState.Refreshing) {
            recommended_product_srl.finishRefresh();
        }
        if (recommended_product_srl.getState() == RefreshState.Loading) {
            recommended_product_srl.finishLoadMore();
            // A failed load-more undoes its increment. Page 1 is never decremented, so page stays
            // at least 1.
            if (page != 1) {
                page--;
            }
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Each animation is finished only if its state is active, so a reply to the
                // initial load leaves both alone.
                if (recommended_product_srl.getState() == RefreshState.Refreshing) {
                    recommended_product_srl.finishRefresh();
                }
                if (recommended_product_srl.getState() == RefreshState.Loading) {
                    recommended_product_srl.finishLoadMore();
                }
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    mData.clear();
                }
                List<ProductBean> list = (List<ProductBean>) message.obj;
                if (list != null) {
                    mData.addAll(list);
                }
                // A null or empty page, such as one past the end, is treated like a failed load
                // and rolls page back.
                if (list == null || list.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                classifiedGoodsAdapter.notifyDataSetChanged();

                // With no items at all, the empty-list text is shown in place of the refresh
                // layout.
                if(mData.size()==0){
                    recommended_no_product_tv.setVisibility(View.VISIBLE);
                    recommended_product_srl.setVisibility(View.GONE);
                }else {
                    recommended_no_product_tv.setVisibility(View.GONE);
                    recommended_product_srl.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recommended_product_title_back_img:
                this.finish();
                break;
            case R.id.recommended_product_search_iv:
                // Opens ClassifiedSearchActivity with type "2".
                startActivity(new Intent(this, ClassifiedSearchActivity.class).putExtra("type","2"));
                break;
        }
    }
}
