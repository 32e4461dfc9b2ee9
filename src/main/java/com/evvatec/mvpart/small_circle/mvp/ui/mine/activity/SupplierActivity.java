/*
 * 我的供应商界面：shows the logged-in user's supplier profile, shipment count and earnings, and links to
 * the supplier sub-pages. initData asks the presenter for the supplier by user id, and replies
 * come back through handleMessage keyed by message.what. Code 0 stores the supplier, fires three
 * follow-up requests keyed by its detail id and fills the profile. Codes 1 to 3 each fill one
 * counter. onViewClicked reads the stored supplier, so every button except back does nothing until
 * code 0 has arrived.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyAcountBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.SupplierPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.SupplierInformationActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的供应商界面
 * 1.进入先查询当前用户供应商信息
 * 2.没有则未填写，无效果。有则将展示基础信息，同时查询供应商额度等相关
 */

public class SupplierActivity extends BaseActivity<SupplierPresenter> implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.iv_supplier_logo)
    RoundedImageView ivSupplierLogo;
    @BindView(R.id.tv_supplier_no_info)
    TextView tvSupplierNoInfo;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_supplier_address)
    TextView tvSupplierAddress;
    @BindView(R.id.tv_supplier_tel)
    TextView tvSupplierTel;
    @BindView(R.id.ll_supplier_is_info)
    LinearLayout llSupplierIsInfo;
    @BindView(R.id.ll_supplier_add_info)
    LinearLayout llSupplierAddInfo;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_Shipment_account)
    LinearLayout llShipmentAccount;
    @BindView(R.id.ll_supplier_profit)
    LinearLayout llSupplierProfit;
    @BindView(R.id.ll_today_profit)
    LinearLayout llTodayProfit;
    @BindView(R.id.ll_total_profit)
    LinearLayout llTotalProfit;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    /**
     * Set only when handleMessage gets code 0; null before that, which onViewClicked uses as its
     * "not loaded yet" check.
     */
    private SupplierBean supplierBean;
    /**
     * Each of these is written by its own message code and kept after its text has been shown.
     */
    private EarningCountBean earningCountBeanToday;
    private EarningCountBean earningCountBeanAll;
    private MyAcountBean shipmentAcountBean;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_supplier;
    }

    @Override

    public void initData(Bundle savedInstanceState) {
        titleCenterText.setText("供应商");
        titleBackImg.setVisibility(View.VISIBLE);
        // The message targets this view, so the supplier result is expected back in handleMessage
        // as what 0; the id comes from the stored login info.
        mPresenter.loadByOneSupplier(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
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
        // Any code other than 0 to 3 is ignored.
        switch (message.what) {
            case 0:
                supplierBean = (SupplierBean) message.obj;
                // All three requests use the supplier detail id, and each reply writes only its
                // own view, so they may complete in any order; "1" asks for today's earnings and
                // "0" for the all-time total.
                mPresenter.shipmentCounts(Message.obtain(this, "msg"), supplierBean.getSupplierDetails().getId());
                mPresenter.earningTodayCount(Message.obtain(this, "msg"), supplierBean.getSupplierDetails().getId(), "1");
                mPresenter.earningAllCount(Message.obtain(this, "msg"), supplierBean.getSupplierDetails().getId(), "0");
                // Runs right after the requests are sent, so the profile is shown without waiting
                // for the counters.
                setData();
                break;
            case 1:
                shipmentAcountBean = (MyAcountBean) message.obj;
                // String concatenation makes setText take the text overload, so a count of 7 shows
                // as "7".
                tvAccount.setText("" + shipmentAcountBean.getShipmentCount());
                break;
            case 2:
                earningCountBeanToday = (EarningCountBean) message.obj;
                // A total of 120.5 shows as "￥ 120.5"; the same format is used for the all-time
                // total below.
                tvTodayMoney.setText("￥ " + earningCountBeanToday.getTotal());
                break;
            case 3:
                earningCountBeanAll = (EarningCountBean) message.obj;
                tvTotalMoney.setText("￥ " + earningCountBeanAll.getTotal());
                break;
        }
    }

    /**
     * Chooses between the profile block and the "no info" text by whether the supplier name is
     * empty or null. It then fills the name, address and phone, which are set even when the block
     * is hidden.
     */
    private void setData() {
        if (TextUtils.isEmpty(supplierBean.getSupplierDetails().getName())) {
            llSupplierIsInfo.setVisibility(View.GONE);
            tvSupplierNoInfo.setVisibility(View.VISIBLE);
        } else {
            llSupplierIsInfo.setVisibility(View.VISIBLE);
            tvSupplierNoInfo.setVisibility(View.GONE);
        }
        tvSupplierName.setText(supplierBean.getSupplierDetails().getName());
        tvSupplierAddress.setText("地址:" + supplierBean.getSupplierDetails().getStoreSite());
        tvSupplierTel.setText("公司电话：" + supplierBean.getSupplierDetails().getStorePhone());

        // images is a comma-separated list whose first entry becomes the logo, e.g. "a.jpg,b.jpg"
        // loads a.jpg.
        String[] images = supplierBean.getSupplierDetails().getImages().split(",");
        // If the first entry is empty (the string is empty or starts with a comma), the whole raw
        // string is handed to Glide instead.
        if (TextUtils.isEmpty(images[0])) {
            Glide.with(this).load(supplierBean.getSupplierDetails().getImages()).into(ivSupplierLogo);
        } else {
            Glide.with(this).load(images[0]).into(ivSupplierLogo);
        }


        if (TextUtils.isEmpty(supplierBean.getSupplierDetails().getName())) {
            llSupplierIsInfo.setVisibility(View.GONE);
            tvSupplierNoInfo.setVisibility(View.VISIBLE);
        } else {
            llSupplierIsInfo.setVisibility(View.VISIBLE);
            tvSupplierNoInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public SupplierPresenter obtainPresenter() {

        // The presenter is built from the app component held by the application context.
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @OnClick({R.id.title_back_img, R.id.ll_supplier_add_info, R.id.ll_supplier_profit,R.id.ll_total_profit,R.id.ll_today_profit,R.id.ll_Shipment_account})
    public void onViewClicked(View view) {
        // Before code 0 arrives only the back button works; every other tap returns here, before
        // any supplierBean access.
        if (supplierBean == null && view.getId() != R.id.title_back_img) return;
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            //供应商添加编辑
            case R.id.ll_supplier_add_info:
                // The id is passed in its own type here and for the shipment page, but as a String
                // for the three profit pages, so each receiver must read the extra with the
                // matching type.
                startActivity(new Intent(this, SupplierInformationActivity.class).putExtra("id",supplierBean.getSupplierDetails().getId()));
                break;
            case R.id.ll_supplier_profit:
                startActivity(new Intent(this, SupplierProfitActivity.class).putExtra("id",supplierBean.getSupplierDetails().getId()+""));
                break;
            case R.id.ll_today_profit:
                startActivity(new Intent(this, TodayProfitActivity.class).putExtra("id",supplierBean.getSupplierDetails().getId()+""));
                break;
            case R.id.ll_total_profit:
                startActivity(new Intent(this, TotalProfitActivity.class).putExtra("id",supplierBean.getSupplierDetails().getId()+""));
                break;
            case R.id.ll_Shipment_account:
                startActivity(new Intent(this, ShipmentAccountActivity.class).putExtra("id",supplierBean.getSupplierDetails().getId()));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the window, so the layout must already be set when
        // this runs; the bound fields are null until then.
        ButterKnife.bind(this);
    }

}
