/*
 * Shows the full category list in a four-column grid and opens ClassifiedGoodsActivity for the
 * tapped category. initData wires the grid and adapter to the shared mData list, then asks the
 * presenter for all categories. The reply arrives in handleMessage with what 0, and its list
 * replaces mData's contents, minus the entry filtered out there. Item clicks read mData by
 * position, so the list and the adapter must stay in step.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.MoreCategoriesPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.adapter.HomeClassificationAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MoreCategoriesActivity extends BaseActivity<MoreCategoriesPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.more_categories_rv)
    RecyclerView more_categories_rv;

    private HomeClassificationAdapter homeClassificationAdapter;
    /**
     * The adapter holds this same list instance, so the code only changes it in place (clear,
     * addAll) rather than reassigning it.
     */
    private List<CategoryBean> mData = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_more_categories;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("更多分类");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(more_categories_rv, new GridLayoutManager(this, 4));
        homeClassificationAdapter = new HomeClassificationAdapter(mData, this);
        more_categories_rv.setAdapter(homeClassificationAdapter);
        // The message ties the request to this view so the reply comes back through handleMessage.
        // The adapter must already exist, because that callback notifies it.
        mPresenter.getAllCategory(Message.obtain(this, "msg"));
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        homeClassificationAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The tapped CategoryBean is passed as a Serializable extra under the key
                // "category" for the next screen to read.
                startActivity(new Intent(MoreCategoriesActivity.this, ClassifiedGoodsActivity.class)
                        .putExtra("category", (Serializable) mData.get(position)));
            }
        });
    }

    @Override
    public MoreCategoriesPresenter obtainPresenter() {
        return new MoreCategoriesPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                mData.clear();
                List<CategoryBean> list = (List<CategoryBean>) message.obj;
                // Removes the first entry whose name equals the literal below, then breaks at
                // once. Stopping right after the remove keeps the for-each iterator from moving on
                // over a modified list.
                for (CategoryBean categoryBean : list) {
                    if (categoryBean.getName().equals("更多")) {
                        list.remove(categoryBean);
                        break;
                    }
                }
                mData.addAll(list);
                // Without this notify, the grid keeps showing the old rows although mData has
                // changed.
                homeClassificationAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back_img) {
            finish();
        }
    }
}
