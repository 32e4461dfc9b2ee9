/*
 * Shows the logged-in user's transaction records one page at a time, with the month's expense and
 * income totals above the list. initData attaches mData to the RecyclerView through MyPurseAdapter
 * and asks MyPursePresenter for page 1. Load more, pull to refresh and onRestart send the same
 * request for the next page or for page 1. The presenter answers through handleMessage, which
 * stores the WalletBean and calls setData to end the refresh animation and merge the records into
 * mData. The page counter and mData are the state that all of these paths share.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MonthConsumptionBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WalletBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyPursePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyPurseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyTransactionsActivity extends BaseActivity<MyPursePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;

    @BindView(R.id.my_purse_date_tv)
    TextView myPurseDateTv;
    @BindView(R.id.my_purse_expend_tv)
    TextView myPurseExpendTv;
    @BindView(R.id.my_purse_income_tv)
    TextView myPurseIncomeTv;


    @BindView(R.id.my_purse_rv)
    RecyclerView myPurseRv;
    @BindView(R.id.my_purse_srl)
    SmartRefreshLayout myPurseSrl;

    /**
     * setData changes this list in place and then calls notifyDataSetChanged on the adapter that
     * was built with it, so it is never reassigned.
     */
    private List<MonthConsumptionBean> mData=new ArrayList<>();

    private MyPurseAdapter myPurseAdapter;
    /**
     * A 1-based page number, sent to getWallet as a string. It is reset to 1 on refresh and
     * restart, raised by load more, and stepped back in setData when a later page comes back
     * empty.
     */
    private int page =1;
    /**
     * The latest presenter response. handleMessage sets it before setData reads it, so setData has
     * no null check of its own.
     */
    private WalletBean walletBean;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_transactions;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleRightText.setText("筛选");
        titleRightText.setVisibility(View.VISIBLE);
        titleCenterText.setText("交易记录");
        titleCenterText.setVisibility(View.VISIBLE);
        titleBackImg.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(myPurseRv,new LinearLayoutManager(this));
        //设置 RecyclerView 的适配器 Adapter
        myPurseAdapter =new MyPurseAdapter(mData,this);
        myPurseRv.setAdapter(myPurseAdapter);
        // The first request is always page 1 for the logged-in user's id.
        mPresenter.getWallet(Message.obtain(this,"msg"),page+"", LoginUserInfoUtil.getLoginUserInfoBean().getId());

        Date date = new Date();
        // Formats the current time as year and month for the date header. It is set once here and
        // not updated by later loads.
        SimpleDateFormat simpledateformat = new SimpleDateFormat(   "yyyy年MM月");
        myPurseDateTv.setText(simpledateformat.format(date));
        initListener();
    }


    private void initListener(){

        titleBackImg.setOnClickListener(this);
        titleRightText.setOnClickListener(this);

        // The position indexes mData directly, so the id and type passed to the detail screen are
        // those of the record shown in that row.
        myPurseAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                startActivity(new Intent(MyTransactionsActivity.this, TransactionDetailsActivity.class)
                        .putExtra("userConsumptionId",mData.get(position).getId()).putExtra("type",mData.get(position).getType()));

            }
        });

        myPurseSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if that page returns no records,
                // setData undoes this step.
                page=page+1;
                mPresenter.getWallet(Message.obtain(MyTransactionsActivity.this,"msg"),page+"", LoginUserInfoUtil.getLoginUserInfoBean().getId());

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes setData clear mData before adding records, so a
                // refresh replaces the list instead of appending to it.
                page=1;
                mPresenter.getWallet(Message.obtain(MyTransactionsActivity.this,"msg"),page+"", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }
        });

    }

    /**
     * First ends whichever SmartRefreshLayout animation is running, then replaces or appends
     * records. Example: at page 3, a load more that returns no records sets page back to 2, so the
     * next load more asks for page 3 again. On page 1, an empty result just leaves the list
     * cleared. A null record list adds nothing, but the totals and the adapter are still
     * refreshed.
     */
    private void setData(){
        if (myPurseSrl.getState()== RefreshState.Loading){
            myPurseSrl.finishLoadMore();
        }
        if (myPurseSrl.getState()== RefreshState.Refreshing){
            myPurseSrl.finishRefresh();
        }

        if (page==1){
            mData.clear();
        }
        if (walletBean.getMonthConsumption().getRecords()==null||walletBean.getMonthConsumption().getRecords().size()==0){
            if (page!=1){
                page = page-1;
            }
        }

        // The totals are rewritten from every response, including later pages, with a yen sign in
        // front of the raw value.
        myPurseExpendTv.setText("￥"+walletBean.getExpend());
        myPurseIncomeTv.setText("￥"+walletBean.getIncome());

        if (walletBean.getMonthConsumption().getRecords()!=null){
            mData.addAll(walletBean.getMonthConsumption().getRecords());
        }
        myPurseAdapter.notifyDataSetChanged();

    }


    @Override
    public MyPursePresenter obtainPresenter() {
        return new MyPursePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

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
        // Only what 0 is handled, and its obj is treated as a WalletBean. Other message codes are
        // ignored.
        if (message.what==0){
            walletBean = (WalletBean)message.obj;
            setData();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads from page 1, so the list is replaced rather than
        // extended.
        page=1;
        mPresenter.getWallet(Message.obtain(MyTransactionsActivity.this,"msg"),page+"", LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    @OnClick({R.id.title_right_text})
    public void onViewClicked() {

        startActivity(new Intent(MyTransactionsActivity.this,DetailScreeningActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here; it closes the activity.
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
