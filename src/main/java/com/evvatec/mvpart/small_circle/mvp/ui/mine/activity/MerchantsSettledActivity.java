/*
 * Shows the list of equity entries fetched by the presenter on the merchant settle-in screen.
 * initData sends one equity request, then attaches a RecyclerView adapter over mData. The reply
 * arrives in handleMessage with what 0; its entries are appended to mData and the adapter is told
 * to redraw. The back arrow, the only click handled, closes the screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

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
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MerchantsSettledPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MerchantsSettledAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

//商家入驻
public class MerchantsSettledActivity extends BaseActivity<MerchantsSettledPresenter> implements IView,View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.merchants_settled_rv)
    RecyclerView merchants_settled_rv;

    private MerchantsSettledAdapter merchantsSettledAdapter;
    /**
     * Shared with the adapter and never cleared, so each what-0 reply adds its rows after those
     * already shown.
     */
    private List<EquityBean> mData=new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_merchants_settled;//布局id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("商家入驻");
        title_back_img.setVisibility(View.VISIBLE);
        //获取权益
        mPresenter.getEquity(Message.obtain(MerchantsSettledActivity.this,"msg"));

        ArtUtils.configRecyclerView(merchants_settled_rv,new LinearLayoutManager(this));
        merchantsSettledAdapter=new MerchantsSettledAdapter(mData,this);
        merchants_settled_rv.setAdapter(merchantsSettledAdapter);

        initListener();
    }

    //设置所有监听事件
    private void initListener(){
        title_back_img.setOnClickListener(this);
    }

    @Override
    @NonNull
    public MerchantsSettledPresenter obtainPresenter() {
        // The presenter is created from the app component held by this context.
        return new MerchantsSettledPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // message.obj is cast unchecked to a list of EquityBean and all of it is appended.
                List<EquityBean>  EquityList = (java.util.List<com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean>) message.obj;
                mData.addAll(EquityList);
                merchantsSettledAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Back arrow closes the screen; no other view is registered here.
            case R.id.title_back_img:finish();break;

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
