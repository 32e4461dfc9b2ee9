/*
 * Shows one service order and lets the user act on it. initData reads the order id from the intent
 * and asks the presenter for the order. When an OrderBean comes back in handleMessage,
 * setOrderData picks the visible buttons and time rows from the status string and fills the item
 * list, the consumption records and the use counts. Clicks open dialogs or other screens, or call
 * the presenter, and several presenter replies reload the order. While an order is unpaid, a
 * Runnable counts recLen down once a second and finishHandler closes the screen at zero. A single
 * Baidu location fix fills the coordinates passed to the store screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.evvatec.mvpart.small_circle.mvp.model.entity.ConsumptionsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ServiceOrderDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.OrderDetailsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.ServiceExpensesRecordAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.evvatec.mvpart.small_circle.util.LocationUtil;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/*

服务订单详情
 */
public class ServiceOrderDetailsActivity extends BaseActivity<ServiceOrderDetailsPresenter> implements IView, View.OnClickListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    /**
     * Back arrow in the title bar; onClick finishes the activity when it is tapped.
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    /**
     * Store header row; tapping it opens the store details screen with the current coordinates.
     */
    @BindView(R.id.service_order_details_store_ll)
    LinearLayout service_order_details_store_ll;
    @BindView(R.id.service_order_details_store_name_tv)
    TextView service_order_details_store_name_tv;
    @BindView(R.id.service_order_details_store_address_tv)
    TextView service_order_details_store_address_tv;
    @BindView(R.id.service_order_details_rv)
    RecyclerView service_order_details_rv;
    @BindView(R.id.service_order_details_price_tv)
    TextView service_order_details_price_tv;
    @BindView(R.id.service_order_details_coupon_rl)
    RelativeLayout service_order_details_coupon_rl;
    @BindView(R.id.service_order_details_coupon_tv)
    TextView service_order_details_coupon_tv;
    @BindView(R.id.service_order_details_reality_money_tv)
    TextView service_order_details_reality_money_tv;
    @BindView(R.id.service_order_details_order_num_tv)
    TextView service_order_details_order_num_tv;
    @BindView(R.id.service_order_details_order_time_tv)
    TextView service_order_details_order_time_tv;
    @BindView(R.id.service_order_details_qr_code_iv)
    ImageView service_order_details_qr_code_iv;
    /**
     * Row that dials the store phone number taken from the loaded order.
     */
    @BindView(R.id.service_order_details_class_phone_rl)
    RelativeLayout service_order_details_class_phone_rl;
    /**
     * Row that opens a one-to-one chat with the shop's IM id from the loaded order.
     */
    @BindView(R.id.service_order_details_contact_seller_rl)
    RelativeLayout service_order_details_contact_seller_rl;
    @BindView(R.id.service_order_details_pay_tv)
    TextView service_order_details_pay_tv;
    @BindView(R.id.service_order_details_scan_code_tv)
    TextView service_order_details_scan_code_tv;
    @BindView(R.id.service_order_details_cancel_order_tv)
    TextView service_order_details_cancel_order_tv;
    @BindView(R.id.service_order_details_confirm_receipt_tv)
    TextView service_order_details_confirm_receipt_tv;
    @BindView(R.id.service_order_details_evaluation_tv)
    TextView service_order_details_evaluation_tv;
    @BindView(R.id.service_order_details_view_reviews_tv)
    TextView service_order_details_view_reviews_tv;
    @BindView(R.id.service_order_details_status_iv)
    ImageView service_order_details_status_iv;
    @BindView(R.id.service_order_details_status_tv)
    TextView service_order_details_status_tv;
    /**
     * Bound to the tips view rather than a time view: it shows the live countdown while the order
     * is unpaid and a fixed status sentence for the other statuses.
     */
    @BindView(R.id.service_order_details_tips_tv)
    TextView service_order_details_time_tv;
    @BindView(R.id.service_order_details_pay_time_tv)
    TextView service_order_details_pay_time_tv;
    @BindView(R.id.service_order_details_cancel_time_tv)
    TextView service_order_details_cancel_time_tv;
    @BindView(R.id.service_order_details_finish_time_tv)
    TextView service_order_details_finish_time_tv;
    /**
     * Filled with the evaluate time, but setOrderData keeps its row hidden in every status branch.
     */
    @BindView(R.id.service_order_details_evaluate_time_tv)
    TextView service_order_details_evaluation_time_tv;
    @BindView(R.id.service_order_details_buy_again_tv)
    TextView service_order_details_buy_again_tv;
    @BindView(R.id.service_order_details_complaint_tv)
    TextView service_order_details_complaint_tv;
    @BindView(R.id.service_order_details_expenses_record_rv)
    RecyclerView service_order_details_expenses_record_rv;
    /**
     * Shown only when the order has more than two consumption records; tapping it expands the
     * record list to the full set.
     */
    @BindView(R.id.service_order_details_check_more_tv)
    TextView service_order_details_check_more_tv;
    @BindView(R.id.service_order_details_all_num_tv)
    TextView service_order_details_all_num_tv;
    @BindView(R.id.service_order_details_last_num_tv)
    TextView service_order_details_last_num_tv;
    @BindView(R.id.service_order_details_used_tv)
    TextView service_order_details_used_tv;
    @BindView(R.id.service_order_details_pay_time_ll)
    LinearLayout service_order_details_pay_time_ll;
    @BindView(R.id.service_order_details_cancel_time_ll)
    LinearLayout service_order_details_cancel_time_ll;
    @BindView(R.id.service_order_details_finish_time_ll)
    LinearLayout service_order_details_finish_time_ll;
    @BindView(R.id.service_order_details_evaluate_time_ll)
    LinearLayout service_order_details_evaluate_time_ll;
    @BindView(R.id.service_order_details_consumption_ll)
    LinearLayout service_order_details_consumption_ll;
    @BindView(R.id.service_order_details_order_time_ll)
    LinearLayout service_order_details_order_time_ll;
    /**
     * Container for the action buttons; each status branch makes it visible and then toggles the
     * single buttons inside it.
     */
    @BindView(R.id.service_order_details_operating_ll)
    LinearLayout service_order_details_operating_ll;
    @BindView(R.id.service_order_details_name_tv)
    TextView service_order_details_name_tv;

    /**
     * Backing list owned by orderDetailsAdapter; it is refilled in place, so the adapter keeps
     * seeing the same list instance.
     */
    private List<OrderDetailsBean> mData = new ArrayList<>();
    /**
     * Backing list for serviceExpensesRecordAdapter; it holds either the first two consumption
     * records or all of them.
     */
    private List<ConsumptionsBean> mRecords = new ArrayList<>();

    private OrderDetailsAdapter orderDetailsAdapter;
    private ServiceExpensesRecordAdapter serviceExpensesRecordAdapter;

    /**
     * Stays null until the first reply with code 0 reaches handleMessage; the click branches that
     * read it directly rely on that reply having arrived.
     */
    private OrderBean orderBean;
    /**
     * Replaced in initData by the intent extra; it is used for every reload, cancel, confirm,
     * complaint and review request.
     */
    private String orderId = "";
    private String modeDistribution = "";

    /**
     * 未支付的时候显示倒计时
     */
    private int recLen = 24 * 60 * 60;

    // 定位
    private LocationClient mLocationClient;
    /**
     * Coordinates kept as strings; they stay empty until the location listener receives a fix, and
     * they are forwarded as they are to the store screen.
     */
    private String latitude = "";
    private String longitude = "";


    /**
     * The base activity inflates this layout before it calls initData, so the bound views exist by
     * then.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_service_order_details;
    }

    /**
     * Runs once at creation: it wires the two lists to their adapters, starts the order request,
     * starts or requests location, and then attaches the click listeners.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the caller did not put this key, and that null would
        // then be sent with each request.
        orderId = getIntent().getStringExtra("orderId");
        modeDistribution = getIntent().getStringExtra("modeDistribution");
        title_center_text.setText("订单详情");
        title_back_img.setVisibility(View.VISIBLE);

        // Both lists get a vertical LinearLayoutManager before their adapters are set.
        ArtUtils.configRecyclerView(service_order_details_rv, new LinearLayoutManager(this));
        ArtUtils.configRecyclerView(service_order_details_expenses_record_rv, new LinearLayoutManager(this));

        serviceExpensesRecordAdapter = new ServiceExpensesRecordAdapter(mRecords);
        service_order_details_expenses_record_rv.setAdapter(serviceExpensesRecordAdapter);

        orderDetailsAdapter = new OrderDetailsAdapter(mData, this);
        service_order_details_rv.setAdapter(orderDetailsAdapter);

        // The message carries this view as its target, so the presenter's answer arrives later in
        // handleMessage with code 0. This call also needs a logged-in user for the id.
        mPresenter.getServeOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);

        // When location permission is already granted, the fix starts at once. Otherwise the
        // request result goes through onRequestPermissionsResult, and onPermissionsGranted starts
        // the fix.
        if (LocationUtil.hasPermissions(this)) {
            initLocation();
        } else {
            LocationUtil.requestPermissions(this);
        }

        // Listeners are attached after the adapters and the request, and all clicks go through
        // onClick below.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        service_order_details_view_reviews_tv.setOnClickListener(this);
        service_order_details_evaluation_tv.setOnClickListener(this);
        service_order_details_cancel_order_tv.setOnClickListener(this);
        service_order_details_pay_tv.setOnClickListener(this);
        service_order_details_scan_code_tv.setOnClickListener(this);
        service_order_details_confirm_receipt_tv.setOnClickListener(this);
        service_order_details_evaluation_tv.setOnClickListener(this);
        service_order_details_view_reviews_tv.setOnClickListener(this);
        service_order_details_buy_again_tv.setOnClickListener(this);
        service_order_details_complaint_tv.setOnClickListener(this);
        service_order_details_qr_code_iv.setOnClickListener(this);
        service_order_details_store_ll.setOnClickListener(this);
        service_order_details_check_more_tv.setOnClickListener(this);
        service_order_details_class_phone_rl.setOnClickListener(this);
        service_order_details_contact_seller_rl.setOnClickListener(this);

    }

    /**
     * Renders orderBean into the views. Call it only after orderBean is set, because every line
     * here dereferences it, and most getters used must return non-null values.
     */
    private void setOrderData() {

        // Status codes are strings. A null status throws, because a switch on a null String throws
        // NullPointerException. An unknown code falls to default, which changes no visibility, but
        // the shared filling below still runs.
        switch (orderBean.getStatus()) {
            case "0": // 待付款
                service_order_details_status_tv.setText("待付款");
                // The countdown starts only when an order time is present; without one, the tips
                // text stays as it was.
                if (orderBean.getOrderTime() != null && !orderBean.getOrderTime().equals("")) {
                    String time = TimeUtil.getTime();
                    // Remaining seconds are the 24-hour window plus the order timestamp minus the
                    // current one. Both TimeUtil results must be numeric strings in seconds.
                    // Example: an order placed 3600 seconds ago gives 86400 + t - (t + 3600) =
                    // 82800.
                    recLen = 24 * 60 * 60 + Integer.parseInt(TimeUtil.getTime(orderBean.getOrderTime(), "yyyy-MM-dd HH:mm:ss")) - Integer.parseInt(time);
                    // Removing any pending tick before posting means repeated reloads (onRestart,
                    // replies after actions) keep one countdown chain, so the timer cannot run
                    // faster than once a second.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1000);
                }
                service_order_details_status_iv.setImageResource(R.mipmap.icon_dfk_details);
                service_order_details_operating_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_order_tv.setVisibility(View.VISIBLE);
                service_order_details_pay_tv.setVisibility(View.VISIBLE);
                service_order_details_order_time_ll.setVisibility(View.VISIBLE);
                service_order_details_scan_code_tv.setVisibility(View.GONE);
                service_order_details_complaint_tv.setVisibility(View.GONE);
                service_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                service_order_details_evaluation_tv.setVisibility(View.GONE);
                service_order_details_view_reviews_tv.setVisibility(View.GONE);
                service_order_details_buy_again_tv.setVisibility(View.GONE);
                service_order_details_pay_time_ll.setVisibility(View.GONE);
                service_order_details_consumption_ll.setVisibility(View.GONE);
                service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                service_order_details_cancel_time_ll.setVisibility(View.GONE);
                service_order_details_finish_time_ll.setVisibility(View.GONE);

                break;
            // Codes 1 and 2 share one layout. Here the countdown stops, a buy-again and complaint
            // button appear, and the evaluate or view-reviews button depends on the evaluation
            // type.
            case "1": // 已付款
            case "2":
                // Stopping the tick here keeps a countdown started while the order was unpaid from
                // overwriting the status text or closing the screen.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                service_order_details_status_tv.setText("已付款");
                service_order_details_time_tv.setText("您的订单已付款，快去线下享受服务吧！");
                service_order_details_status_iv.setImageResource(R.mipmap.icon_yfk);

                service_order_details_operating_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_order_tv.setVisibility(View.GONE);
                service_order_details_pay_tv.setVisibility(View.GONE);
                service_order_details_scan_code_tv.setVisibility(View.GONE);
                service_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                service_order_details_buy_again_tv.setVisibility(View.VISIBLE);

                service_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                service_order_details_complaint_tv.setVisibility(View.VISIBLE);
                service_order_details_consumption_ll.setVisibility(View.VISIBLE);
                service_order_details_order_time_ll.setVisibility(View.VISIBLE);

                service_order_details_cancel_time_ll.setVisibility(View.GONE);
                service_order_details_finish_time_ll.setVisibility(View.GONE);
                // 评价 1已评价
                if (orderBean.getEvaluationType().equals("1")) {
                    service_order_details_evaluation_tv.setVisibility(View.GONE);
                    service_order_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                } else {
                    service_order_details_evaluation_tv.setVisibility(View.VISIBLE);
                    service_order_details_view_reviews_tv.setVisibility(View.GONE);
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                }

                break;
            // Codes 3 and 4 render the same way: the in-service status text and the scan-code
            // button that shows the order QR code. Buy-again stays hidden here.
            case "3":
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                service_order_details_status_tv.setText("消费中");
                service_order_details_time_tv.setText("您的订单已付款，快去线下享受服务吧！");
                service_order_details_status_iv.setImageResource(R.mipmap.icon_yfk);

                service_order_details_operating_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_order_tv.setVisibility(View.GONE);
                service_order_details_pay_tv.setVisibility(View.GONE);
                service_order_details_scan_code_tv.setVisibility(View.VISIBLE);
                service_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                service_order_details_buy_again_tv.setVisibility(View.GONE);

                service_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                service_order_details_complaint_tv.setVisibility(View.VISIBLE);
                service_order_details_consumption_ll.setVisibility(View.VISIBLE);
                service_order_details_order_time_ll.setVisibility(View.VISIBLE);

                service_order_details_cancel_time_ll.setVisibility(View.GONE);
                service_order_details_finish_time_ll.setVisibility(View.GONE);

                // An evaluation type of "1" means already evaluated, so view reviews replaces the
                // evaluate button. The getter must not return null, because equals is called on
                // its result.
                if (orderBean.getEvaluationType().equals("1")) {
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                    service_order_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                } else {
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                    service_order_details_evaluation_tv.setVisibility(View.VISIBLE);
                    service_order_details_view_reviews_tv.setVisibility(View.GONE);

                }

                break;
            case "4": // 消费中
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                service_order_details_status_tv.setText("消费中");
                service_order_details_time_tv.setText("您的订单已付款，快去线下享受服务吧！");
                service_order_details_status_iv.setImageResource(R.mipmap.icon_yfk);

                service_order_details_operating_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_order_tv.setVisibility(View.GONE);
                service_order_details_pay_tv.setVisibility(View.GONE);
                service_order_details_scan_code_tv.setVisibility(View.VISIBLE);
                service_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                service_order_details_buy_again_tv.setVisibility(View.GONE);

                service_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                service_order_details_complaint_tv.setVisibility(View.VISIBLE);
                service_order_details_consumption_ll.setVisibility(View.VISIBLE);
                service_order_details_order_time_ll.setVisibility(View.VISIBLE);

                service_order_details_cancel_time_ll.setVisibility(View.GONE);
                service_order_details_finish_time_ll.setVisibility(View.GONE);

                if (orderBean.getEvaluationType().equals("1")) {
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                    service_order_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                } else {
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                    service_order_details_evaluation_tv.setVisibility(View.VISIBLE);
                    service_order_details_view_reviews_tv.setVisibility(View.GONE);

                }

                break;
            // Only this status shows the finish-time row, next to payment time, buy again and
            // complaint.
            case "5": // 交易成功
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                service_order_details_status_tv.setText("交易成功");
                service_order_details_time_tv.setText("订单已经交易成功");
                service_order_details_status_iv.setImageResource(R.mipmap.icon_jycg);

                service_order_details_operating_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_order_tv.setVisibility(View.GONE);
                service_order_details_pay_tv.setVisibility(View.GONE);
                service_order_details_scan_code_tv.setVisibility(View.GONE);
                service_order_details_confirm_receipt_tv.setVisibility(View.GONE);

                service_order_details_cancel_time_ll.setVisibility(View.GONE);
                service_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                service_order_details_complaint_tv.setVisibility(View.VISIBLE);
                service_order_details_buy_again_tv.setVisibility(View.VISIBLE);
                service_order_details_consumption_ll.setVisibility(View.VISIBLE);
                service_order_details_order_time_ll.setVisibility(View.VISIBLE);

                service_order_details_finish_time_ll.setVisibility(View.VISIBLE);


                if (orderBean.getEvaluationType().equals("1")) {
                    service_order_details_evaluation_tv.setVisibility(View.GONE);
                    service_order_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                } else {
                    service_order_details_evaluation_tv.setVisibility(View.VISIBLE);
                    service_order_details_view_reviews_tv.setVisibility(View.GONE);
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                }
                break;
            // A cancelled order hides payment, consumption, complaint and order-time rows and
            // shows the cancel time, with buy again as the only action left.
            case "6":  // 已取消
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                service_order_details_status_tv.setText("已取消");
                service_order_details_time_tv.setText("订单已取消");
                service_order_details_status_iv.setImageResource(R.mipmap.ionc_yqx);

                service_order_details_pay_time_ll.setVisibility(View.GONE);
                service_order_details_consumption_ll.setVisibility(View.GONE);
                service_order_details_complaint_tv.setVisibility(View.GONE);

                service_order_details_operating_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_order_tv.setVisibility(View.GONE);
                service_order_details_pay_tv.setVisibility(View.GONE);

                service_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                service_order_details_evaluation_tv.setVisibility(View.GONE);

                service_order_details_view_reviews_tv.setVisibility(View.GONE);
                service_order_details_scan_code_tv.setVisibility(View.GONE);
                service_order_details_order_time_ll.setVisibility(View.GONE);
                service_order_details_finish_time_ll.setVisibility(View.GONE);
                service_order_details_buy_again_tv.setVisibility(View.VISIBLE);

                service_order_details_cancel_time_ll.setVisibility(View.VISIBLE);
                service_order_details_evaluate_time_ll.setVisibility(View.GONE);


                break;
            default:
                break;
        }

        // Clearing and refilling the same list, then notifying, updates the adapter that was
        // handed this instance in initData. Assigning a new list would leave the adapter showing
        // the old one.
        mData.clear();
        mData.addAll(orderBean.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();

        service_order_details_store_name_tv.setText(orderBean.getAllianceBusinessName());
        service_order_details_name_tv.setText(orderBean.getAllianceBusinessName());
        // Both parts are joined directly. String concatenation prints a null part as the text
        // "null".
        service_order_details_store_address_tv.setText(orderBean.getStoreSite() + orderBean.getSiteExplain());
        service_order_details_price_tv.setText("￥" + orderBean.getOrderTotalprice());
        // The coupon amount is shown with a minus sign; the amount actually paid is shown
        // separately below.
        service_order_details_coupon_tv.setText("-￥" + orderBean.getCouponMoney());

        service_order_details_reality_money_tv.setText(orderBean.getRealityMoney());
        service_order_details_order_num_tv.setText(orderBean.getOrderNumber());
        service_order_details_order_time_tv.setText(orderBean.getOrderTime());
        service_order_details_pay_time_tv.setText(orderBean.getPaymentTime());
        service_order_details_evaluation_time_tv.setText(orderBean.getEvaluateTime());
        service_order_details_cancel_time_tv.setText(orderBean.getCancelTime());
        service_order_details_finish_time_tv.setText(orderBean.getAccomplishTime());
        mRecords.clear();
        // At most two records are shown at first. Example: with 5 records, the loop below copies
        // indexes 0 and 1 and the check-more button appears; with 2 or fewer, or none, all of them
        // are copied and the button is hidden.
        if (orderBean.getServeConsumptions() == null || orderBean.getServeConsumptions().size() <= 2) {
            service_order_details_check_more_tv.setVisibility(View.GONE);
            if (orderBean.getServeConsumptions() != null) mRecords.addAll(orderBean.getServeConsumptions());
        } else {
            service_order_details_check_more_tv.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                mRecords.add(orderBean.getServeConsumptions().get(i));
            }
        }
        serviceExpensesRecordAdapter.notifyDataSetChanged();

        // Used count is the sum of every record's consumption number, counted across all records
        // and not just the shown ones. Each number must parse as an int, or parseInt throws
        // NumberFormatException.
        int usedNum = 0;
        for (int i = 0; orderBean.getServeConsumptions() != null && i < orderBean.getServeConsumptions().size(); i++) {
            usedNum = usedNum + Integer.parseInt(orderBean.getServeConsumptions().get(i).getConsumptionNumber());
        }

        // The three counters are filled only when getNumber is non-empty, while the total itself
        // is read from getServers.
        if (orderBean.getNumber() != null && !orderBean.getNumber().equals("")) {

            // Example: servers "10" with records of 2 and 3 gives used 5 and remaining 10 - 5 = 5,
            // shown as "5次".
            int lastNum = Integer.parseInt(orderBean.getServers()) - usedNum;

            service_order_details_all_num_tv.setText(orderBean.getServers() + "次");
            service_order_details_last_num_tv.setText(lastNum + "次");
            service_order_details_used_tv.setText(usedNum + "次");

        }

        // "0" means no complaint has been filed yet, so the button offers to file one. Any other
        // value makes it open the existing complaint, and onClick uses the same test.
        if (orderBean.getIfComplain().equals("0")) {
            service_order_details_complaint_tv.setText("投诉");
        } else {
            service_order_details_complaint_tv.setText("查看投诉");
        }

    }

    /**
     * Builds a new client on each call and requests a single high-accuracy fix in bd09ll
     * coordinates. The result arrives asynchronously in the inner listener, which writes the
     * fields.
     */
    private void initLocation() {

        mLocationClient = new LocationClient(this);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置高精度定位模式
        option.setCoorType("bd09ll"); //设置返回经纬度坐标类型
        option.setIsNeedAddress(true); //需要地址信息
        option.setScanSpan(0); //仅定位一次
        //设置locationClientOption
        mLocationClient.setLocOption(option);

        //注册LocationListener监听器
        ServiceOrderDetailsLocationListener myLocationListener = new ServiceOrderDetailsLocationListener();
        // The listener only stores the coordinates; nothing is redrawn when they change.
        mLocationClient.registerLocationListener(myLocationListener);
        //开始定位
        mLocationClient.start();
    }

    /**
     * Forwarding to EasyPermissions is what turns the system result into the onPermissionsGranted
     * or onPermissionsDenied callbacks below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Starts location only after the grant, because initData skips it when permission was missing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initLocation();
    }

    /**
     * On denial nothing happens, so latitude and longitude stay empty strings for the store
     * screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * The presenter is built from the app-wide component taken from this context.
     */
    @Override
    public ServiceOrderDetailsPresenter obtainPresenter() {

        return new ServiceOrderDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * The loading hooks are intentionally empty, so requests run without a progress indicator on
     * this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Snackbar text for presenter messages; a null message fails the precondition check.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    /**
     * Presenter replies are dispatched on message.what. Code 0 carries an OrderBean, code 6
     * carries a GetComplainBean, and the other codes only trigger toasts, broadcasts or a reload.
     */
    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Keeps the new order and redraws everything from it, and this also restarts or
                // stops the countdown as the status requires.
                orderBean = (OrderBean) message.obj;
                setOrderData();
                break;
            case 1:
                // Posts an UpDataOrder event for other subscribers on the event bus, then fetches
                // this order again so its new status is rendered.
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                mPresenter.getServeOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);
                break;
            case 2:
                // The buy-again loop sends one add request per item, so this toast and event can
                // fire once for each item line.
                ArtUtils.makeText(this, "已加入购物车");
                EventBus.getDefault().post("InitShoppingCart", "InitShoppingCart");
                break;
            case 3:
                // After a complaint is filed, reloading brings back the complaint flag, so the
                // button switches to view complaint.
                ArtUtils.makeText(this, "投诉成功，等待平台处理");
                mPresenter.getServeOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);
                break;
            case 4:
                // Shows only a toast; neither the order nor the views are changed by this code.
                ArtUtils.makeText(this, "催单成功，等待商家发货");
                break;
            case 5:
                // Does the same as code 1: it broadcasts UpDataOrder and reloads the order.
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                mPresenter.getServeOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);
                break;
            case 6:
                // Carries the stored complaint, which is shown read-only in a dialog.
                GetComplainBean getComplainBean = (GetComplainBean) message.obj;
                showComplainDetailsDialog(getComplainBean);

                break;
        }

    }

    /**
     * Single click handler for every listener set in initListener, chosen by view id. Only the
     * store, phone and chat branches check orderBean for null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.service_order_details_view_reviews_tv:
                // Reviews are looked up by order id alone, so this works before the order has
                // loaded.
                startActivity(new Intent(this, ViewReviewsActivity.class)
                        .putExtra("orderId", orderId));
                break;
            case R.id.service_order_details_evaluation_tv:
                // Passes the whole order to the evaluation screen with type "1".
                startActivity(new Intent(this, ProductEvaluationActivity.class)
                        .putExtra("orderBean", orderBean)
                        .putExtra("type", "1"));
                break;
            case R.id.service_order_details_cancel_order_tv:
                showCancelDialog();
                break;
            case R.id.service_order_details_pay_tv:
                // The actual amount paid is sent as both price and discountPrice, together with
                // the sign, the delivery mode and the order time that the payment screen receives.
                startActivity(new Intent(this, OrderPaymentActivity.class)
                        .putExtra("productType", "1")
                        .putExtra("from", "orderDetailsS")
                        .putExtra("price", orderBean.getRealityMoney())
                        .putExtra("discountPrice", orderBean.getRealityMoney())
                        .putExtra("sign", orderBean.getSign())
                        .putExtra("modeDistribution", orderBean.getModeDistribution())
                        .putExtra("orderId", orderBean.getId())
                        .putExtra("orderTime", orderBean.getOrderTime())
                        .putExtra("type", "1"));
                break;
            case R.id.service_order_details_scan_code_tv:
                showQrCodeDialog();
                break;
            case R.id.service_order_details_confirm_receipt_tv:
                showConfirmDialog();
                break;
            case R.id.service_order_details_buy_again_tv:
                // One add request per item line, each with its sku, count and product id. The
                // presenter's replies come back as code 2.
                for (int i = 0; i < orderBean.getOrderDetails().size(); i++) {
                    mPresenter.add(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderBean.getOrderDetails().get(i).getSkuId(), orderBean.getOrderDetails().get(i).getCount(), orderBean.getOrderDetails().get(i).getProductId());
                }
                break;
            case R.id.service_order_details_complaint_tv:
                // The same flag that chose the button label in setOrderData decides here between
                // filing a complaint and fetching the existing one.
                if (orderBean.getIfComplain().equals("0")) {
                    showComplaintDialog();
                } else {
                    // 查看投诉
                    mPresenter.getComplain(me.jessyan.art.mvp.Message.obtain(this, "msg"),orderId);
                }


                break;
            case R.id.service_order_details_qr_code_iv:
                showQrCodeDialog();
                break;
            case R.id.service_order_details_store_ll:
                // Opens the store even before a location fix arrives, in which case the
                // coordinates are empty strings.
                if (orderBean != null) startActivity(new Intent(this, StoreDetailsActivity.class)
                        .putExtra("storeId", orderBean.getAllianceBusinessId())
                        .putExtra("latitude", latitude)
                        .putExtra("longitude", longitude));
                break;
            case R.id.service_order_details_check_more_tv:
                // Replaces the two-item preview with all records and hides the button, and a later
                // reload collapses the list to two again.
                mRecords.clear();
                service_order_details_check_more_tv.setVisibility(View.GONE);
                mRecords.addAll(orderBean.getServeConsumptions());
                serviceExpensesRecordAdapter.notifyDataSetChanged();
                break;
            case R.id.service_order_details_class_phone_rl:
                // Uses the store phone taken from the loaded order.
                if (orderBean != null) SystemManager.callPhone(this, orderBean.getStorePhone());
                break;
            case R.id.service_order_details_contact_seller_rl:
                // Starts a chat with the shop IM id taken from the loaded order.
                if (orderBean != null) ChatActivity.startC2CChat(this, orderBean.getShopImId());
                break;
        }
    }

    /**
     * The QR code encodes the order number; it is reached from the scan button and from the inline
     * QR image.
     */
    private void showQrCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ServiceOrderDetailsActivity.this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qr_code, null);
        builder.setView(view);
        builder.setCancelable(true);

        ImageView imageView = view.findViewById(R.id.dialog_qr_code_iv);

        // Builds a 480 by 480 bitmap with no center logo, because the last argument is null.
        Bitmap bitmap = CodeCreator.createQRCode(orderBean.getOrderNumber(), 480, 480, null);

        imageView.setImageBitmap(bitmap);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 投诉弹框
     */
    private void showComplaintDialog() {
        // Complaint entry dialog. The dialog is shown before the button listeners are set, which
        // is fine because both listeners are attached in this same call.
        AlertDialog.Builder builder = new AlertDialog.Builder(ServiceOrderDetailsActivity.this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complaint, null);
        builder.setView(view);
        builder.setCancelable(true);
        EditText edt = view.findViewById(R.id.dialog_complaint_edt);
        Button cancelButton = view.findViewById(R.id.dialog_complaint_cancel_tv);
        Button sureButton = view.findViewById(R.id.dialog_complaint_sure_tv);
        final AlertDialog dialog = builder.create();
        dialog.show();
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edt.getText().toString().trim();
                // Trimmed input is checked, so text made only of spaces counts as empty. In that
                // case the dialog stays open with a prompt.
                if (content != null && !content.equals("")) {
                    // Sends the complaint text for this order with type "1". The success reply
                    // arrives as code 3.
                    mPresenter.addComplaint(me.jessyan.art.mvp.Message.obtain(ServiceOrderDetailsActivity.this, "msg"), content, orderId, "1");
                    dialog.dismiss();
                } else {
                    ArtUtils.makeText(ServiceOrderDetailsActivity.this, "请填写投诉原因");
                }

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Reuses the hotline dialog layout and relabels its title, message and confirm text to ask for
     * confirmation of receipt.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ServiceOrderDetailsActivity.this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(view);
        builder.setCancelable(true);


        TextView textView = (TextView) view.findViewById(R.id.consumer_title_tv);
        TextView textView1 = (TextView) view.findViewById(R.id.consumer_hotline_tv);
        TextView textViewCancel = (TextView) view.findViewById(R.id.cancel_tv);

        TextView textViewDetermine = (TextView) view.findViewById(R.id.determine_tv);

        textView.setText("提示");
        textView1.setText("确定要收货？");
        textViewDetermine.setText("确定");

        final AlertDialog dialog = builder.create();

        textViewDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The dialog closes right after sending the request and does not wait for the
                // presenter's reply.
                mPresenter.affirmOrder(me.jessyan.art.mvp.Message.obtain(ServiceOrderDetailsActivity.this, "msg"), orderId);


                dialog.cancel();
            }
        });

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Shares the layout and flow of showConfirmDialog; only the message text and the presenter
     * call differ.
     */
    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ServiceOrderDetailsActivity.this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(view);
        builder.setCancelable(true);


        TextView textView = (TextView) view.findViewById(R.id.consumer_title_tv);
        TextView textView1 = (TextView) view.findViewById(R.id.consumer_hotline_tv);
        TextView textViewCancel = (TextView) view.findViewById(R.id.cancel_tv);

        TextView textViewDetermine = (TextView) view.findViewById(R.id.determine_tv);

        textView.setText("提示");
        textView1.setText("确定取消？");
        textViewDetermine.setText("确定");

        final AlertDialog dialog = builder.create();

        textViewDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requests cancellation of this order, and the dialog closes at once.
                mPresenter.cancelOrder(me.jessyan.art.mvp.Message.obtain(ServiceOrderDetailsActivity.this, "msg"), orderId);


                dialog.cancel();
            }
        });

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * Read-only view of a filed complaint, closed by its close icon; cancelable also lets back or
     * an outside touch close it.
     */
    private void showComplainDetailsDialog(GetComplainBean getComplainBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ServiceOrderDetailsActivity.this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complain, null);
        builder.setView(view);
        builder.setCancelable(true);


        TextView userTv = (TextView) view.findViewById(R.id.dialog_complain_user_tv);
        TextView platformTv = (TextView) view.findViewById(R.id.dialog_complain_platform_tv);
        ImageView imageView = (ImageView) view.findViewById(R.id.dialog_complain_close_iv);


        // The first field shows the user's complaint reason and the second the platform's
        // rejection reason.
        userTv.setText(getComplainBean.getComplaintCause());
        platformTv.setText(getComplainBean.getReasonRejection());

        final AlertDialog dialog = builder.create();

        dialog.show();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    //region //----------------------------------------------倒计时--------------------------------------------

    Handler handler = new Handler();
    /**
     * Receives the single empty message sent when the countdown reaches zero. It then shows an
     * order-timeout toast and closes the screen.
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArtUtils.makeText(ServiceOrderDetailsActivity.this, "订单已超时");
            finish();
        }
    };


    /**
     * One countdown tick, first posted by setOrderData and then reposted by itself.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrementing before display means the first tick, one second after start, already
            // shows one second less.
            recLen--;
            //延迟1s，通知手机更新textView上的数字
            if (!isFinishing()) {
                // The text is skipped while the activity is finishing, but the countdown still
                // goes on.
                service_order_details_time_tv.setText("待付款剩余时间: " + TimeUtil.formatTimeS(recLen));
            }
            // Posts the next tick only while time remains, so the chain ends on its own at zero.
            if (recLen > 0) {
                handler.postDelayed(this, 1000);
            }
            // Fires only on exactly zero. A start value of zero or below turns negative on the
            // first tick, so the chain stops without closing the screen.
            if (recLen == 0) {
                finishHandler.sendEmptyMessage(0);

            }
        }
    };

    //endregion

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the order again each time the activity comes back from being stopped, so changes
        // made on the payment or evaluation screens show up.
        mPresenter.getServeOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick and any queued timeout message so neither touches the views or
        // calls finish after destruction.
        handler.removeCallbacks(runnable);
        finishHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 定位
     */
    public class ServiceOrderDetailsLocationListener extends BDAbstractLocationListener {
        /**
         * Writes the coordinates into the activity fields as decimal strings. A null location is
         * ignored, so the fields keep their earlier values.
         */
        @Override
        public void onReceiveLocation(final BDLocation location) {

            if (location == null) {
                return;
            }
            //获取纬度信息
            latitude = location.getLatitude() + "";
            //获取经度信息
            longitude = location.getLongitude() + "";

        }
    }
}
