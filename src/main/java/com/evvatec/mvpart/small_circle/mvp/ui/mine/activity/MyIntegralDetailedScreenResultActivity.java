/*
 * Shows the filtered list of points transactions. initData reads the filter values from the
 * launching Intent and shows them as labels. It then asks the presenter for one page of 30 records
 * for the logged-in user. The reply comes back through handleMessage with what 0, which stores the
 * bean and calls setResultData. That method updates the expense and income totals and appends the
 * records to mData, the list the adapter displays. The page field is shared by the request and
 * setResultData: page 1 clears the list, and an empty later page steps the counter back.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 筛选结果页面
 */
public class MyIntegralDetailedScreenResultActivity extends BaseActivity<DetailedScreenResutPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回按钮
    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题
    @BindView(R.id.screening_result_expend_tv)
    TextView screening_result_expend_tv;//支出
    @BindView(R.id.screening_result_income_tv)
    TextView screening_result_income_tv;//收入
    @BindView(R.id.screening_result_rv)
    RecyclerView screening_result_rv;
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;
    @BindView(R.id.time)
    TextView time;
    /**
     * Built over mData itself, so changes to mData reach the screen only after
     * notifyDataSetChanged.
     */
    MyCoinDetailedAdapter adapter;
    private MyCoinDetailedBean walletBean;//列表对象
    /**
     * Mutated in place (cleared and appended), never reassigned, because the adapter keeps this
     * exact list reference.
     */
    private List<MyCoinDetailedBean.DetailsBean.RecordsBean> mData = new ArrayList<>();//消费集合
    /**
     * One-based page number sent to the presenter as a string; within this class it only changes
     * through the decrement in setResultData.
     */
    private int page = 1;
    private String startTime;
    private String endTime;
    private String orderNumber;
    /**
     * Falls back to 0 when the Intent has no "type" extra, and is sent to the presenter as its
     * decimal string.
     */
    private int type;
    private String bizTypes;
    private String typeName;
    List<ConsumptionTypeBean> consumptionTypeBeanList;

    @Override
    public void initData(Bundle savedInstanceState) {
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        orderNumber = getIntent().getStringExtra("orderNumber");
        type = getIntent().getIntExtra("type", 0);
        bizTypes = getIntent().getStringExtra("bizTypes");
        typeName = getIntent().getStringExtra("typeName");
        // Unchecked cast of the serializable extra; it yields null when the Intent carries no
        // "typeList".
        consumptionTypeBeanList = (List<ConsumptionTypeBean>) getIntent().getSerializableExtra("typeList");
        title_center_text.setText("明细筛选");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(screening_result_rv, new LinearLayoutManager(this));
        adapter = new MyCoinDetailedAdapter(mData, this);
        screening_result_rv.setAdapter(adapter);
        // Runs before the request so the filter labels appear at once; it dereferences typeName,
        // so the Intent must supply "typeName".
        setData();
        // Arguments in order: page ("1" on first load), page size "30", the logged-in user's id,
        // the time range, the type as a string and bizTypes; the result arrives later in
        // handleMessage.
        mPresenter.getUserIntegralConsumption(Message.obtain(this, "msg"), page + "", "30", LoginUserInfoUtil.getLoginUserInfoBean().getId(), startTime, endTime, type + "", bizTypes);
        initListener();
        Date date = new Date();
        // Pattern gives year, 年, two-digit month, 月, and is applied to the current date, not to
        // startTime or endTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        time.setText(sdf.format(date));
    }

    /**
     * Builds the filter chips; for typeName "A,B" with both times set, the labels are
     * "交易时间：start-end", "A", "B"; an empty typeName shows no labels, even when a time range
     * exists.
     */
    private void setData() {
        if (typeName.length() > 0) {
            List<String> list = new ArrayList<>();
            String[] types = typeName.split(",");

            // The time label is added only when both ends of the range are present, and it is
            // always placed first.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                list.add("交易时间：" + startTime + "-" + endTime);
            }
            list.addAll(Arrays.asList(types));
            lineBreakLayout.setLables(list, false);
        }
    }

    /**
     * Totals fall back to "0" when the bean is null or the value is empty, so an empty expend
     * shows "支出0".
     */
    private void setResultData() {
        screening_result_expend_tv.setText("支出" + (walletBean != null && !TextUtils.isEmpty(walletBean.getExpend()) ? walletBean.getExpend() : "0"));
        screening_result_income_tv.setText("收入" + (walletBean != null && !TextUtils.isEmpty(walletBean.getIncome()) ? walletBean.getIncome() : "0"));
        // Page 1 means a fresh result, so rows from any earlier load are dropped before appending.
        if (page == 1) {
            mData.clear();
        }
        // A missing or empty record list on a later page undoes the page advance, so the same page
        // number is requested again next time.
        if (walletBean == null || walletBean.getDetails() == null || walletBean.getDetails().getRecords() == null || walletBean.getDetails().getRecords().size() == 0) {
            if (page != 1) {
                page--;
            }
        }
        // Only a non-empty record list is appended, and the adapter is notified only in that case.
        if (walletBean != null && walletBean.getDetails() != null) {
            if (walletBean.getDetails().getRecords() != null && walletBean.getDetails().getRecords().size() > 0) {
                mData.addAll(walletBean.getDetails().getRecords());
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    @Override
    public DetailedScreenResutPresenter obtainPresenter() {
        return new DetailedScreenResutPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_screening_result;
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
        // Only what 0 is handled; obj must then be a MyCoinDetailedBean, and other codes are
        // ignored.
        switch (message.what) {

            case 0://积分明细
                walletBean = (MyCoinDetailedBean) message.obj;
                setResultData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image has this activity as its listener, so that is the only id handled.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
