/*
 * Shows one service-package order to a franchisee. It requests the order by the logged-in user's
 * id and the orderId extra, then fills the status, line items, store, prices, timestamps and usage
 * counts from the returned OrderBean. Presenter replies arrive in handleMessage, keyed by what: 0
 * is a loaded order, 1 a finished redemption, 2 a scan check result and 500 an error text, and
 * every order load goes through setOrderData. Redemption runs scan, onActivityResult, verifyOrder,
 * dialog, ewmCoupons, then a reload, with the scanned code kept in orderNumber between steps.
 * Unpaid orders start a once-per-second countdown on a Handler that closes the screen when it
 * reaches zero.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ConsumptionsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeOrderServiceDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ViewReviewsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.OrderDetailsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.ServiceExpensesRecordAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Acts as the presenter's IView, so requests built with Message.obtain(this, ...) are answered
 * through handleMessage here, and it is the one click listener for every tappable view registered
 * in initListener.
 */
public class FranchiseeOrderServiceDetailsActivity extends BaseActivity<FranchiseeOrderServiceDetailsPresenter> implements IView, View.OnClickListener {


    //标题
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;


    /**
     * Holds the status tip line, which is fixed text for most statuses and the live countdown for
     * unpaid orders.
     */
    @BindView(R.id.franchisee_order_service_details_tips_tv)
    TextView franchisee_order_service_details_time_tv;
    @BindView(R.id.franchisee_order_service_details_status_tv)
    TextView franchisee_order_service_details_status_tv;
    @BindView(R.id.franchisee_order_service_details_status_iv)
    ImageView franchisee_order_service_details_status_iv;


    /**
     * Line items of the order, drawn by orderDetailsAdapter from mData.
     */
    @BindView(R.id.franchisee_order_service_details_rv)
    RecyclerView franchisee_order_service_details_rv;

    //店铺信息
    @BindView(R.id.franchisee_order_service_details_store_ll)
    LinearLayout franchisee_order_service_details_store_ll;
    @BindView(R.id.franchisee_order_service_details_store_name_tv)
    TextView franchisee_order_service_details_store_name_tv;
    @BindView(R.id.franchisee_order_service_details_store_address_tv)
    TextView franchisee_order_service_details_store_address_tv;

    //操作按钮
    @BindView(R.id.franchisee_order_service_details_operating_ll)
    LinearLayout franchisee_order_service_details_operating_ll;
    /**
     * Starts the QR scan that leads into verification and redemption; setOrderData shows it only
     * for statuses 1 through 4.
     */
    @BindView(R.id.franchisee_order_service_details_scan_code_tv)
    TextView franchisee_order_service_details_scan_code_tv;
    /**
     * Opens the reviews screen; setOrderData shows it only when the order's evaluationType is not
     * "0".
     */
    @BindView(R.id.franchisee_order_service_details_view_reviews_tv)
    TextView franchisee_order_service_details_view_reviews_tv;

    //实付款
    @BindView(R.id.franchisee_order_service_details_name_tv)
    TextView franchisee_order_service_details_name_tv;
    @BindView(R.id.franchisee_order_service_details_price_tv)
    TextView franchisee_order_service_details_price_tv;
    @BindView(R.id.franchisee_order_service_details_reality_money_tv)
    TextView franchisee_order_service_details_reality_money_tv;

    @BindView(R.id.franchisee_order_service_details_order_num_tv)
    TextView franchisee_order_service_details_order_num_tv;
    @BindView(R.id.franchisee_order_service_details_order_time_tv)
    TextView franchisee_order_service_details_order_time_tv;
    @BindView(R.id.franchisee_order_service_details_coupon_tv)
    TextView franchisee_order_service_details_coupon_tv;

    @BindView(R.id.franchisee_order_service_details_coupon_rl)
    RelativeLayout franchisee_order_service_details_coupon_rl;
    @BindView(R.id.franchisee_order_service_details_contact_seller_rl)
    RelativeLayout franchisee_order_service_details_contact_seller_rl;
    @BindView(R.id.franchisee_order_service_details_class_phone_rl)
    RelativeLayout franchisee_order_service_details_class_phone_rl;

