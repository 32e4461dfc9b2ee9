/*
 * Shows one product order to its buyer and lets them act on it. initData reads the order id and
 * delivery mode from the launching intent and asks the presenter for the order and the platform
 * service phone. Replies come back through handleMessage as numbered cases: case 0 stores the
 * order in orderBean and setOrderData redraws the screen from its status and delivery mode. Button
 * taps in onClick call presenter actions, and most of their success cases reload the order the
 * same way. A one-second countdown for unpaid orders closes the page when it reaches zero, a
 * single location fix supplies coordinates for the store page, and onDestroy removes pending timer
 * work.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ServiceMessageBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ProductOrderDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.OrderDetailsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.evvatec.mvpart.small_circle.util.LocationUtil;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements IView so that presenter results arrive in handleMessage, OnClickListener so that
 * every tappable view goes through the single onClick switch, and EasyPermissions callbacks so
 * that location can start after the user grants permission.
 */
public class ProductOrderDetailsActivity extends BaseActivity<ProductOrderDetailsPresenter> implements IView, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.product_order_details_status_iv)
    ImageView product_order_details_status_iv;
    @BindView(R.id.product_order_details_status_tv)
    TextView product_order_details_status_tv;
    @BindView(R.id.product_order_details_time_tv)
    TextView product_order_details_time_tv;
    @BindView(R.id.product_order_details_store_name_tv)
    TextView product_order_details_store_name_tv;
    @BindView(R.id.product_order_details_view_reviews_tv)
    TextView product_order_details_view_reviews_tv;
    @BindView(R.id.product_order_details_name_tv)
    TextView product_order_details_name_tv;
    @BindView(R.id.product_order_details_store_address_tv)
    TextView product_order_details_store_address_tv;
    @BindView(R.id.product_order_details_rv)
    RecyclerView product_order_details_rv;
    @BindView(R.id.product_order_details_price_tv)
    TextView product_order_details_price_tv;
    @BindView(R.id.product_order_details_shipping_tv)
    TextView product_order_details_shipping_tv;
    @BindView(R.id.product_order_details_coupon_tv)
    TextView product_order_details_coupon_tv;
    @BindView(R.id.product_order_details_coin_tv)
    TextView product_order_details_coin_tv;
    @BindView(R.id.product_order_details_real_pay_tv)
    TextView product_order_details_real_pay_tv;
    @BindView(R.id.product_order_details_order_number_tv)
    TextView product_order_details_order_number_tv;
    @BindView(R.id.product_order_details_create_time_tv)
    TextView product_order_details_create_time_tv;
    @BindView(R.id.product_order_details_pay_time_tv)
    TextView product_order_details_pay_time_tv;
    @BindView(R.id.product_order_details_ship_time_tv)
    TextView product_order_details_ship_time_tv;
    @BindView(R.id.product_order_details_receipt_time_tv)
    TextView product_order_details_receipt_time_tv;
    @BindView(R.id.product_order_details_evaluation_time_tv)
    TextView product_order_details_evaluation_time_tv;
    @BindView(R.id.product_order_details_cancel_order_tv)
    TextView product_order_details_cancel_order_tv;
    @BindView(R.id.product_order_details_pay_tv)
    TextView product_order_details_pay_tv;
    @BindView(R.id.product_order_details_view_logistics_tv)
    TextView product_order_details_view_logistics_tv;
    @BindView(R.id.product_order_details_scan_code_tv)
    TextView product_order_details_scan_code_tv;
    @BindView(R.id.product_order_details_confirm_receipt_tv)
    TextView product_order_details_confirm_receipt_tv;
    @BindView(R.id.product_order_details_evaluation_tv)
    TextView product_order_details_evaluation_tv;
    @BindView(R.id.product_order_details_buy_again_tv)
    TextView product_order_details_buy_again_tv;
    @BindView(R.id.product_order_details_complaint_tv)
    TextView product_order_details_complaint_tv;
    @BindView(R.id.product_order_details_reminders_tv)
    TextView product_order_details_reminders_tv;
    @BindView(R.id.product_order_details_qr_code_ll)
    LinearLayout product_order_details_qr_code_ll;
    @BindView(R.id.product_order_details_operating_ll)
    LinearLayout product_order_details_operating_ll;
    @BindView(R.id.product_order_details_coin_rl)
    RelativeLayout product_order_details_coin_rl;
    @BindView(R.id.product_order_details_pay_time_ll)
    LinearLayout product_order_details_pay_time_ll;
    @BindView(R.id.product_order_details_ship_time_ll)
    LinearLayout product_order_details_ship_time_ll;
    @BindView(R.id.product_order_details_receipt_time_ll)
    LinearLayout product_order_details_receipt_time_ll;
    @BindView(R.id.product_order_details_evaluation_time_ll)
    LinearLayout product_order_details_evaluation_time_ll;
    @BindView(R.id.product_order_details_qr_code_iv)
    ImageView product_order_details_qr_code_iv;
    @BindView(R.id.product_order_details_create_time_ll)
    LinearLayout product_order_details_create_time_ll;
    @BindView(R.id.product_order_details_store_rl)
    RelativeLayout product_order_details_store_rl;
    @BindView(R.id.product_order_details_delivery_method_tv)
    TextView product_order_details_delivery_method_tv;
    @BindView(R.id.product_order_details_address_rl)
    RelativeLayout product_order_details_address_rl;
    @BindView(R.id.product_order_details_user_name_tv)
    TextView product_order_details_user_name_tv;
    @BindView(R.id.product_order_details_user_phone_tv)
    TextView product_order_details_user_phone_tv;
    @BindView(R.id.product_order_details_user_address_tv)
    TextView product_order_details_user_address_tv;
    @BindView(R.id.product_order_details_cancel_time_tv)
    TextView product_order_details_cancel_time_tv;
    @BindView(R.id.product_order_details_cancel_time_ll)
    LinearLayout product_order_details_cancel_time_ll;
    @BindView(R.id.product_order_details_call_phone_rl)
    RelativeLayout product_order_details_call_phone_rl;
    @BindView(R.id.product_order_details_shipping_ll)
    RelativeLayout product_order_details_shipping_ll;
    @BindView(R.id.product_order_details_contact_seller_rl)
    RelativeLayout product_order_details_contact_seller_rl;
    @BindView(R.id.product_order_details_finish_time_ll)
    LinearLayout product_order_details_finish_time_ll;
    @BindView(R.id.product_order_details_finish_time_tv)
    TextView product_order_details_finish_time_tv;
    /**
     * Built once in initData over mData; setOrderData refills that same list and notifies this
     * adapter rather than creating a new one.
     */
    private OrderDetailsAdapter orderDetailsAdapter;

    /**
     * Owned by this activity and shared with the adapter by reference, so it must be changed in
     * place (clear then addAll), never reassigned.
     */
    private List<OrderDetailsBean> mData = new ArrayList<>();
    /**
     * Both come from the intent in initData and are passed unchanged to every getByOrder reload.
     * modeDistribution is compared against "0", "1" and "2", which the switch in setOrderData
     * labels as store pickup, store delivery and platform delivery.
     */
    private String orderId = "", modeDistribution = "";
    /**
     * Seconds left to pay. setOrderData recomputes it from the order time for status "0", and the
     * countdown runnable decrements it once per tick.
     */
    private int recLen = 86400;
    /**
     * Null until the first case 0 reply arrives; each later reload replaces it, and setOrderData
     * reads every value on screen from it.
     */
    private OrderDetailsData orderBean;
    /**
     * Created in initLocation only after location permission is held, either at startup or from
     * onPermissionsGranted.
     */
    private LocationClient mLocationClient;
    /**
     * Stay empty strings until the location listener fires, so the store page can receive empty
     * coordinates when permission was denied or no fix arrived yet.
     */
    private String latitude = "", longitude = "";
    /**
     * Set by reply case 7; the call button only uses it for platform delivery and does nothing
     * while it is still null.
     */
    private ServiceMessageBean serviceMessageBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_order_details;
    }

    /**
     * The adapter is set up before the order request goes out, so the reply in case 0 can fill
     * mData and notify it. The location request is independent of the order request, and listeners
     * are attached last.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        modeDistribution = getIntent().getStringExtra("modeDistribution");
        title_center_text.setText("订单详情");
        title_back_img.setVisibility(View.VISIBLE);
        // Gives the list a vertical linear layout manager; each row is an order item from mData.
        ArtUtils.configRecyclerView(product_order_details_rv, new LinearLayoutManager(this));
        orderDetailsAdapter = new OrderDetailsAdapter(mData, this);
        product_order_details_rv.setAdapter(orderDetailsAdapter);
        //获取商品订单详情
        mPresenter.getByOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId, modeDistribution);
        //获取平台客服电话
        mPresenter.getServicePhone(Message.obtain(this, "msg"));
        // With permission already granted location starts right away; otherwise the system request
        // is made and initLocation waits for onPermissionsGranted.
        if (LocationUtil.hasPermissions(this)) {
            // 有了权限，可以做操作
            initLocation();
        } else {
            // 没有权限，请求权限吧
            LocationUtil.requestPermissions(this);
        }
        initListener();
    }

    /**
     * Passes the system result to EasyPermissions, which in turn calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Second way into initLocation, used when permission was asked for in initData and the user
     * then allowed it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 全部同意后，相应的操作...
        initLocation();
    }

    /**
     * Nothing happens on denial; latitude and longitude stay empty and the rest of the screen
     * still works.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Every registered view goes to this activity's onClick, where the view id picks the action. A
     * view not listed here never reaches onClick, even if onClick has a case for it.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        product_order_details_cancel_order_tv.setOnClickListener(this);
        product_order_details_pay_tv.setOnClickListener(this);
        product_order_details_view_logistics_tv.setOnClickListener(this);
        product_order_details_scan_code_tv.setOnClickListener(this);
        product_order_details_confirm_receipt_tv.setOnClickListener(this);
        product_order_details_evaluation_tv.setOnClickListener(this);
        product_order_details_view_reviews_tv.setOnClickListener(this);
        product_order_details_buy_again_tv.setOnClickListener(this);
        product_order_details_complaint_tv.setOnClickListener(this);
        product_order_details_qr_code_iv.setOnClickListener(this);
        product_order_details_store_rl.setOnClickListener(this);
        product_order_details_reminders_tv.setOnClickListener(this);
        product_order_details_call_phone_rl.setOnClickListener(this);
        product_order_details_contact_seller_rl.setOnClickListener(this);
    }


    /**
     * Redraws the whole screen from orderBean and modeDistribution. Because it runs again after
     * each reload, every status case sets the visibility of each button and time row it cares
     * about explicitly instead of relying on what an earlier call left behind. A status value
     * outside "0" to "6" skips the first switch, leaving those views as they were, while amounts
     * and item rows below are still refreshed.
     */
    private void setOrderData() {
        // Status is compared as a string, so the server must send it as text such as "3", not as a
        // number.
        switch (orderBean.getStatus()) {
            // Unpaid order: shows cancel and pay, hides every later-stage action and time row, and
            // starts the payment countdown when an order time exists.
            case "0": //待付款
                product_order_details_status_tv.setText("待付款");
                // Without an order time the countdown is not started and the time line keeps
                // whatever text it had before.
                if (orderBean.getOrderTime() != null && !orderBean.getOrderTime().equals("")) {
                    String time = TimeUtil.getTime();
                    // Seconds left = order time + 86400 - now, with both times parsed as ints in
                    // the same unit as recLen. Example: the full 86400 window and an order
                    // placed 3600 seconds ago gives 82800, shown as about 23 hours left.
                    recLen = Integer.parseInt(TimeUtil.getTime(
                            orderBean.getOrderTime(), "yyyy-MM-dd HH:mm:ss")) + 86400 - Integer.parseInt(time);
                    // Removing first keeps a reload from starting a second tick chain; two chains
                    // would each decrement recLen, making the clock run twice as fast.
                    handler.removeCallbacks(runnable);
                    // The first tick comes one second later; each tick then posts the next one
                    // itself.
                    handler.postDelayed(runnable, 1000);
                }
                product_order_details_status_iv.setImageResource(R.mipmap.icon_dfk_details);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_cancel_order_tv.setVisibility(View.VISIBLE);
                product_order_details_pay_tv.setVisibility(View.VISIBLE);
                product_order_details_create_time_ll.setVisibility(View.VISIBLE);
                product_order_details_scan_code_tv.setVisibility(View.GONE);
                product_order_details_complaint_tv.setVisibility(View.GONE);
                product_order_details_view_logistics_tv.setVisibility(View.GONE);
                product_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                product_order_details_evaluation_tv.setVisibility(View.GONE);
                product_order_details_buy_again_tv.setVisibility(View.GONE);
                product_order_details_pay_time_ll.setVisibility(View.GONE);
                product_order_details_ship_time_ll.setVisibility(View.GONE);
                product_order_details_receipt_time_ll.setVisibility(View.GONE);
                product_order_details_evaluation_time_ll.setVisibility(View.GONE);
                product_order_details_view_reviews_tv.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_qr_code_ll.setVisibility(View.GONE);
                product_order_details_cancel_time_ll.setVisibility(View.GONE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);
                break;
            // "1" and "2" fall through to one branch, so both show the same waiting-for-shipment
            // screen.
            case "1":
            case "2": //待发货
                // Stops any countdown left from an earlier draw when a reload shows the order has
                // left the unpaid state. The same guard opens every later status case.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                product_order_details_status_tv.setText("待发货");
                product_order_details_time_tv.setText("您的订单已确认，正在备货中");
                product_order_details_status_iv.setImageResource(R.mipmap.icon_dfh);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_qr_code_ll.setVisibility(View.VISIBLE);
                product_order_details_create_time_ll.setVisibility(View.VISIBLE);
                product_order_details_complaint_tv.setVisibility(View.VISIBLE);
                product_order_details_cancel_order_tv.setVisibility(View.GONE);
                product_order_details_pay_tv.setVisibility(View.GONE);
                product_order_details_scan_code_tv.setVisibility(View.GONE);
                product_order_details_view_logistics_tv.setVisibility(View.GONE);
                product_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                product_order_details_evaluation_tv.setVisibility(View.GONE);
                // Buy again and reminder are shown here, while cancel and pay from the unpaid
                // state are hidden.
                product_order_details_buy_again_tv.setVisibility(View.VISIBLE);
                product_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                product_order_details_reminders_tv.setVisibility(View.VISIBLE);
                product_order_details_ship_time_ll.setVisibility(View.GONE);
                product_order_details_receipt_time_ll.setVisibility(View.GONE);
                product_order_details_evaluation_time_ll.setVisibility(View.GONE);
                product_order_details_view_reviews_tv.setVisibility(View.GONE);
                product_order_details_cancel_time_ll.setVisibility(View.GONE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);
                break;
            case "3": //待收货
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                product_order_details_status_tv.setText("待收货");
                // Only store delivery ("1") includes the estimated arrival time in the message;
                // other modes get the plain in-delivery text.
                if (modeDistribution.equals("1")) {
                    product_order_details_time_tv.setText("您的订单正在配送中预计" + orderBean.getEstimatedArrivalTime() + "到达～");
                } else {
                    product_order_details_time_tv.setText("您的订单正在配送中~");
                }
                product_order_details_status_iv.setImageResource(R.mipmap.icon_dsh);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_qr_code_ll.setVisibility(View.VISIBLE);
                product_order_details_complaint_tv.setVisibility(View.VISIBLE);
                product_order_details_create_time_ll.setVisibility(View.VISIBLE);
                product_order_details_cancel_order_tv.setVisibility(View.GONE);
                product_order_details_pay_tv.setVisibility(View.GONE);
                // Scan-to-pick-up, view-logistics and confirm-receipt are shown for every delivery
                // mode in this status; only the shipping time row, message line and shipping row
                // depend on the mode below.
                product_order_details_scan_code_tv.setVisibility(View.VISIBLE);
                product_order_details_view_logistics_tv.setVisibility(View.VISIBLE);
                product_order_details_confirm_receipt_tv.setVisibility(View.VISIBLE);
                product_order_details_evaluation_tv.setVisibility(View.GONE);
                product_order_details_buy_again_tv.setVisibility(View.GONE);
                product_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                product_order_details_receipt_time_ll.setVisibility(View.GONE);
                product_order_details_evaluation_time_ll.setVisibility(View.GONE);
                product_order_details_view_reviews_tv.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_cancel_time_ll.setVisibility(View.GONE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);
                //如果是自提，发货时间和物流都隐藏
                if (!modeDistribution.equals("0")) {
                    product_order_details_ship_time_ll.setVisibility(View.VISIBLE);
                    product_order_details_time_tv.setVisibility(View.VISIBLE);
                    product_order_details_shipping_ll.setVisibility(View.VISIBLE);
                } else {
                    product_order_details_ship_time_ll.setVisibility(View.GONE);
                    product_order_details_time_tv.setVisibility(View.GONE);
                    product_order_details_shipping_ll.setVisibility(View.GONE);
                }
                break;
            // Completed but not yet reviewed: the evaluate button is the main action. The receipt
            // time row is not touched in this case, so it keeps its previous visibility.
            case "4": //交易成功
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                product_order_details_status_tv.setText("交易成功");
                product_order_details_time_tv.setText("订单已签收，赏个评价吧~");
                product_order_details_status_iv.setImageResource(R.mipmap.icon_dpj);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_qr_code_ll.setVisibility(View.VISIBLE);
                product_order_details_complaint_tv.setVisibility(View.VISIBLE);
                product_order_details_create_time_ll.setVisibility(View.VISIBLE);
                product_order_details_cancel_order_tv.setVisibility(View.GONE);
                product_order_details_pay_tv.setVisibility(View.GONE);
                product_order_details_scan_code_tv.setVisibility(View.GONE);
                product_order_details_view_logistics_tv.setVisibility(View.GONE);
                product_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                product_order_details_evaluation_tv.setVisibility(View.VISIBLE);
                product_order_details_buy_again_tv.setVisibility(View.GONE);
                product_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                product_order_details_evaluation_time_ll.setVisibility(View.GONE);
                product_order_details_view_reviews_tv.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_cancel_time_ll.setVisibility(View.GONE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);
                //如果是自提，发货时间和物流都隐藏
                if (!modeDistribution.equals("0")) {
                    product_order_details_ship_time_ll.setVisibility(View.VISIBLE);
                    product_order_details_shipping_ll.setVisibility(View.VISIBLE);
                } else {
                    product_order_details_ship_time_ll.setVisibility(View.GONE);
                    product_order_details_shipping_ll.setVisibility(View.GONE);
                }
                break;
            // Reviewed order: the only status that shows the receipt time and evaluation time rows
            // together with the view-reviews button.
            case "5": //已评价
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                product_order_details_status_tv.setText("交易成功");
                product_order_details_time_tv.setText("交易成功，订单已评价");
                product_order_details_status_iv.setImageResource(R.mipmap.icon_yfk);
                product_order_details_complaint_tv.setVisibility(View.GONE);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_qr_code_ll.setVisibility(View.VISIBLE);
                product_order_details_create_time_ll.setVisibility(View.VISIBLE);
                product_order_details_receipt_time_ll.setVisibility(View.VISIBLE);
                product_order_details_cancel_order_tv.setVisibility(View.GONE);
                product_order_details_pay_tv.setVisibility(View.GONE);
                product_order_details_scan_code_tv.setVisibility(View.GONE);
                product_order_details_view_logistics_tv.setVisibility(View.GONE);
                product_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                product_order_details_evaluation_tv.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_cancel_time_ll.setVisibility(View.GONE);
                product_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                product_order_details_buy_again_tv.setVisibility(View.VISIBLE);
                product_order_details_evaluation_time_ll.setVisibility(View.VISIBLE);
                product_order_details_view_reviews_tv.setVisibility(View.VISIBLE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);
                //如果是自提，发货时间和物流都隐藏
                if (!modeDistribution.equals("0")) {
                    product_order_details_ship_time_ll.setVisibility(View.VISIBLE);
                    product_order_details_shipping_ll.setVisibility(View.VISIBLE);
                } else {
                    product_order_details_ship_time_ll.setVisibility(View.GONE);
                    product_order_details_shipping_ll.setVisibility(View.GONE);
                }
                break;
            // Cancelled order: hides the creation time and every action except buy again, and
            // shows the cancellation time instead. The shipping row still depends on the mode.
            case "6": //已取消
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                product_order_details_status_tv.setText("已取消");
                product_order_details_time_tv.setText("订单已取消");
                product_order_details_status_iv.setImageResource(R.mipmap.ionc_yqx);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_complaint_tv.setVisibility(View.GONE);
                product_order_details_pay_time_ll.setVisibility(View.GONE);
                product_order_details_ship_time_ll.setVisibility(View.GONE);
                product_order_details_receipt_time_ll.setVisibility(View.GONE);
                product_order_details_evaluation_time_ll.setVisibility(View.GONE);
                product_order_details_qr_code_ll.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_cancel_order_tv.setVisibility(View.GONE);
                product_order_details_pay_tv.setVisibility(View.GONE);
                product_order_details_view_logistics_tv.setVisibility(View.GONE);
                product_order_details_scan_code_tv.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                product_order_details_evaluation_tv.setVisibility(View.GONE);
                product_order_details_view_reviews_tv.setVisibility(View.GONE);
                product_order_details_create_time_ll.setVisibility(View.GONE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);
                product_order_details_buy_again_tv.setVisibility(View.VISIBLE);
                product_order_details_cancel_time_ll.setVisibility(View.VISIBLE);
                if (!modeDistribution.equals("0")) {
                    product_order_details_shipping_ll.setVisibility(View.VISIBLE);
                } else {
                    product_order_details_shipping_ll.setVisibility(View.GONE);
                }
                break;
        }
        // The coin row is only switched on here, never off; its text gets a minus sign and yen
        // prefix, so a coin money of "5" reads "-￥5".
        if (orderBean.getCoinMoney().length() != 0) {
            product_order_details_coin_rl.setVisibility(View.VISIBLE);
            product_order_details_coin_tv.setText("-￥" + orderBean.getCoinMoney());
        }
        // Chooses which of the store block and the delivery address block are shown and fills
        // their text. Example: mode "1" shows both blocks, mode "0" hides the address, mode "2"
        // hides the store. A mode outside these three leaves both blocks as they were.
        switch (modeDistribution) {
            case "0":   //店铺自提
                product_order_details_delivery_method_tv.setText("店铺自提");
                product_order_details_store_rl.setVisibility(View.VISIBLE);
                product_order_details_address_rl.setVisibility(View.GONE);
                product_order_details_store_name_tv.setText(orderBean.getAllianceBusinessName());
                product_order_details_name_tv.setText(orderBean.getAllianceBusinessName());
                // Store site and site explanation are joined with no separator between them.
                product_order_details_store_address_tv.setText(orderBean.getStoreSite() + orderBean.getSiteExplain());
                break;
            case "1":   //店铺配送
                product_order_details_delivery_method_tv.setText("店铺配送");
                product_order_details_store_rl.setVisibility(View.VISIBLE);
                product_order_details_address_rl.setVisibility(View.VISIBLE);
                product_order_details_store_name_tv.setText(orderBean.getAllianceBusinessName());
                product_order_details_name_tv.setText(orderBean.getAllianceBusinessName());
                product_order_details_store_address_tv.setText(orderBean.getStoreSite() + orderBean.getSiteExplain());
                product_order_details_user_name_tv.setText(orderBean.getConsignee());
                product_order_details_user_phone_tv.setText(orderBean.getPhone());
                product_order_details_user_address_tv.setText(orderBean.getSite());
                break;
            case "2":   //平台配送
                product_order_details_delivery_method_tv.setText("平台配送");
                product_order_details_store_rl.setVisibility(View.GONE);
                product_order_details_address_rl.setVisibility(View.VISIBLE);
                product_order_details_user_name_tv.setText(orderBean.getConsignee());
                product_order_details_user_phone_tv.setText(orderBean.getPhone());
                product_order_details_user_address_tv.setText(orderBean.getSite());
                // For platform delivery the name line gets a fixed name, not a store name, because
                // no store block is shown.
                product_order_details_name_tv.setText("小圆圈");
                break;
        }
        // Clearing and refilling the shared list in place, then notifying, keeps the adapter in
        // step with mData; replacing the list object would leave the adapter showing the old one.
        mData.clear();
        mData.addAll(orderBean.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();
        // Money and time fields are copied as text from the order; rows hidden by the status
        // switch still receive their text, ready for a later redraw that shows them.
        product_order_details_price_tv.setText("￥" + orderBean.getOrderTotalprice());
        product_order_details_shipping_tv.setText("￥" + orderBean.getFreight());
        product_order_details_coupon_tv.setText("-￥" + orderBean.getCouponMoney());
        product_order_details_real_pay_tv.setText(orderBean.getRealityMoney());
        product_order_details_order_number_tv.setText(orderBean.getOrderNumber());
        product_order_details_create_time_tv.setText(orderBean.getOrderTime());
        product_order_details_pay_time_tv.setText(orderBean.getPaymentTime());
        product_order_details_ship_time_tv.setText(orderBean.getDeliveryTime());
        product_order_details_receipt_time_tv.setText(orderBean.getReceiptTime());
        product_order_details_evaluation_time_tv.setText(orderBean.getEvaluateTime());
        product_order_details_cancel_time_tv.setText(orderBean.getCancelTime());
        product_order_details_finish_time_tv.setText(orderBean.getAccomplishTime());
        // The complaint label depends on the same ifComplain flag that onClick checks, so "0"
        // means the tap opens the new-complaint dialog and any other value fetches the existing
        // complaint.
        if (orderBean.getIfComplain().equals("0")) {
            product_order_details_complaint_tv.setText("投诉");
        } else {
            product_order_details_complaint_tv.setText("查看投诉");
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Builds a new client on each call, with GPS on, high-accuracy mode and the address
        // included in the result.
        mLocationClient = new LocationClient(this);
        LocationClientOption mOption = new LocationClientOption();
        mOption.setOpenGps(true); // 打开gps
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        // Coordinates come back in the Baidu bd09ll system and are forwarded as-is to the store
        // page.
        mOption.setCoorType("bd09ll"); // 设置返回值的坐标类型。
        mOption.setIsNeedAddress(true);
        // A scan span of 0 asks the Baidu SDK for a single fix, so the listener is expected to
        // fire once rather than keep updating.
        mOption.setScanSpan(0);
        mLocationClient.setLocOption(mOption);
        // The listener writes the fix into this activity's latitude and longitude fields.
        ProductOrderDetailsLocationListener mListener = new ProductOrderDetailsLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(mListener);
        // 开启定位
        mLocationClient.start();
    }

    /**
     * Hands the presenter the app-wide component taken from this context; the presenter replies
     * through Message objects that target this view.
     */
    @Override
    public ProductOrderDetailsPresenter obtainPresenter() {
        return new ProductOrderDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator is shown; requests run without any visible progress.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Presenter text is shown as a snackbar; a null message fails the precondition check.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Each what value matches one presenter request: 0 order details, 1 confirm receipt, 2 add to
     * cart, 3 complaint, 4 reminder, 5 cancel, 6 complaint details, 7 service info. Any other
     * value is ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // The only place orderBean is assigned, so every redraw of the screen goes through
            // here.
            case 0: //订单详情
                orderBean = (OrderDetailsData) message.obj;
                setOrderData();
                break;
            // Posts the string on the default EventBus with the tag "UpDataOrder" for any
            // subscriber, then reloads this order so its new status is drawn.
            case 1: //确认收货成功
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                //获取商品订单详情
                mPresenter.getByOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId, modeDistribution);
                break;
            // onClick calls add once per order item, so this toast and event can come once per
            // item.
            case 2: //再次购买
                ArtUtils.makeText(this, "已加入购物车");
                EventBus.getDefault().post("InitShoppingCart", "InitShoppingCart");
                break;
            // Reloading fetches the updated ifComplain flag, which turns the button label into
            // "查看投诉" after a successful complaint.
            case 3: //投诉
                ArtUtils.makeText(this, "投诉成功，等待平台处理");
                //获取商品订单详情
                mPresenter.getByOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId, modeDistribution);
                break;
            // The order does not change on a reminder, so only a toast is shown and nothing is
            // reloaded.
            case 4: //催单
                ArtUtils.makeText(this, "催单成功，等待商家发货");
                break;
            // Same event and reload as case 1; the redraw then follows whatever status the server
            // now reports, normally the cancelled case.
            case 5: //取消订单成功
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                mPresenter.getByOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId, modeDistribution);
                break;
            // Opens a read-only dialog with the user's complaint and the platform's reply.
            case 6: //获取投诉信息
                GetComplainBean getComplainBean = (GetComplainBean) message.obj;
                showComplainDetailsDialog(getComplainBean);
                break;
            // Only stored; it is read later when the call button is tapped for platform delivery.
            case 7: //获取平台信息成功
                serviceMessageBean = (ServiceMessageBean) message.obj;
                break;
        }
    }

    /**
     * Only views registered in initListener reach this switch. Some cases check orderBean for null
     * and others use it directly, so those are only reached once an order has loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_order_details_store_rl:
                // Opens the store page with the latitude and longitude fields, which may still be
                // empty strings.
                if (orderBean != null) startActivity(new Intent(this, StoreDetailsActivity.class)
                        .putExtra("storeId", orderBean.getAllianceBusinessId())
                        .putExtra("latitude", latitude)
                        .putExtra("longitude", longitude));
                break;
            case R.id.title_back_img:   //返回
                finish();
                break;
            // Does not cancel directly; cancelOrder is only sent from the confirm button in the
            // dialog.
            case R.id.product_order_details_cancel_order_tv:    //取消订单
                showCancelDialog();
                break;
            // Opens a one-to-one chat using the shop's IM id from the order.
            case R.id.product_order_details_contact_seller_rl:   //联系卖家
                //打开和卖家的聊天界面
                if (orderBean != null) ChatActivity.startC2CChat(this, orderBean.getShopImId());
                break;
            // Passes the actual paid amount as both price and discountPrice, plus the order's
            // sign, id, delivery mode and order time; "from" = "orderDetails" tells the payment
            // screen where it was opened from.
            case R.id.product_order_details_pay_tv: //去付款
                startActivity(new Intent(this, OrderPaymentActivity.class)
                        .putExtra("productType", "0")
                        .putExtra("from", "orderDetails") //从订单详情来到支付详情
                        .putExtra("price", orderBean.getRealityMoney()) //实付金额
                        .putExtra("discountPrice", orderBean.getRealityMoney()) //实付金额
                        .putExtra("sign", orderBean.getSign()) //签名
                        .putExtra("modeDistribution", orderBean.getModeDistribution()) //配送方式
                        .putExtra("orderId", orderBean.getId()) //订单id
                        .putExtra("orderTime", orderBean.getOrderTime()) //下单时间
                        .putExtra("type", "1")); //传入类型
                break;
            // Hands the waybill number and logistics company (name and pinyin form) to the
            // logistics screen.
            case R.id.product_order_details_view_logistics_tv:  //查看物流
                startActivity(new Intent(this, ViewLogisticsActivity.class)
                        .putExtra("waybillNumber", orderBean.getWaybillNumber())
                        .putExtra("logisticsCompanyPinYin", orderBean.getLogisticsCompanyPinYin())
                        .putExtra("logisticsCompany", orderBean.getLogisticsCompany()));
                break;
            // The QR image and the scan button both open the same pickup QR dialog.
            case R.id.product_order_details_qr_code_iv:
            case R.id.product_order_details_scan_code_tv:   //扫码取货
                showQrCodeDialog();
                break;
            // Does not confirm directly; affirmOrder is only sent from the confirm button in the
            // dialog.
            case R.id.product_order_details_confirm_receipt_tv: //确认收货
                showConfirmDialog();
                break;
            // Sends the whole order object as an extra, which requires OrderDetailsData to be
            // Serializable or Parcelable for this putExtra overload.
            case R.id.product_order_details_evaluation_tv:  //评价
                startActivity(new Intent(this, ProductEvaluationActivity.class)
                        .putExtra("orderDetailsData", orderBean).putExtra("type", "0"));
                break;
            // Sends one add-to-cart request per order item, using that item's skuId, count and
            // productId, so an order with 3 items makes 3 requests.
            case R.id.product_order_details_buy_again_tv:   //再次购买
                for (int i = 0; i < orderBean.getOrderDetails().size(); i++) {
                    mPresenter.add(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            orderBean.getOrderDetails().get(i).getSkuId(), orderBean.getOrderDetails().get(i).getCount(),
                            orderBean.getOrderDetails().get(i).getProductId());
                }
                break;
            // A new complaint dialog when ifComplain is "0", otherwise fetches the existing
            // complaint, which comes back in case 6.
            case R.id.product_order_details_complaint_tv:   //投诉
                if (orderBean.getIfComplain().equals("0")) {
                    showComplaintDialog();
                } else {
                    mPresenter.getComplain(Message.obtain(this, "msg"), orderId);
                }
                break;
            // Only needs the order id; the review screen loads the rest itself.
            case R.id.product_order_details_view_reviews_tv:    //查看评价
                startActivity(new Intent(this, ViewReviewsActivity.class).putExtra("orderId", orderId));
                break;
            // Platform delivery ("2") calls the platform number from case 7 and silently does
            // nothing before that arrives; other modes call the store phone from the loaded order.
            case R.id.product_order_details_call_phone_rl:   //拨打电话
                if (modeDistribution.equals("2")) {
                    //打开电话软件
                    if (serviceMessageBean != null) {
                        SystemManager.callPhone(this, serviceMessageBean.getServicePhone());
                    }
                } else {
                    //打开电话软件
                    if (orderBean != null) SystemManager.callPhone(this, orderBean.getStorePhone());
                }
                break;
            // Sends the reminder straight away with no confirmation; the result arrives as case 4.
            case R.id.product_order_details_reminders_tv: //催单
                mPresenter.reminder(Message.obtain(this, "msg"), orderId);
                break;
        }
    }

    /**
     * 扫码取货弹框
     */
    private void showQrCodeDialog() {
        // The QR code encodes the order number at 480 by 480 pixels, with null as the last
        // argument, and is shown in a cancelable dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View codeV = LayoutInflater.from(this).inflate(R.layout.dialog_qr_code, null);
        //设置各个View
        builder.setView(codeV);
        builder.setCancelable(true);
        ImageView codeIv = codeV.findViewById(R.id.dialog_qr_code_iv);
        codeIv.setImageBitmap(CodeCreator.createQRCode(orderBean.getOrderNumber(), 480, 480, null));
        //显示Dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 确认收货弹框
     */
    private void showConfirmDialog() {
        // Reuses the hotline dialog layout with its title, body and confirm text replaced; outside
        // taps and the cancel button only close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View confirmV = LayoutInflater.from(this).inflate(R.layout.dialog_consumer_hotline, null);
        //设置各个View
        builder.setView(confirmV);
        builder.setCancelable(true);
        TextView title_tv = confirmV.findViewById(R.id.consumer_title_tv);
        TextView hotline_tv = confirmV.findViewById(R.id.consumer_hotline_tv);
        TextView cancel_tv = confirmV.findViewById(R.id.cancel_tv);
        TextView determine_tv = confirmV.findViewById(R.id.determine_tv);
        title_tv.setText("提示");
        hotline_tv.setText("确定要收货？");
        determine_tv.setText("确定");
        //创建Dialog
        AlertDialog dialog = builder.create();
        // The dialog is created before the listeners are set so that both buttons can cancel it;
        // confirming sends affirmOrder first and then closes the dialog.
        determine_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认收货
                mPresenter.affirmOrder(Message.obtain(ProductOrderDetailsActivity.this, "msg"), orderId);
                dialog.cancel();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 取消订单弹框
     */
    private void showCancelDialog() {
        // Same reused layout and order as the confirm dialog; cancelOrder is only sent from the
        // confirm button, and its result comes back as case 5.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View cancelV = LayoutInflater.from(this).inflate(R.layout.dialog_consumer_hotline, null);
        //设置各个View
        builder.setView(cancelV);
        builder.setCancelable(true);
        TextView title_tv = cancelV.findViewById(R.id.consumer_title_tv);
        TextView hotline_tv = cancelV.findViewById(R.id.consumer_hotline_tv);
        TextView cancel_tv = cancelV.findViewById(R.id.cancel_tv);
        TextView determine_tv = cancelV.findViewById(R.id.determine_tv);
        title_tv.setText("提示");
        hotline_tv.setText("确定取消？");
        determine_tv.setText("确定");
        //创建Dialog
        AlertDialog dialog = builder.create();
        determine_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                mPresenter.cancelOrder(Message.obtain(ProductOrderDetailsActivity.this, "msg"), orderId);
                dialog.cancel();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 投诉弹框View
     */
    private void showComplaintDialog() {
        // The dialog is shown before its buttons get listeners, which still work because listeners
        // are read when a tap happens.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View complaintV = LayoutInflater.from(this).inflate(R.layout.dialog_complaint, null);
        //设置各个View
        builder.setView(complaintV);
        builder.setCancelable(true);
        EditText edt = complaintV.findViewById(R.id.dialog_complaint_edt);
        Button cancel = complaintV.findViewById(R.id.dialog_complaint_cancel_tv);
        Button sure = complaintV.findViewById(R.id.dialog_complaint_sure_tv);
        //显示Dialog
        AlertDialog dialog = builder.create();
        dialog.show();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edt.getText().toString().trim();
                // Empty or all-whitespace input gets a toast and the dialog stays open so the user
                // can type a reason.
                if (content == null || content.equals("")) {
                    ArtUtils.makeText(ProductOrderDetailsActivity.this, "请填写投诉原因");
                    return;
                }
                // The trimmed text is sent with the order id and "0"; the dialog closes right
                // after the request goes out, before the reply in case 3.
                mPresenter.addComplaint(Message.obtain(ProductOrderDetailsActivity.this, "msg"), content, orderId, "0");
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 我的投诉弹框View
     */
    private void showComplainDetailsDialog(GetComplainBean getComplainBean) {
        // Fills the two text views from the fetched complaint: the user's reason and the
        // platform's rejection reason. The close icon dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View complainV = LayoutInflater.from(this).inflate(R.layout.dialog_complain, null);
        //设置各个View
        builder.setView(complainV);
        builder.setCancelable(true);
        TextView user_tv = complainV.findViewById(R.id.dialog_complain_user_tv);
        TextView platform_tv = complainV.findViewById(R.id.dialog_complain_platform_tv);
        ImageView close_iv = complainV.findViewById(R.id.dialog_complain_close_iv);
        user_tv.setText(getComplainBean.getComplaintCause());
        platform_tv.setText(getComplainBean.getReasonRejection());
        //显示Dialog
        AlertDialog dialog = builder.create();
        dialog.show();
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取位置回调监听
     */
    public class ProductOrderDetailsLocationListener extends BDAbstractLocationListener {

        /**
         * Runs on each fix the client delivers; a null location is ignored so the previous values
         * stay.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            //获取纬度信息
            latitude = "" + location.getLatitude();
            //获取经度信息
            longitude = "" + location.getLongitude();
        }
    }

    /**
     * Made while the activity object is being built, so it posts to that thread's looper; it
     * drives the payment countdown ticks.
     */
    Handler handler = new Handler();

    //订单超时后提示并关闭页面
    Handler finishHandler = new Handler() {
        // Any message it receives shows the timeout toast and closes the page; the countdown sends
        // one when recLen reaches 0.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ArtUtils.makeText(ProductOrderDetailsActivity.this, "订单已超时");
            finish();
        }
    };

    //待付款倒计时，每秒执行一次
    Runnable runnable = new Runnable() {
        // Example: with recLen at 3 the ticks show 2, 1 and 0. At 0 no further tick is posted and
        // the finish message is sent. The text is only updated while the page is not finishing.
        @Override
        public void run() {
            recLen--;
            //页面未关闭时才更新倒计时
            if (!ProductOrderDetailsActivity.this.isFinishing()) {
                //设置倒计时
                product_order_details_time_tv.setText("待付款剩余时间: " + TimeUtil.formatTimeS(recLen));
            }
            // Each tick schedules the next one only while time remains, so the chain stops itself.
            if (recLen > 0) {
                handler.postDelayed(this, 1000);
            }
            // Only an exact 0 sends the finish message, so it is sent once when the count reaches
            // zero.
            if (recLen == 0) {
                finishHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Reloads the order when coming back to this page, so changes made on screens opened from
     * here, such as payment or evaluation, are drawn.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //获取商品订单详情
        mPresenter.getByOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId, modeDistribution);
    }

    /**
     * Removes pending countdown ticks and queued finish messages before the activity is destroyed,
     * so neither one runs against a dead page.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        finishHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
