/*
 * Shows the logged-in user's points balance, a paged list of point records with income and expense
 * totals, and dialogs for earning points and for redemption history. initData sets up the title
 * bar and list, then asks the presenter for page 1 of records and for the exchange history.
 * Results come back through handleMessage: code 0 carries a page of records that setData merges
 * into mData, and code 1 replaces mData2. Pull-to-refresh resets page to 1 and load-more
 * increments it, each time using the same request as the first load. The redemption dialog reads
 * mData2 only when it is opened.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ExchangeHistoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyIntegralPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyCoinDetailedAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.RedeemListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyIntegralActivity extends BaseActivity<MyIntegralPresenter> implements IView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;
    @BindView(R.id.my_intgral_count)
    TextView myIntgralCount;
    @BindView(R.id.my_intgral_give)
    TextView myIntgralGive;
    @BindView(R.id.my_intgral_time)
    TextView myIntgralTime;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.expend)
    TextView expend;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.integral_redeem_tv)
    TextView integralRedeemTv;
    @BindView(R.id.integral_redeem_history_tv)
    TextView integralRedeemHistoryTv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Passed to every record request as the type filter.
     */
    String type;

    /**
     * Backs the records adapter; the adapter keeps this same list, so it is cleared and appended
     * in place rather than replaced.
     */
    private List<MyCoinDetailedBean.DetailsBean.RecordsBean> mData = new ArrayList<>();
    /**
     * Reassigned whole when exchange history arrives; the redemption dialog builds its adapter
     * from whatever list is held at click time.
     */
    private List<ExchangeHistoryBean> mData2 = new ArrayList<>();
    MyCoinDetailedAdapter adapter;
    MyCoinDetailedBean bean;
    /**
     * Page number of the last requested record page, starting at 1.
     */
    private int page = 1;
    private String startTime = "";
    private String endTime = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_integral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleCenterText.setText("我的积分");
        titleCenterText.setTextColor(Color.WHITE);
        titleBackImg.setVisibility(View.VISIBLE);
        titleRightIm.setVisibility(View.VISIBLE);
        titleRightIm.setImageDrawable(getResources().getDrawable(R.mipmap.ic_sx_w));
        titleBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrow_white));
        titleBgLl.setBackgroundColor(Color.TRANSPARENT);
        // Taken once from the stored login user info and not refreshed by the record responses.
        myIntgralCount.setText(LoginUserInfoUtil.getLoginUserInfoBean().getIntegral());
        recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new MyCoinDetailedAdapter(mData, this);
        recycle.setAdapter(adapter);

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; setData steps it back if that page comes back
                // empty.
                page++;
                mPresenter.getUserIntegralConsumption(Message.obtain(MyIntegralActivity.this, "msg"), page + "", "30", LoginUserInfoUtil.getLoginUserInfoBean().getId(), startTime, endTime, type, "");

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear mData before adding the fresh first page.
                page = 1;
                mPresenter.getUserIntegralConsumption(Message.obtain(MyIntegralActivity.this, "msg"), page + "", "30", LoginUserInfoUtil.getLoginUserInfoBean().getId(), startTime, endTime, type, "");

            }
        });
        mPresenter.getUserIntegralConsumption(Message.obtain(MyIntegralActivity.this, "msg"), page + "", "30", LoginUserInfoUtil.getLoginUserInfoBean().getId(), startTime, endTime, type, "");

        Date date = new Date();
        // Formats the current date as a year-and-month label in the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        myIntgralTime.setText(format.format(date));

        //获取兑换记录
        mPresenter.exchangeHistory(Message.obtain(MyIntegralActivity.this, "msg"));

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
        switch (message.what) {
            case 0:
                //我的积分
                bean = (MyCoinDetailedBean) message.obj;
                setData();
                break;
            case 1:
                //获取用户兑换记录
                mData2 = (List<ExchangeHistoryBean>) message.obj;

                break;


        }
    }

    private void setData() {
        // Ends whichever load-more or refresh animation started the request, so the layout stops
        // waiting.
        if (srl.getState() == RefreshState.Loading) {
            srl.finishLoadMore();
        }
        if (srl.getState() == RefreshState.Refreshing) {
            srl.finishRefresh();
        }
        // On a first page, drop old records so a refresh does not duplicate rows.
        if (page == 1) {
            mData.clear();
        }
        // An empty or missing page rolls page back. For example, if load-more asks for page 3 and
        // gets no records, page returns to 2 and the next load-more asks for 3 again.
        if (bean == null || bean.getDetails() == null || bean.getDetails().getRecords() == null || bean.getDetails().getRecords().size() == 0) {
            if (page != 1) {
                --page;
            }
        }
        // Appends only when the reply has at least one record.
        if (bean != null && bean.getDetails() != null && bean.getDetails().getRecords() != null && bean.getDetails().getRecords().size() != 0) {
            mData.addAll(bean.getDetails().getRecords());
            adapter.notifyDataSetChanged();
        }

        if (bean != null) {
            // Shows "0" when the totals are null or empty, so the labels never show a blank
            // amount.
            income.setText("收入" + (TextUtils.isEmpty(bean.getIncome()) ? "0" : bean.getIncome()));
            expend.setText("支出" + (TextUtils.isEmpty(bean.getExpend()) ? "0" : bean.getExpend()));
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public MyIntegralPresenter obtainPresenter() {
        return new MyIntegralPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * One handler for all five clickable views, told apart by view id.
     */
    @OnClick({R.id.title_back_img, R.id.title_right_im, R.id.my_intgral_give, R.id.integral_redeem_history_tv, R.id.integral_redeem_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_im:
                // Opens the filter screen from the right title icon.
                startActivity(new Intent(this, MyIntegralDetailedScreenActivity.class));
                break;
            case R.id.my_intgral_give:
                //获取积分的方式
                getIntegralShow();
                break;
            case R.id.integral_redeem_history_tv:
                //兑换记录
                redeemListShow();
                break;
            case R.id.integral_redeem_tv:
                //积分兑换
                startActivity(new Intent(this, MyIntegralRedeemActivity.class));
                break;
        }
    }

    private void getIntegralShow() {
        // Builds the earn-points dialog from its own layout, with the custom dialog style.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_get_integral, null);
        final TextView give_coin = view.findViewById(R.id.give_coin_comfile);

        builder.setView(view);

        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        give_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm text in the dialog only closes it.
                dialog.cancel();
            }
        });


        dialog.show();
    }

    private void redeemListShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_redeem_list, null);
        final RecyclerView recy = view.findViewById(R.id.recycle);
        recy.setLayoutManager(new LinearLayoutManager(this));
        // Builds a new adapter from the current mData2 each time the dialog opens, so it shows the
        // latest history received.
        recy.setAdapter(new RedeemListAdapter(mData2, this));

        // The empty-message view is hidden and the list shown only when history has entries;
        // otherwise both keep their layout defaults.
        if (mData2.size() > 0) {
            view.findViewById(R.id.no_message_tv).setVisibility(View.GONE);
            recy.setVisibility(View.VISIBLE);
        }
        final TextView give_coin = view.findViewById(R.id.give_coin_comfile);

        builder.setView(view);

        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        give_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.show();
    }
}