    @BindView(R.id.franchisee_order_service_details_pay_time_ll)
    LinearLayout franchisee_order_service_details_pay_time_ll;
    @BindView(R.id.franchisee_order_service_details_pay_time_tv)
    TextView franchisee_order_service_details_pay_time_tv;

    @BindView(R.id.franchisee_order_service_details_evaluate_time_ll)
    LinearLayout franchisee_order_service_details_evaluate_time_ll;
    @BindView(R.id.franchisee_order_service_details_evaluate_time_tv)
    TextView franchisee_order_service_details_evaluation_time_tv;

    @BindView(R.id.franchisee_order_service_details_ok_time_ll)
    LinearLayout franchisee_order_service_details_ok_time_ll;
    @BindView(R.id.franchisee_order_service_details_ok_time_tv)
    TextView franchisee_order_service_details_ok_time_tv;

    //记录
    @BindView(R.id.franchisee_order_service_details_consumption_ll)
    LinearLayout franchisee_order_service_details_consumption_ll;
    /**
     * Shows at most two consumption records until the check-more text is tapped.
     */
    @BindView(R.id.franchisee_order_service_details_expenses_record_rv)
    RecyclerView franchisee_order_service_details_expenses_record_rv;
    @BindView(R.id.franchisee_order_service_details_check_more_tv)
    TextView franchisee_order_service_details_check_more_tv;

    /**
     * Together with the next two fields, shows the total, remaining and used service counts
     * computed at the end of setOrderData.
     */
    @BindView(R.id.franchisee_order_service_details_all_num_tv)
    TextView franchisee_order_service_details_all_num_tv;
    @BindView(R.id.franchisee_order_service_details_last_num_tv)
    TextView franchisee_order_service_details_last_num_tv;
    @BindView(R.id.franchisee_order_service_details_used_tv)
    TextView franchisee_order_service_details_used_tv;

    /**
     * Both adapters are built once in initData over mData and mRecords, so later refreshes only
     * change those lists and call notifyDataSetChanged.
     */
    private OrderDetailsAdapter orderDetailsAdapter;
    private ServiceExpensesRecordAdapter serviceExpensesRecordAdapter;


    /**
     * Owned by orderDetailsAdapter as well; it must be changed in place with clear and addAll,
     * because a newly assigned list would not be seen by the adapter.
     */
    private List<OrderDetailsBean> mData = new ArrayList<>();
    /**
     * The consumption records currently on screen: either the first two from the order or all of
     * them, shared in place with serviceExpensesRecordAdapter.
     */
    private List<ConsumptionsBean> mRecords = new ArrayList<>();
    private String orderId = "";
    private String modeDistribution = "";
    /**
     * Content of the last scanned code; onActivityResult sets it and the redemption dialog sends
     * it again to ewmCoupons, so it must outlive the verification round trip.
     */
    private String orderNumber = "";
    /**
     * Seconds left for payment, counted down by runnable; setOrderData replaces the one-day start
     * value before the first tick.
     */
    private int recLen = 86400;// 一天有86400s
    /**
     * Latest order from the presenter; it stays null until the first what-0 reply, which is why
     * several click cases check it first.
     */
    private OrderBean orderBean;


