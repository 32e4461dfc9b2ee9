/*
 * Lists the products that go with a given product and opens the detail page of a tapped one.
 * initData sets up the RecyclerView with an adapter over mData and asks the presenter to load by
 * the "productIds" intent extra. The reply with what 0 appends the results to mData and redraws
 * the list. A tap opens ProductDetailsActivity when the item's type is "0" and
 * ServiceDetailsActivity otherwise, passing the item's product id.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.MatchingGoodsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.MatchingGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 匹配商品
 */
public class MatchingGoodsActivity extends BaseActivity<MatchingGoodsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.matching_goods_rv)
    RecyclerView matching_goods_rv;

    private
    MatchingGoodsAdapter matchingGoodsAdapter;
    /**
     * List handed to the adapter; results are appended to it, and the positions in click callbacks
     * index into it.
     */
    private List<ProductBean> mData = new ArrayList<>();

    /**
     * Replaced by the "productIds" extra in initData, so it becomes null if that extra is missing.
     */
    private
    String productId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_matching_goods;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        productId = getIntent().getStringExtra("productIds");
        title_center_text.setText("搭配商品");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(matching_goods_rv, new LinearLayoutManager(this));
        matchingGoodsAdapter = new MatchingGoodsAdapter(mData, this);
        matching_goods_rv.setAdapter(matchingGoodsAdapter);
        // The request is sent after the adapter is set, so the adapter is in place to be notified
        // whenever the reply arrives.
        mPresenter.loadByProducts(Message.obtain(this, "msg"), productId);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);

        matchingGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only the exact type "0" opens the product page, and every other value opens the
                // service page; both pages receive the id under the same "productId" key.
                if (mData.get(position).getType().equals("0")) {
                    startActivity(new Intent(MatchingGoodsActivity.this, ProductDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getProductId()));
                } else {
                    startActivity(new Intent(MatchingGoodsActivity.this, ServiceDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getProductId()));
                }
            }
        });
    }

    /**
     * This page shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                List<ProductBean> productBeans = (List<ProductBean>) message.obj;

                // Results are appended rather than replacing the list, so a second reply would add
                // to what is already shown; notifyDataSetChanged then redraws all rows.
                mData.addAll(productBeans);
                matchingGoodsAdapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @NonNull
    @Override
    public MatchingGoodsPresenter obtainPresenter() {
        return new MatchingGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
