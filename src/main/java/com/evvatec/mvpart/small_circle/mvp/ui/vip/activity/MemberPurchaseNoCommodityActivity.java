/*
 * Shows the price of a VIP plan, lets the user apply or clear a coupon, and places the order
 * before handing off to payment. initData reads price, type, vipId and vipTypeId from the Intent
 * and renders the amounts through initOrderData, which runs again whenever onActivityResult
 * changes the coupon. The confirm button calls vipOrderAdd. The presenter's answer returns through
 * handleMessage with code 0, carrying the sign that opens OrderPaymentActivity. couponBean and
 * couponId hold the chosen coupon and are always set or cleared together.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.vip.MemberPurchaseNoCommodityPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.CouponActivity;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MemberPurchaseNoCommodityActivity extends BaseActivity<MemberPurchaseNoCommodityPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.member_purchase_no_commodity_price_tv)
    TextView member_purchase_no_commodity_price_tv;
    @BindView(R.id.member_purchase_no_commodity_coupon_ll)
    LinearLayout member_purchase_no_commodity_coupon_ll;
    @BindView(R.id.member_purchase_no_commodity_coupon_tv)
    TextView member_purchase_no_commodity_coupon_tv;
    @BindView(R.id.member_purchase_no_commodity_payment_tv)
    TextView member_purchase_no_commodity_payment_tv;
    @BindView(R.id.no_commodity_confirm_purchase_rl)
    RelativeLayout no_commodity_confirm_purchase_rl;

    /**
     * The chosen coupon, or null when there is none; initOrderData subtracts its money from price
     * only when it is set.
     */
    private CouponBean couponBean;

    private double price = 0.00;
    /**
     * Amount after the coupon, recomputed by initOrderData; e.g. price 99 and a coupon with money
     * "10" give 89.
     */
    private double discountPrice = 0.00;
    private String type = "";
    private String vipId = "";
    private String vipTypeId = "";
    /**
     * Coupon id sent with the order; it stays empty when no coupon is chosen or after one is
     * cleared.
     */
    private String couponId = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_member_purchase_no_commodity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // MemberBenefitsActivity sends the plan price as a string. The string extras become null
        // if missing, replacing the "" defaults.
        price = Double.parseDouble(getIntent().getStringExtra("price"));
        type = getIntent().getStringExtra("type");
        vipId = getIntent().getStringExtra("vipId");
        vipTypeId = getIntent().getStringExtra("vipTypeId");

        title_center_text.setText("会员购买");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
        // Must come after the Intent reads above, since it formats price.
        initOrderData();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        member_purchase_no_commodity_coupon_ll.setOnClickListener(this);
        no_commodity_confirm_purchase_rl.setOnClickListener(this);
    }

    private void initOrderData() {
        member_purchase_no_commodity_price_tv.setText("￥" + StringUtils.floadFormatStrTwoPoint(price));

        if (couponBean != null) {
            // getMoney returns a string that is parsed here; a non-numeric value throws
            // NumberFormatException.
            discountPrice = price - Double.parseDouble(couponBean.getMoney());
            member_purchase_no_commodity_payment_tv.setText(StringUtils.floadFormatStrTwoPoint(price - Double.parseDouble(couponBean.getMoney())));
        } else {
            // Without a coupon, the payable amount equals the list price.
            discountPrice = price;
            member_purchase_no_commodity_payment_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
        }
    }

    @Override
    public MemberPurchaseNoCommodityPresenter obtainPresenter() {
        return new MemberPurchaseNoCommodityPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                SignBean signBean = (SignBean) message.obj;
                // Opens payment with the fixed type "2" and price "0", and sends the price field
                // as the discountPrice string. This activity is not finished, so going back
                // returns here.
                startActivity(new Intent(MemberPurchaseNoCommodityActivity.this, OrderPaymentActivity.class)
                        .putExtra("type", "2")
                        .putExtra("price", "0")
                        .putExtra("discountPrice", "" + price)
                        .putExtra("sign", signBean.getSign()));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.member_purchase_no_commodity_coupon_ll:
                // Opens the coupon picker with type "2"; its answer is handled in onActivityResult
                // under request code 0x863.
                startActivityForResult(new Intent(this, CouponActivity.class).putExtra("type", "2"), 0x863);
                break;
            case R.id.no_commodity_confirm_purchase_rl:
                vipOrderAdd();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0x752 with data counts; any other result leaves the current coupon as
        // it was.
        if (requestCode == 0x863 && resultCode == 0x752 && data != null) {
            boolean clear = data.getBooleanExtra("clear", false);
            // A true clear extra removes the coupon and resets its label, so the payable amount
            // falls back to the full price.
            if (clear) {
                couponBean = null;
                couponId = "";
                member_purchase_no_commodity_coupon_tv.setText("");
                initOrderData();
            } else {
                // Otherwise the couponBean extra is read, and its id and money are shown; this
                // branch expects that extra to be present.
                couponBean = (CouponBean) data.getSerializableExtra("couponBean");
                couponId = couponBean.getId();
                member_purchase_no_commodity_coupon_tv.setText("-￥" + couponBean.getMoney());
                initOrderData();
            }
        }
    }

    private void vipOrderAdd() {
        // Places the order for the logged-in user's id with the plan ids and couponId; the reply
        // comes back to handleMessage.
        mPresenter.vipOrderAdd(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), vipId, couponId, type, vipTypeId);
    }

}