    /**
     * Returns the layout resource for this screen; the views above are bound against it.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_franchisee_order_service_details;

    }


    /**
     * Reads the intent extras, sets up both lists and their adapters, then sends the first order
     * request; its reply comes back as what 0 in handleMessage.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        modeDistribution = getIntent().getStringExtra("modeDistribution");

        title_center_text.setText("订单详情");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(franchisee_order_service_details_rv, new LinearLayoutManager(this));
        ArtUtils.configRecyclerView(franchisee_order_service_details_expenses_record_rv, new LinearLayoutManager(this));

        serviceExpensesRecordAdapter = new ServiceExpensesRecordAdapter(mRecords);
        franchisee_order_service_details_expenses_record_rv.setAdapter(serviceExpensesRecordAdapter);

        orderDetailsAdapter = new OrderDetailsAdapter(mData, this);
        franchisee_order_service_details_rv.setAdapter(orderDetailsAdapter);

        // The request carries the logged-in user's id and this orderId; the same call is reused
        // after a redemption and in onRestart to reload.
        mPresenter.getServeOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);

        initListener();

    }


    /**
     * Sends every tap on these views to onClick, which tells them apart by view id.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisee_order_service_details_view_reviews_tv.setOnClickListener(this);
        franchisee_order_service_details_scan_code_tv.setOnClickListener(this);
        franchisee_order_service_details_view_reviews_tv.setOnClickListener(this);
        franchisee_order_service_details_store_ll.setOnClickListener(this);
        franchisee_order_service_details_check_more_tv.setOnClickListener(this);

        franchisee_order_service_details_class_phone_rl.setOnClickListener(this);
        franchisee_order_service_details_contact_seller_rl.setOnClickListener(this);
    }

    /**
     * Redraws the whole screen from orderBean on each load: status-specific visibility first, then
     * line items, store, money and time texts, then consumption records and counts. It expects
     * orderBean to be set and getOrderDetails to return a list.
     */
    private void setOrderData(){
        // Drops any countdown tick still pending, so reloading an unpaid order does not run two
        // timers that each decrement recLen every second.
        handler.removeCallbacks(runnable);
        // Statuses are string codes. Any code other than "0" to "6" leaves visibility as it was
        // from the layout or the last load, while the texts below still update.
        switch (orderBean.getStatus()){
            // Unpaid: every action, record and time row is hidden, and the tip line is filled only
            // by the countdown.
            case "0":
                franchisee_order_service_details_status_tv.setText("待付款");
                if (orderBean.getOrderTime() != null && !orderBean.getOrderTime().equals("")){
                    String currentTime = TimeUtil.getTime();
                    String orderTime = TimeUtil.getTime(orderBean.getOrderTime(),"yyyy-MM-dd HH:mm:ss");
                    // Remaining seconds are the order time plus one day minus now. For example, an
                    // order time of 1000 and a current time of 1600 give 1000 + 86400 - 1600 =
                    // 85800. Both strings must parse as ints, or parseInt throws.
                    recLen = Integer.parseInt(orderTime) + 86400-Integer.parseInt(currentTime);
                    // The first tick comes after one second; runnable then schedules itself again.
                    handler.postDelayed(runnable,1000);
                }
                franchisee_order_service_details_status_iv.setImageResource(R.mipmap.icon_dfk_details);
                franchisee_order_service_details_operating_ll.setVisibility(View.GONE);
                franchisee_order_service_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);

                franchisee_order_service_details_pay_time_ll.setVisibility(View.GONE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.GONE);
                franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.GONE);

                break;
            // Codes 1 and 2 get the same paid view: the scan and usage sections are visible and
            // the completion time is hidden.
            case "1":
            case "2":
                franchisee_order_service_details_status_tv.setText("已付款");
                franchisee_order_service_details_time_tv.setText("客户正在消费中");
                franchisee_order_service_details_status_iv.setImageResource(R.mipmap.icon_yfk);
                franchisee_order_service_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_scan_code_tv.setVisibility(View.VISIBLE);

