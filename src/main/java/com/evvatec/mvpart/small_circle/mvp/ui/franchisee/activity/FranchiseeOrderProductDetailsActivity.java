/*
 * Shows one franchisee order's details and lets the store act on it; the order id and delivery
 * mode come in the Intent and are sent to the presenter's getByOrder. Presenter replies come back
 * through handleMessage by code: 0 carries the order that setOrderData renders, 1 and 2 report a
 * finished shipment or code check and start a reload, 3 carries a scan check result, and 500
 * carries error text. Clicks start the scanner, shipping, chat, a phone call or store navigation.
 * A scanned code goes to verifyOrder, and a passed service check opens a dialog that calls
 * ewmCoupons. For unpaid orders a one-second Runnable counts down the payment window and
 * finishHandler closes the screen at zero; onDestroy clears both handlers.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeOrderProductDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ViewReviewsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.OrderDetailsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * Serves as the MVP view for its presenter and as the single click listener for every bound
 * widget; onClick tells the widgets apart by view id.
 */
public class FranchiseeOrderProductDetailsActivity extends BaseActivity<FranchiseeOrderProductDetailsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.franchisee_order_product_details_scan_code_tv)
    TextView franchisee_order_product_details_scan_code_tv;
    @BindView(R.id.franchisee_order_product_details_view_reviews_tv)
    TextView franchisee_order_product_details_view_reviews_tv;
    @BindView(R.id.franchisee_order_product_details_store_rl)
    RelativeLayout franchisee_order_product_details_store_rl;
    @BindView(R.id.franchisee_order_product_details_call_phone_rl)
    RelativeLayout franchisee_order_product_details_call_phone_rl;
    @BindView(R.id.franchisee_order_product_details_contact_seller_rl)
    RelativeLayout franchisee_order_product_details_contact_seller_rl;
    @BindView(R.id.franchisee_order_product_details_confirm_delivery_tv)
    TextView franchisee_order_product_details_confirm_delivery_tv;
    @BindView(R.id.franchisee_order_product_details_time_tv)
    TextView franchisee_order_product_details_time_tv;
    @BindView(R.id.franchisee_order_product_details_status_tv)
    TextView franchisee_order_product_details_status_tv;
    @BindView(R.id.franchisee_order_product_details_status_iv)
    ImageView franchisee_order_product_details_status_iv;

    @BindView(R.id.franchisee_order_product_details_name_tv)
    TextView franchisee_order_product_details_name_tv;
    @BindView(R.id.franchisee_order_product_details_store_name_tv)
    TextView franchisee_order_product_details_store_name_tv;
    @BindView(R.id.franchisee_order_product_details_store_address_tv)
    TextView franchisee_order_product_details_store_address_tv;

    @BindView(R.id.franchisee_order_product_details_address_rl)
    RelativeLayout franchisee_order_product_details_address_rl;
    @BindView(R.id.franchisee_order_product_details_user_name_tv)
    TextView franchisee_order_product_details_user_name_tv;
    @BindView(R.id.franchisee_order_product_details_user_phone_tv)
    TextView franchisee_order_product_details_user_phone_tv;
    @BindView(R.id.franchisee_order_product_details_user_address_tv)
    TextView franchisee_order_product_details_user_address_tv;

    @BindView(R.id.franchisee_order_product_details_price_tv)
    TextView franchisee_order_product_details_price_tv;
    @BindView(R.id.franchisee_order_product_details_shipping_tv)
    TextView franchisee_order_product_details_shipping_tv;
    @BindView(R.id.franchisee_order_product_details_coupon_tv)
    TextView franchisee_order_product_details_coupon_tv;
    @BindView(R.id.franchisee_order_product_details_real_pay_tv)
    TextView franchisee_order_product_details_real_pay_tv;
    @BindView(R.id.franchisee_order_product_details_order_number_tv)
    TextView franchisee_order_product_details_order_number_tv;
    @BindView(R.id.franchisee_order_product_details_delivery_method_tv)
    TextView franchisee_order_product_details_delivery_method_tv;
    @BindView(R.id.franchisee_order_product_details_create_time_tv)
    TextView franchisee_order_product_details_create_time_tv;
    @BindView(R.id.franchisee_order_product_details_pay_time_tv)
    TextView franchisee_order_product_details_pay_time_tv;
    @BindView(R.id.franchisee_order_product_details_ship_time_tv)
    TextView franchisee_order_product_details_ship_time_tv;
    @BindView(R.id.franchisee_order_product_details_receipt_time_tv)
    TextView franchisee_order_product_details_receipt_time_tv;
    @BindView(R.id.franchisee_order_product_details_evaluation_time_tv)
    TextView franchisee_order_product_details_evaluation_time_tv;

    @BindView(R.id.franchisee_order_product_details_rv)
    RecyclerView franchisee_order_product_details_rv;

    @BindView(R.id.franchisee_order_product_details_pay_time_ll)
    LinearLayout franchisee_order_product_details_pay_time_ll;
    @BindView(R.id.franchisee_order_product_details_ship_time_ll)
    LinearLayout franchisee_order_product_details_ship_time_ll;
    @BindView(R.id.franchisee_order_product_details_receipt_time_ll)
    LinearLayout franchisee_order_product_details_receipt_time_ll;
    @BindView(R.id.franchisee_order_product_details_evaluation_time_ll)
    LinearLayout franchisee_order_product_details_evaluation_time_ll;

    @BindView(R.id.franchisee_order_product_details_operating_ll)
    LinearLayout franchisee_order_product_details_operating_ll;

    /**
     * Shows the order's line items; it is built once in initData over mData and is never replaced.
     */
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Shared with the adapter by reference, so setOrderData refills this same list in place rather
     * than assigning a new one.
     */
    private List<OrderDetailsBean> mData = new ArrayList<>();


    /**
     * The "" defaults are replaced in initData by the Intent extras; both values are sent with
     * every getByOrder call.
     */
    private String orderId = "";
    /**
     * Delivery mode chosen by the caller ("0" pickup, "1" store delivery, "2" platform delivery);
     * it picks the store and address layout and decides whether the ship and receipt time rows
     * show.
     */
    private String modeDistribution = "";
    /**
     * Holds the last scanned code so the confirm button in the service dialog can send the same
     * value to ewmCoupons.
     */
    private String orderNumber = "";

    /**
     * Stays null until the first code-0 reply; the click handlers that read it check for null
     * first.
     */
    private OrderDetailsData orderBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads both keys from the launching Intent; they drive the initial request and every
        // later reload.
        orderId = getIntent().getStringExtra("orderId");
        modeDistribution = getIntent().getStringExtra("modeDistribution");
        title_center_text.setText("订单详情");
        title_back_img.setVisibility(View.VISIBLE);

        // A vertical linear layout manager, so the order's items show as a plain list.
        ArtUtils.configRecyclerView(franchisee_order_product_details_rv, new LinearLayoutManager(this));

        orderDetailsAdapter = new OrderDetailsAdapter(mData, this);
        franchisee_order_product_details_rv.setAdapter(orderDetailsAdapter);
        // First load; the presenter's answer comes back as code 0 in handleMessage, which then
        // renders the order.
        mPresenter.getByOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                orderId, modeDistribution);
        // Listeners are attached right after the request is sent, so a click can arrive before any
        // data; the orderBean-dependent actions in onClick are guarded.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisee_order_product_details_scan_code_tv.setOnClickListener(this);
        franchisee_order_product_details_view_reviews_tv.setOnClickListener(this);
        franchisee_order_product_details_store_rl.setOnClickListener(this);
        franchisee_order_product_details_call_phone_rl.setOnClickListener(this);
        franchisee_order_product_details_contact_seller_rl.setOnClickListener(this);
        franchisee_order_product_details_confirm_delivery_tv.setOnClickListener(this);
    }

    private void setOrderData() {
        // Stops any countdown from an earlier render, so a reload after the order's status changes
        // leaves no timer running; only status "0" below starts it again.
        handler.removeCallbacks(runnable);
        //订单状态： 0待付款 1、2待发货 3待收货 4待评价 5已评价 6已取消
        switch (orderBean.getStatus()) {
            case "0":
                franchisee_order_product_details_status_tv.setText("待付款");

                //待付款剩余时间
                if (orderBean.getOrderTime() != null && !orderBean.getOrderTime().equals("")) {
                    String currentTime = TimeUtil.getTime();
                    String orderTime = TimeUtil.getTime(orderBean.getOrderTime(), "yyyy-MM-dd HH:mm:ss");
                    // Integer.parseInt throws NumberFormatException if either TimeUtil result is
                    // not a plain integer.
                    int osst = Integer.parseInt(orderTime);
                    int cosst = Integer.parseInt(currentTime);
                    //重新加载时从下单时间重新计算，避免倒计时叠加
                    handler.removeCallbacks(runnable);
                    // Remaining part of a 24-hour window, with both values used in the same units
                    // as the 86400 constant. Example: an order placed 3600 seconds ago gives 86400
                    // - 3600 = 82800.
                    recLen = 24 * 60 * 60 + osst - cosst;
                    // The first tick runs after one second, and the runnable decrements before it
                    // displays, so 82800 first shows as 82799.
                    handler.postDelayed(runnable, 1000);
                }


                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.icon_dfk_details);

                // Unpaid orders get no action bar and no scan entry, and every time row after
                // creation is hidden.
                franchisee_order_product_details_operating_ll.setVisibility(View.GONE);
                franchisee_order_product_details_scan_code_tv.setVisibility(View.GONE);

                franchisee_order_product_details_pay_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.GONE);
                break;
            // Statuses "1" and "2" render the same way; only this branch shows the
            // confirm-delivery button, whose click calls yesShipments.
            case "1":
            case "2":
                franchisee_order_product_details_status_tv.setText("待发货");
                franchisee_order_product_details_time_tv.setText("客户已付款，请尽快备货");
                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.icon_dfh);

                franchisee_order_product_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_scan_code_tv.setVisibility(View.GONE);

                franchisee_order_product_details_pay_time_ll.setVisibility(View.VISIBLE);

                franchisee_order_product_details_confirm_delivery_tv.setVisibility(View.VISIBLE);

                franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.GONE);
                break;
            // Awaiting receipt: the scan entry shows so the store can check the customer's code,
            // and confirm-delivery is hidden because shipping already happened.
            case "3":
                franchisee_order_product_details_status_tv.setText("待收货");
                franchisee_order_product_details_time_tv.setText("请尽快送达");
                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.icon_dsh);

                franchisee_order_product_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_scan_code_tv.setVisibility(View.VISIBLE);

                franchisee_order_product_details_pay_time_ll.setVisibility(View.VISIBLE);

                franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.GONE);

                franchisee_order_product_details_confirm_delivery_tv.setVisibility(View.GONE);
                // Pickup orders ("0") are never shipped, so their ship time row stays hidden; both
                // delivery modes show it.
                if (!modeDistribution.equals("0")) {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.VISIBLE);
                } else {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                }
                break;
            // Statuses "4" and "5" both read as a finished deal; "4" shows no action bar, while
            // "5" below shows the bar with the review entry.
            case "4":
                franchisee_order_product_details_status_tv.setText("交易成功");
                franchisee_order_product_details_time_tv.setText("订单已签收，待买家评价 ~");
                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.icon_dpj);

                franchisee_order_product_details_operating_ll.setVisibility(View.GONE);
                franchisee_order_product_details_scan_code_tv.setVisibility(View.GONE);

                franchisee_order_product_details_pay_time_ll.setVisibility(View.VISIBLE);

                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.GONE);
                // Ship and receipt times only apply to delivered orders, so pickup hides both
                // rows.
                if (!modeDistribution.equals("0")) {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.VISIBLE);
                    franchisee_order_product_details_receipt_time_ll.setVisibility(View.VISIBLE);
                } else {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                    franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                }
                break;
            case "5":
                franchisee_order_product_details_status_tv.setText("交易成功");
                franchisee_order_product_details_time_tv.setText("交易成功，订单已评价");
                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.icon_yfk);

                // The action bar shows here only to hold the view-reviews entry; confirm-delivery
                // and scan are both hidden.
                franchisee_order_product_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_scan_code_tv.setVisibility(View.GONE);

                franchisee_order_product_details_pay_time_ll.setVisibility(View.VISIBLE);

                franchisee_order_product_details_confirm_delivery_tv.setVisibility(View.GONE);

                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.VISIBLE);
                if (!modeDistribution.equals("0")) {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.VISIBLE);
                    franchisee_order_product_details_receipt_time_ll.setVisibility(View.VISIBLE);
                } else {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                    franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                }
                break;
            // Cancelled orders hide the action bar and every time row after creation. A status
            // outside "0" to "6" matches no case and leaves all of these views as the previous
            // render set them.
            case "6":
                franchisee_order_product_details_status_tv.setText("已取消");
                franchisee_order_product_details_time_tv.setText("订单已取消");
                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.ionc_yqx);

                franchisee_order_product_details_operating_ll.setVisibility(View.GONE);

                franchisee_order_product_details_pay_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.GONE);

                franchisee_order_product_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.GONE);
                break;
        }
        //0(店铺自提) 1(店铺配送) 2(平台配送)
        switch (modeDistribution) {
            // Pickup shows the store block only; the header name and the store name are both the
            // store's business name.
            case "0":
                franchisee_order_product_details_delivery_method_tv.setText("店铺自提");

                franchisee_order_product_details_store_rl.setVisibility(View.VISIBLE);
                franchisee_order_product_details_address_rl.setVisibility(View.GONE);

                franchisee_order_product_details_store_name_tv.setText(orderBean.getAllianceBusinessName());
                franchisee_order_product_details_name_tv.setText(orderBean.getAllianceBusinessName());
                franchisee_order_product_details_store_address_tv.setText(orderBean.getStoreSite());
                break;
            // Store delivery shows both the store block and the customer's address block.
            case "1":
                franchisee_order_product_details_delivery_method_tv.setText("店铺配送");

                franchisee_order_product_details_store_rl.setVisibility(View.VISIBLE);
                franchisee_order_product_details_address_rl.setVisibility(View.VISIBLE);

                franchisee_order_product_details_store_name_tv.setText(orderBean.getAllianceBusinessName());
                franchisee_order_product_details_name_tv.setText(orderBean.getAllianceBusinessName());
                franchisee_order_product_details_store_address_tv.setText(orderBean.getStoreSite());

                franchisee_order_product_details_user_name_tv.setText(orderBean.getConsignee());
                franchisee_order_product_details_user_phone_tv.setText(orderBean.getPhone());
                // The address line is the site followed directly by its explanation, with no
                // separator.
                franchisee_order_product_details_user_address_tv.setText(orderBean.getSite() + orderBean.getSiteExplain());
                break;
            // Platform delivery hides the store block and puts a fixed platform label in the
            // header name.
            case "2":
                franchisee_order_product_details_delivery_method_tv.setText("平台配送");

                franchisee_order_product_details_store_rl.setVisibility(View.GONE);
                franchisee_order_product_details_address_rl.setVisibility(View.VISIBLE);

                franchisee_order_product_details_user_name_tv.setText(orderBean.getConsignee());
                franchisee_order_product_details_user_phone_tv.setText(orderBean.getPhone());
                franchisee_order_product_details_user_address_tv.setText(orderBean.getSite() + orderBean.getSiteExplain());

                franchisee_order_product_details_name_tv.setText("小圆圈");
                break;
        }
        // Clears and then refills the shared list, so a reload replaces the items instead of
        // appending; notifyDataSetChanged then redraws the whole list.
        mData.clear();
        mData.addAll(orderBean.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();

        // Amounts get a currency sign and the coupon a minus sign; the real-pay amount is shown
        // exactly as the order gives it.
        franchisee_order_product_details_price_tv.setText("￥" + orderBean.getOrderTotalprice());
        franchisee_order_product_details_shipping_tv.setText("￥" + orderBean.getFreight());
        franchisee_order_product_details_coupon_tv.setText("-￥" + orderBean.getCouponMoney());
        franchisee_order_product_details_real_pay_tv.setText(orderBean.getRealityMoney());

        // Every time field is filled whatever its row's visibility; the status switch above
        // already decided which rows show.
        franchisee_order_product_details_order_number_tv.setText(orderBean.getOrderNumber());
        franchisee_order_product_details_create_time_tv.setText(orderBean.getOrderTime());
        franchisee_order_product_details_pay_time_tv.setText(orderBean.getPaymentTime());
        franchisee_order_product_details_ship_time_tv.setText(orderBean.getDeliveryTime());
        franchisee_order_product_details_receipt_time_tv.setText(orderBean.getReceiptTime());
        franchisee_order_product_details_evaluation_time_tv.setText(orderBean.getEvaluateTime());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource used for this screen; the @BindView fields refer to ids inside it.
        return R.layout.activity_franchisee_order_product_details;
    }

    @Override
    public FranchiseeOrderProductDetailsPresenter obtainPresenter() {
        // Builds the presenter from the app component taken from this context; every mPresenter
        // call below goes to this instance.
        return new FranchiseeOrderProductDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        // Dispatches on the reply code set by the presenter; any code not listed here is ignored.
        switch (message.what) {
            case 0:
                // The payload for code 0 must be an OrderDetailsData; keeping it in orderBean lets
                // the click handlers and scan handling use it later.
                orderBean = (OrderDetailsData) message.obj;
                setOrderData();
                break;
            case 1://确认发货
                // Posts under this tag so subscribers registered for it can refresh, then reloads
                // this order so the new status shows.
                EventBus.getDefault().post("UpDataFranchiseeOrder", "UpDataFranchiseeOrder");
                mPresenter.getByOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        orderId, modeDistribution);
                break;
            case 2://验券成功
                // A passed code check also reloads, so the status and time rows update.
                ArtUtils.makeText(this, "扫码验券成功");
                mPresenter.getByOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        orderId, modeDistribution);
                break;
            case 500:
                // Code 500 carries the error text in obj.
                ArtUtils.makeText(this, (String) message.obj);
                break;
            case 3:
                // Only type "0" is handled as a service check; any other type tells the user to
                // scan a product code instead.
                VerifyOrderBean verifyOrderBean = (VerifyOrderBean) message.obj;
                if (verifyOrderBean.getType().equals("0"))//服务
                {
                    // Only "1" opens the confirm dialog; "2" and "3" show their own toasts and any
                    // other value does nothing.
                    switch (verifyOrderBean.getVerify()) {
                        case "1"://验证成功

                            setServiceScanDialog(verifyOrderBean);
                            break;
                        case "2"://验证失败
                            ArtUtils.makeText(this, "验证失败");
                            break;
                        case "3"://次数用完
                            ArtUtils.makeText(this, "服务次数已用完");
                            break;
                        default:
                            break;
                    }
                } else {
                    ArtUtils.makeText(this, "请扫描商品二维码");
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.franchisee_order_product_details_scan_code_tv:
                // Request code 0x102 is the one onActivityResult checks for the scanner's result.
                startActivityForResult(new Intent(this, CaptureActivity.class), 0x102);
                break;
            case R.id.franchisee_order_product_details_view_reviews_tv:
                // Passes this order's id so the reviews screen can load its reviews.
                startActivity(new Intent(this, ViewReviewsActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.franchisee_order_product_details_store_rl:
                // Opens the store screen with the business id from the loaded order.
                if (orderBean != null) startActivity(new Intent(this, StoreDetailsActivity.class).putExtra("storeId", orderBean.getAllianceBusinessId()));
                break;
            case R.id.franchisee_order_product_details_call_phone_rl:
                if (orderBean != null) SystemManager.callPhone(this, orderBean.getPhone());
                break;
            case R.id.franchisee_order_product_details_contact_seller_rl:
                // Starts a one-to-one chat with the order's customer by their IM id.
                if (orderBean != null) ChatActivity.startC2CChat(this, orderBean.getUserImId());
                break;
            case R.id.franchisee_order_product_details_confirm_delivery_tv:
                // The presenter answers with code 1 on success, which triggers the reload in
                // handleMessage.
                mPresenter.yesShipments(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick and any queued timeout message so neither runs against a
        // destroyed activity; the null token removes every callback and message.
        handler.removeCallbacks(runnable);
        finishHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the screen comes back from a stopped state, such as after chat, reviews
        // or the scanner, so changes made elsewhere show.
        mPresenter.getByOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                orderId, modeDistribution);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code is handled; a cancelled scan (any result other than
        // RESULT_OK) is ignored silently.
        if (requestCode == 0x102) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // Takes the decoded text from the "codedContent" extra; a missing or empty
                    // value ends here without a request.
                    orderNumber = bundle.getString("codedContent");
                    if (orderNumber == null || orderNumber.equals("")) {
                        return;
                    }

                    // Sends the scanned code with the store id from the loaded order; the result
                    // returns as code 3. The scan entry only shows after an order with status "3"
                    // has been rendered, so orderBean is set by then.
                    mPresenter.verifyOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderNumber, orderBean.getAllianceBusinessId());
                } else {
                    // A RESULT_OK with no data Intent is reported as a failed decode.
                    ArtUtils.makeText(this, "解析二维码失败");
                }
            }
        }
    }

    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {
        // Builds the confirm dialog for a passed service check; it can be dismissed by back or an
        // outside touch, since it is cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_product_scan, null);
        builder.setView(view1);
        builder.setCancelable(true);
        // cancel_bt holds the layout's OK button and confirms; click_bt holds the cancel button
        // and only dismisses.
        Button click_bt = view1.findViewById(R.id.dialog_product_scan_cancel_btn);
        Button cancel_bt = view1.findViewById(R.id.dialog_product_scan_ok_btn);
        AlertDialog dialog = builder.create();
        dialog.show();
        //确认按钮
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirms with the orderNumber kept from the latest scan; success comes back as
                // code 2, which shows a toast and reloads.
                mPresenter.ewmCoupons(me.jessyan.art.mvp.Message.obtain(FranchiseeOrderProductDetailsActivity.this, "msg"), orderNumber);
                dialog.dismiss();
            }
        });
        click_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Seconds left to pay; the one-day default is overwritten in setOrderData before the countdown
     * is started.
     */
    private int recLen = 24 * 60 * 60;
    /**
     * Created while the activity is constructed on the main thread, so it uses the main looper and
     * the runnable can update views directly.
     */
    Handler handler = new Handler();
    /**
     * Any message shows the timeout toast and closes the screen; the runnable sends one when the
     * countdown reaches zero.
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ArtUtils.makeText(FranchiseeOrderProductDetailsActivity.this, "订单已超时");
            finish();
        }
    };
    /**
     * Each tick takes one second off and shows the rest. Example: with recLen 2, the first tick
     * shows 1 and posts again, and the next shows 0, stops posting and sends the finish message.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            // Skips the text update while the activity is finishing, but still decrements and
            // reschedules.
            if (!isFinishing()) {
                franchisee_order_product_details_time_tv.setText("待付款剩余时间: " + TimeUtil.formatTimeS(recLen));
            }
            if (recLen > 0) {

                handler.postDelayed(this, 1000);
            }

            // The finish message is sent only when the count lands exactly on zero.
            if (recLen == 0) {
                finishHandler.sendEmptyMessage(0);
            }
        }
    };


}
