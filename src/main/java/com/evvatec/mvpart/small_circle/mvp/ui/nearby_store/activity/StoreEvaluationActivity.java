/*
 * Shows a screen with an empty title, a visible back arrow and a vertical list configured for
 * reviews. The fields for a review adapter and its list exist, but no adapter is attached. The
 * presenter is created through the app component, and every message handed to handleMessage is
 * ignored after a null check.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluatesBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.nearby_store.StoreEvaluationPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ProductReviewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class StoreEvaluationActivity extends BaseActivity<StoreEvaluationPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.store_evaluation_rv)
    RecyclerView store_evaluation_rv;
    private ProductReviewAdapter productReviewAdapter;
    /**
     * The list starts empty and nothing here adds to it or gives it to an adapter.
     */
    private List<EvaluatesBean> mData=new ArrayList<>();
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_store_evaluation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is set to an empty string, so the header shows no text.
        title_center_text.setText("");
        title_back_img.setVisibility(View.VISIBLE);
        // LinearLayoutManager defaults to vertical orientation, which gives a top-to-bottom list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ArtUtils.configRecyclerView(store_evaluation_rv, layoutManager);
    }

    /**
     * No view here registers this activity as its click listener, so this method is not reached
     * from this screen's own setup.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public StoreEvaluationPresenter obtainPresenter() {
        return new StoreEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // The switch has no cases, so every message code falls through with no effect.
        switch (message.what) {
        }
    }
}