                franchisee_order_service_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.GONE);

                // Only the review link depends on evaluationType; the evaluation-time row stays
                // hidden in both branches.
                if (orderBean.getEvaluationType().equals("0")){
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }else{
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }
                break;
            // Awaiting receipt: scanning stays available, but the actions bar and usage records
            // are hidden.
            case "3":
                franchisee_order_service_details_status_tv.setText("待收货");
                franchisee_order_service_details_time_tv.setText("您的订单正在配送中预计16：30分到达~");
                franchisee_order_service_details_status_iv.setImageResource(R.mipmap.icon_dsh);
                franchisee_order_service_details_operating_ll.setVisibility(View.GONE);
                franchisee_order_service_details_scan_code_tv.setVisibility(View.VISIBLE);

                franchisee_order_service_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.GONE);
                franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);
                franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.GONE);

                break;
            // In use: same visibility as paid, with a different status label.
            case "4":
                franchisee_order_service_details_status_tv.setText("消费中");
                franchisee_order_service_details_time_tv.setText("客户正在消费中");
                franchisee_order_service_details_status_iv.setImageResource(R.mipmap.icon_yfk);
                franchisee_order_service_details_scan_code_tv.setVisibility(View.VISIBLE);

                franchisee_order_service_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.GONE);
                if (orderBean.getEvaluationType().equals("0")){
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }else{
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }
                break;
            // Completed: the completion time row appears and scanning is hidden, since nothing is
            // left to redeem on this screen.
            case "5":
                franchisee_order_service_details_status_tv.setText("交易成功");
                franchisee_order_service_details_time_tv.setText("订单已经交易成功");
                franchisee_order_service_details_status_iv.setImageResource(R.mipmap.icon_jycg);
                franchisee_order_service_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_service_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.VISIBLE);

                if (orderBean.getEvaluationType().equals("0")){
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }else{
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }
                break;
            // Cancelled: only the status header remains; all actions and time rows are hidden.
            case "6":
                franchisee_order_service_details_status_tv.setText("已取消");
                franchisee_order_service_details_time_tv.setText("订单已取消");
                franchisee_order_service_details_status_iv.setImageResource(R.mipmap.ionc_yqx);
                franchisee_order_service_details_pay_time_ll.setVisibility(View.GONE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.GONE);
                franchisee_order_service_details_operating_ll.setVisibility(View.GONE);
                franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);
                franchisee_order_service_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.GONE);

                break;
        }

        // Replaced in place, because orderDetailsAdapter holds this same list.
        mData.clear();
        mData.addAll(orderBean.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();

        franchisee_order_service_details_store_name_tv.setText(orderBean.getAllianceBusinessName());

        franchisee_order_service_details_name_tv.setText(orderBean.getAllianceBusinessName());
        franchisee_order_service_details_store_address_tv.setText(orderBean.getStoreSite());
        // The list price and the coupon get currency prefixes, the coupon with a minus sign; the
        // real amount paid is shown as returned.
        franchisee_order_service_details_price_tv.setText("¥"+orderBean.getOrderTotalprice());
        franchisee_order_service_details_coupon_tv.setText("-¥"+orderBean.getCouponMoney());
        franchisee_order_service_details_reality_money_tv.setText(orderBean.getRealityMoney());
        franchisee_order_service_details_order_num_tv.setText(orderBean.getOrderNumber());
        franchisee_order_service_details_order_time_tv.setText(orderBean.getOrderTime());

        franchisee_order_service_details_pay_time_tv.setText(orderBean.getPaymentTime());
        franchisee_order_service_details_evaluation_time_tv.setText(orderBean.getEvaluateTime());
        franchisee_order_service_details_ok_time_tv.setText(orderBean.getAccomplishTime());

        // Shows up to two records. For example, 5 records show the first 2 with check-more
        // visible, 2 records show both with it hidden, and a null list shows none.
        mRecords.clear();
        if (orderBean.getServeConsumptions() == null || orderBean.getServeConsumptions().size() <= 2) {
            franchisee_order_service_details_check_more_tv.setVisibility(View.GONE);
            if (orderBean.getServeConsumptions() != null) mRecords.addAll(orderBean.getServeConsumptions());
        } else {
            franchisee_order_service_details_check_more_tv.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                mRecords.add(orderBean.getServeConsumptions().get(i));
            }
        }
        serviceExpensesRecordAdapter.notifyDataSetChanged();

        // Sums consumptionNumber over every record, not just the two shown. For example, "2" and
        // "3" give 5; a null list gives 0, since the loop condition checks for null first.
        int useTime = 0;
        for (int i = 0; orderBean.getServeConsumptions() != null && i < orderBean.getServeConsumptions().size(); i++) {
            int num = Integer.parseInt(orderBean.getServeConsumptions().get(i).getConsumptionNumber());
            useTime = useTime+num;
        }

        // Counts are filled only when getNumber is non-empty. The total comes from getServers, and
        // remaining is total minus used, so servers "10" with 5 used shows 10, 5 and 5. An
        // unparsable servers string makes parseInt throw.
        if (orderBean.getNumber() != null && !orderBean.getNumber().equals("")) {
            int number = Integer.parseInt(orderBean.getServers());
            int lastTime = number - useTime;
            franchisee_order_service_details_all_num_tv.setText(orderBean.getServers() + "次");
            franchisee_order_service_details_last_num_tv.setText(lastTime + "次");
            franchisee_order_service_details_used_tv.setText(useTime + "次");
        }


    }

    /**
     * Builds the presenter from the app-wide component taken from this context.
     */
    @Override
    public FranchiseeOrderServiceDetailsPresenter obtainPresenter() {
        return new FranchiseeOrderServiceDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows presenter text as a snackbar; a null message fails the precondition check.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Runs each presenter reply on this screen; obj holds a different type per what code, so each
     * cast must match what the presenter sends.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                orderBean = (OrderBean) message.obj;
                setOrderData();
                break;
            // A redemption went through, so the order is fetched again to refresh the counts and
            // records.
            case 1:
                ArtUtils.makeText(this, "扫码验券成功");
                mPresenter.getServeOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);
                break;
            // Scan check result. Type "1" marks a service-package code. Verify "1" opens the
            // redemption dialog, "2" means it failed and "3" means no uses are left; any other
            // verify value does nothing.
            case 2:
                VerifyOrderBean verifyOrderBean = (VerifyOrderBean) message.obj;
                if (verifyOrderBean.getType().equals("1")) {
                    switch (verifyOrderBean.getVerify()) {
                        case "1":
                            setServiceScanDialog(verifyOrderBean);
                            break;
                        case "2":
                            ArtUtils.makeText(this, "验证失败");
                            break;
                        case "3":
                            ArtUtils.makeText(this, "服务次数已用完");
                            break;
                    }
                } else {
                    ArtUtils.makeText(this, "请扫描服务套餐二维码");
                }
                break;
            // Error text from the presenter, shown as a toast.
            case 500:
                ArtUtils.makeText(this, (String) message.obj);
                break;
        }
    }

    /**
     * Handles taps on the views registered in initListener. The store, phone and chat cases do
     * nothing until an order has loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.franchisee_order_service_details_view_reviews_tv:
                startActivity(new Intent(this, ViewReviewsActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.franchisee_order_service_details_scan_code_tv:
                Intent intent = new Intent(this, CaptureActivity.class);
                // Request code 258 is matched in onActivityResult to pick up the scanned content.
                startActivityForResult(intent, 258);
                break;
            case R.id.franchisee_order_service_details_store_ll:
                if (orderBean != null) startActivity(new Intent(this, StoreDetailsActivity.class).putExtra("storeId", orderBean.getAllianceBusinessId()));
                break;
            // Expands the record list to every consumption and hides the link. It relies on
            // orderBean being loaded, which holds because the link is only made visible in
            // setOrderData.
            case R.id.franchisee_order_service_details_check_more_tv:
                mRecords.clear();
                franchisee_order_service_details_check_more_tv.setVisibility(View.GONE);
                mRecords.addAll(orderBean.getServeConsumptions());
                serviceExpensesRecordAdapter.notifyDataSetChanged();
                break;
            case R.id.franchisee_order_service_details_class_phone_rl:
                if (orderBean != null) SystemManager.callPhone(this,orderBean.getPhone());
                break;
            case R.id.franchisee_order_service_details_contact_seller_rl:
                // Opens a one-to-one chat with the order's user, using the IM id from the order.
                if (orderBean != null) ChatActivity.startC2CChat(this,orderBean.getUserImId());
                break;
        }

    }

    /**
     * Reloads the order when the screen comes back into view, so changes made elsewhere, such as a
     * new review, are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getServeOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);
    }

    /**
     * Removes pending countdown ticks and finish messages before teardown, so neither touches
     * views or calls finish on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        finishHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Takes the scanner's result for request 258 and, when the content is non-empty, asks the
     * presenter to verify it against the order's store. The reply arrives as what 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 258) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // An OK result with no extras is ignored without a message.
                    if (bundle == null) {
                        return;
                    }
                    // Stored in the field, not a local, because the redemption dialog sends the
                    // same code later.
                    orderNumber = bundle.getString("codedContent");
                    if (orderNumber != null && !orderNumber.equals("")){
                        mPresenter.verifyOrder(Message.obtain(this, "msg"),orderNumber,orderBean.getAllianceBusinessId());
                    }

                } else {
                    ArtUtils.makeText(this, "解析二维码失败");
                }
            }
        }
    }

    /**
     * Builds the redemption dialog from a verified scan. It shows the total, used and remaining
     * counts, such as 10, 3 and 7, and on confirm sends the stored orderNumber with the typed
     * count.
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_service_scan, null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView msgTv = view.findViewById(R.id.dialog_service_scan_msg_tv);
        EditText timesEdt = view.findViewById(R.id.dialog_service_scan_times_edt);
        Button cancelBtn = view.findViewById(R.id.dialog_service_scan_cancel_btn);
        Button okBtn = view.findViewById(R.id.dialog_service_scan_ok_btn);

        msgTv.setText("总共" + verifyOrderBean.getTotalNumber() + "次，已使用" + verifyOrderBean.getUseNumber() + "次，剩余" + verifyOrderBean.getResidueNumber() + "次");

        final AlertDialog dialog = builder.create();
        dialog.show();

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String times = timesEdt.getText().toString().trim();
                // An empty count keeps the dialog open with a prompt. Otherwise the trimmed text
                // is sent as typed and not parsed here, and the dialog closes without waiting for
                // the reply, which comes back as what 1 or 500.
                if (times != null && !times.equals("")) {
                    mPresenter.ewmCoupons(Message.obtain(FranchiseeOrderServiceDetailsActivity.this, "msg"), orderNumber, times);
                    dialog.dismiss();
                } else {
                    ArtUtils.makeText(FranchiseeOrderServiceDetailsActivity.this, "请填写服务次数");
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /*****************倒计时*****************/
    Handler handler = new Handler();
    /**
     * Fires once the countdown reaches zero: any message shows the timeout toast and closes the
     * screen. The plain Handler next to it runs the per-second ticks.
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ArtUtils.makeText(FranchiseeOrderServiceDetailsActivity.this, "订单已超时");
            FranchiseeOrderServiceDetailsActivity.this.finish();
        }
    };

    /**
     * One countdown tick. It decrements recLen, shows the remaining time, and reschedules while
     * recLen is above zero. Exactly zero sends the finish message, so a start of 1 ticks once and
     * then closes, while a start of 0 or below shows once and stops without closing.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            // Skips the text update while the activity is finishing, but the tick still counts
            // down and may reschedule.
            if (FranchiseeOrderServiceDetailsActivity.this.isFinishing()) {
            } else {
                franchisee_order_service_details_time_tv.setText("待付款剩余时间: " + TimeUtil.formatTimeS(recLen));
            }
            if (recLen > 0) {
                handler.postDelayed(this, 1000);
            }
            if (recLen == 0) {
                finishHandler.sendEmptyMessage(0);
            }

        }
    };
}
