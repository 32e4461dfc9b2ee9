/*
 * Shows the user's wallet: balance, monthly expense and income, the current month and that month's
 * transaction list, plus entry points to records, recharge, withdrawal and bank cards. initData
 * asks the presenter for the wallet and, when quick bank pay is on, for the bank card list.
 * Results come back through handleMessage, where what 0 feeds setData and what 1 sets the card
 * count. mData is shared with the adapter, so setData edits it in place before notifying, and item
 * clicks index the same list. onRestart refetches page 1 so the screen reflects changes made on
 * the screens it opened.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MonthConsumptionBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WalletBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyPursePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyPurseAdapter;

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

public class MyPurseActivity extends BaseActivity<MyPursePresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.my_purse_balance_tv)
    TextView my_purse_balance_tv;
    @BindView(R.id.my_purse_recharge_tv)
    TextView my_purse_recharge_tv;
    @BindView(R.id.my_purse_withdraw_tv)
    TextView my_purse_withdraw_tv;
    @BindView(R.id.my_purse_expend_tv)
    TextView my_purse_expend_tv;
    @BindView(R.id.my_purse_income_tv)
    TextView my_purse_income_tv;
    @BindView(R.id.my_purse_date_tv)
    TextView my_purse_date_tv;
    @BindView(R.id.my_purse_rv)
    RecyclerView my_purse_rv;
    @BindView(R.id.my_bank_card_withdraw_tv)
    RelativeLayout myBankCardWithdrawTv;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;

    /**
     * Holds the latest wallet from message what 0; setData reads it and must not run before it is
     * set.
     */
    private WalletBean walletBean;
    private List<MonthConsumptionBean> mData = new ArrayList<>();
    private MyPurseAdapter myPurseAdapter;
    /**
     * This page number is sent to getWallet as a string. A value of 1 means the list is replaced,
     * and setData steps it back when a later page comes back empty.
     */
    private int page = 1;
    @BindView(R.id.my_bank_card_withdraw_count)
    TextView my_bank_card_withdraw_count;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setVisibility(View.GONE);
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.white));
        title_right_text.setText("交易记录");
        title_back_img.setVisibility(View.VISIBLE);
        title_right_text.setVisibility(View.VISIBLE);
        titleBgLl.setBackgroundColor(Color.TRANSPARENT);

        ArtUtils.configRecyclerView(my_purse_rv, new LinearLayoutManager(this));
        myPurseAdapter = new MyPurseAdapter(mData, this);
        my_purse_rv.setAdapter(myPurseAdapter);
        // Message.obtain(this, ...) names this activity as the message target, so the reply is
        // handled in handleMessage.
        mPresenter.getWallet(Message.obtain(this, "msg"), page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());

        //只有当开启快捷支付后才请求银行卡数据
        if (MyApplication.bankQuickPay == 0) {
            // With quick pay off, the whole bank card row is hidden and no card list is requested
            // here, so its count label is not filled from this path.
            myBankCardWithdrawTv.setVisibility(View.GONE);
        } else {
            mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
        Date date = new Date();
        // The pattern renders the current month as a four-digit year, then 年, then a two-digit
        // month and 月, in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
        my_purse_date_tv.setText(dateFormat.format(date));

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        my_purse_recharge_tv.setOnClickListener(this);
        my_purse_withdraw_tv.setOnClickListener(this);
        myBankCardWithdrawTv.setOnClickListener(this);
        myPurseAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            //item点击事件
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData directly; this works because the adapter was given that
                // same list.
                startActivity(new Intent(MyPurseActivity.this, TransactionDetailsActivity.class)
                        .putExtra("userConsumptionId", mData.get(position).getId())
                        .putExtra("type", mData.get(position).getType()));
            }
        });
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_purse2;
    }

    @Override
    public MyPursePresenter obtainPresenter() {
        return new MyPursePresenter(ArtUtils.obtainAppComponentFromContext(this));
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

                walletBean = (WalletBean) message.obj;
                setData();
                break;
            case 1:
                List list = (List) message.obj;
                // Only a non-empty list updates the count, e.g. three entries show 3张; an empty
                // list leaves the label as the layout set it.
                if (list.size()>0){
                    my_bank_card_withdraw_count.setText(list.size()+"张");
                }


                break;

        }
    }

    private void setData() {
        my_purse_balance_tv.setText(walletBean.getBalance());
        my_purse_expend_tv.setText("￥" + walletBean.getExpend());
        my_purse_income_tv.setText("￥" + walletBean.getIncome());
        // Page 1 replaces the list: old rows are dropped before the new records are appended.
        if (page == 1) {
            mData.clear();
        }
        if (walletBean.getMonthConsumption().getRecords() == null || walletBean.getMonthConsumption().getRecords().size() == 0) {
            // An empty later page undoes the advance, e.g. page 3 with no records sets page back
            // to 2, and nothing is appended.
            if (page != 1) {
                page -= 1;
            }
        }
        if (walletBean.getMonthConsumption().getRecords() != null) {
            mData.addAll(walletBean.getMonthConsumption().getRecords());
        }

        // A full notify is needed because rows may have been both cleared and added.
        myPurseAdapter.notifyDataSetChanged();

    }

    /**
     * 控件点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text://交易记录
                startActivity(new Intent(this, MyTransactionsActivity.class));
                break;
            case R.id.my_purse_recharge_tv://充值
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.my_purse_withdraw_tv://提现
                startActivity(new Intent(this, WithdrawActivity.class));

                break;
            case R.id.my_bank_card_withdraw_tv://银行卡提现
                startActivity(new Intent(this, BankCardActivity.class));

                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Resetting to page 1 makes setData clear the old rows instead of appending duplicates.
        // Only the wallet is refetched, so the bank card count keeps its earlier text.
        page = 1;
        mPresenter.getWallet(Message.obtain(this, "msg"), page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The required lookups throw unless the content view is already in place when this binding
        // runs after super.onCreate.
        ButterKnife.bind(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
