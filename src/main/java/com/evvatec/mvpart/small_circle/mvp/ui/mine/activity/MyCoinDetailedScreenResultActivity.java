/*
 * Shows the results of a coin-detail filter. It reads the criteria from intent extras and lists
 * the chosen categories and date range as labels. It then asks the presenter for page 1, of up to
 * 30 records, for the logged-in user. When the reply arrives in handleMessage, it shows expense
 * and income totals and appends the records to mData, which the adapter displays. Page 1 replaces
 * the list and later pages append to it. The header shows the current month.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ConsumptionTypeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.DetailedScreenResutPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyCoinDetailedAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.LineBreakLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyCoinDetailedScreenResultActivity extends BaseActivity<DetailedScreenResutPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.screening_result_expend_tv)
    TextView screening_result_expend_tv;
    @BindView(R.id.screening_result_income_tv)
    TextView screening_result_income_tv;
    @BindView(R.id.screening_result_rv)
    RecyclerView screening_result_rv;
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;
    @BindView(R.id.time)
    TextView time;
    MyCoinDetailedAdapter adapter;

    private String startTime, endTime,orderNumber,bizTypes,typeName;
    private int type;
    private MyCoinDetailedBean walletBean;
    /**
     * Shared with the adapter; it is changed in place and then notifyDataSetChanged is called, so
     * it must not be reassigned.
     */
    private List<MyCoinDetailedBean.DetailsBean.RecordsBean> mData = new ArrayList<>();
    /**
     * One-based page number; setResultData clears the list only on page 1 and steps back after an
     * empty later page.
     */
    private int page = 1;
    List<ConsumptionTypeBean> consumptionTypeBeanList;



    @Override
    public DetailedScreenResutPresenter obtainPresenter() {
        return new DetailedScreenResutPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_screening_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        orderNumber = getIntent().getStringExtra("orderNumber");
        type = getIntent().getIntExtra("type",0);
        bizTypes = getIntent().getStringExtra("bizTypes");
        typeName = getIntent().getStringExtra("typeName");
        consumptionTypeBeanList = (List<ConsumptionTypeBean>) getIntent().getSerializableExtra("typeList");

        title_center_text.setText("明细筛选");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(screening_result_rv, new LinearLayoutManager(this));
        adapter = new MyCoinDetailedAdapter(mData, this);
        screening_result_rv.setAdapter(adapter);

        setData();
        // Arguments in order: page and page size as strings, user id, both dates, type as a
        // string, and the comma-joined category codes.
        mPresenter.getUserCoinConsumption(Message.obtain(this, "msg"), page + "", "30", LoginUserInfoUtil.getLoginUserInfoBean().getId(),startTime,endTime,type+"",bizTypes);

        initListener();
        Date date = new Date();
        // Formats the current year and month with Chinese unit characters; it reflects now, not
        // the chosen range.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        time.setText(simpleDateFormat.format(date));
    }

    /**
     * Builds the labels: an optional date-range label first, then one label per comma-separated
     * name, e.g. "A,B" with both dates set gives three labels.
     */
    private void setData() {
        if (typeName.length() > 0) {
            List<String> l = new ArrayList<>();
            String[] s = typeName.split(",");
            // The date label is added only when both dates are non-empty.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
                l.add("交易时间：" + startTime + "-" + endTime);
            }

            l.addAll(Arrays.asList(s));
            lineBreakLayout.setLables(l, false);
        }
    }

    private void setResultData() {
        // Each total falls back to "0" when the reply is missing or the value is empty.
        screening_result_expend_tv.setText("支出" + (walletBean != null && !TextUtils.isEmpty(walletBean.getExpend()) ? walletBean.getExpend() : "0"));
        screening_result_income_tv.setText("收入" + (walletBean != null && !TextUtils.isEmpty(walletBean.getIncome()) ? walletBean.getIncome() : "0"));

        // The first page replaces earlier rows instead of appending to them.
        if (page == 1) {
            mData.clear();
        }

        // roll the page number back
        if (walletBean == null || walletBean.getDetails() == null || walletBean.getDetails().getRecords() == null || walletBean.getDetails().getRecords().size() == 0) {
            // A later page with no records decrements page, so the next request asks for the same
            // page number again.
            if (page != 1) {
                page--;
            }
        }

        if (walletBean != null && walletBean.getDetails() != null && walletBean.getDetails().getRecords() != null && walletBean.getDetails().getRecords().size() > 0) {
            // Records are appended only when the reply holds at least one, and the adapter is
            // refreshed only then.
            mData.addAll(walletBean.getDetails().getRecords());
            adapter.notifyDataSetChanged();
        }
    }


    private void initListener() {
        title_back_img.setOnClickListener(this);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to its inflated views.
        ButterKnife.bind(this);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The presenter must send a MyCoinDetailedBean in obj for what 0.
                walletBean = (MyCoinDetailedBean) message.obj;
                setResultData();
                break;
        }

    }


}
