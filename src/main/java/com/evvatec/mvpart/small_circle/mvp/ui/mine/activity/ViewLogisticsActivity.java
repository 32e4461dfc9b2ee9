/*
 * Shows the tracking records for one shipment. initData reads the waybill number and company name
 * from the intent and displays them. It attaches a ViewLogisticsAdapter backed by the mData list
 * and asks the presenter for that waybill's records. The reply arrives in handleMessage, which
 * appends the records to the same list and refreshes the adapter. Tapping the back image finishes
 * the activity.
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
import com.evvatec.mvpart.small_circle.mvp.model.entity.WuLiuBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ViewLogisticsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.ViewLogisticsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @Describe 查看物流
 */
public class ViewLogisticsActivity extends BaseActivity<ViewLogisticsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.view_logistics_waybillNumber_tv)
    TextView view_logistics_waybillNumber_tv;
    @BindView(R.id.view_logistics_logisticsCompany_tv)
    TextView view_logistics_logisticsCompany_tv;
    @BindView(R.id.view_logistics_rv)
    RecyclerView view_logistics_rv;
    private String waybillNumber;
    /**
     * Handed to the adapter as its backing list, so the RecyclerView only shows changes made to
     * this same list followed by a notify call.
     */
    private List<WuLiuBean> mData = new ArrayList<>();
    private ViewLogisticsAdapter viewLogisticsAdapter;
    private String logisticsCompanyPinYin;
    private String logisticsCompany;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_view_logistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        waybillNumber = getIntent().getStringExtra("waybillNumber");
        logisticsCompany = getIntent().getStringExtra("logisticsCompany");
        logisticsCompanyPinYin = getIntent().getStringExtra("logisticsCompanyPinYin");
        title_center_text.setText("查看物流");
        title_back_img.setVisibility(View.VISIBLE);
        // Configures the list with a vertical LinearLayoutManager before the adapter is set, so
        // the records render as one column.
        ArtUtils.configRecyclerView(view_logistics_rv, new LinearLayoutManager(this));
        view_logistics_waybillNumber_tv.setText(waybillNumber);
        view_logistics_logisticsCompany_tv.setText(logisticsCompany);
        // The adapter is created before the request below is sent, because handleMessage calls
        // notifyDataSetChanged on it.
        viewLogisticsAdapter = new ViewLogisticsAdapter(mData);
        view_logistics_rv.setAdapter(viewLogisticsAdapter);
        // Only the waybill number goes to the presenter; the Message is bound to this view so the
        // reply returns through handleMessage.
        mPresenter.getWuLiu(Message.obtain(this, "msg"), waybillNumber);
        initListener();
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
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The records are appended, not replaced, so a second reply would add its items
                // after the first ones. A null list makes addAll throw NullPointerException, and
                // other what codes are ignored.
                List<WuLiuBean> data = (List<WuLiuBean>) message.obj;
                mData.addAll(data);
                viewLogisticsAdapter.notifyDataSetChanged();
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

    /**
     * Builds the presenter from the application component of this context; the base activity
     * stores it as mPresenter for initData.
     */
    @Override
    public ViewLogisticsPresenter obtainPresenter() {
        return new ViewLogisticsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
