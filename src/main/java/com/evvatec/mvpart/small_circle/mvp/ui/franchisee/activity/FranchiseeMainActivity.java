/*
 * Drives the franchisee home screen: it asks the presenter for the logged-in user's store summary,
 * draws the reply, and turns taps into navigation to detail screens. The presenter answers through
 * handleMessage, keyed by message.what. Code 0 stores the summary in franchiseeBean and renders
 * it, 500 shows an error text, and 2 carries a coupon-check result; 1 is the reply after a coupon
 * is redeemed. franchiseeBean is shared state: onClick decides what each tap may do from whether
 * it is loaded and from its status. A scan runs in order: QR scanner result, then verifyOrder,
 * then a confirm dialog, then ewmCoupons. orderNumber carries the scanned code across those steps.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeMainPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.FranchiseeInformationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.MembersSoldNumberActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.ShippingStatisticsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.TodayIncomeActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Serves as the presenter's IView and as the single click listener for every tappable view.
 * initView supplies the layout id, and initData starts the first load.
 */
public class FranchiseeMainActivity extends BaseActivity<FranchiseeMainPresenter> implements IView, View.OnClickListener {

    /**
     * Every field annotated with BindView is injected by ButterKnife from
     * activity_franchisee_main, so each id must exist in that layout.
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.franchisee_main_store_image_iv)
    CircleImageView franchisee_main_store_image_iv;
    @BindView(R.id.franchisee_main_store_name_tv)
    TextView franchisee_main_store_name_tv;
    @BindView(R.id.franchisee_main_business_hours_tv)
    TextView franchisee_main_business_hours_tv;
    @BindView(R.id.franchisee_main_delivery_time_tv)
    TextView franchisee_main_delivery_time_tv;
    @BindView(R.id.franchisee_main_store_site_tv)
    TextView franchisee_main_store_site_tv;
    @BindView(R.id.franchisee_main_day_total_tv)
    TextView franchisee_main_day_total_tv;
    @BindView(R.id.franchisee_main_total_tv)
    TextView franchisee_main_total_tv;
    @BindView(R.id.franchisee_main_cumulative_sales_tv)
    TextView franchisee_main_cumulative_sales_tv;
    @BindView(R.id.franchisee_main_scan_code_tv)
    TextView franchisee_main_scan_code_tv;
    @BindView(R.id.franchisee_main_vip_number_tv)
    TextView franchisee_main_vip_number_tv;
    @BindView(R.id.franchisee_main_subordinate_franchisee_tv)
    TextView franchisee_main_subordinate_franchisee_tv;
    @BindView(R.id.franchisee_main_franchisee_rights_tv)
    TextView franchisee_main_franchisee_rights_tv;
    @BindView(R.id.franchisee_main_information_ll)
    LinearLayout franchisee_main_information_ll;
    @BindView(R.id.franchisee_main_cumulative_sales_ll)
    LinearLayout franchisee_main_cumulative_sales_ll;
    @BindView(R.id.franchisee_main_evaluation_agent_ll)
    LinearLayout franchisee_main_evaluation_agent_ll;
    @BindView(R.id.franchisee_main_members_sold_number_ll)
    LinearLayout franchisee_main_members_sold_number_ll;
    @BindView(R.id.franchisee_main_subordinate_franchisee_ll)
    LinearLayout franchisee_main_subordinate_franchisee_ll;
    @BindView(R.id.franchisee_main_franchisee_rights_ll)
    LinearLayout franchisee_main_franchisee_rights_ll;
    @BindView(R.id.franchisee_main_today_income_rl)
    RelativeLayout franchisee_main_today_income_rl;
    @BindView(R.id.franchisee_main_cumulative_income_rl)
    RelativeLayout franchisee_main_cumulative_income_rl;

    /**
     * Product-order block: the header opens the full list, and each of the four rows opens the
     * list filtered by type "1" to "4". The badge inside each row shows the matching count,
     * Status1 to Status4.
     */
    @BindView(R.id.franchisee_main_product_order_tv)
    TextView franchisee_main_product_order_tv;
    @BindView(R.id.franchisee_main_dfh_rl)
    RelativeLayout franchisee_main_dfh_rl;
    @BindView(R.id.franchisee_main_dfh_num_tv)
    TextView franchisee_main_dfh_num_tv;
    @BindView(R.id.franchisee_main_dsh_rl)
    RelativeLayout franchisee_main_dsh_rl;
    @BindView(R.id.franchisee_main_dsh_num_tv)
    TextView franchisee_main_dsh_num_tv;
    @BindView(R.id.franchisee_main_dpj_rl)
    RelativeLayout franchisee_main_dpj_rl;
    @BindView(R.id.franchisee_main_dpj_num_tv)
    TextView franchisee_main_dpj_num_tv;
    @BindView(R.id.franchisee_main_ywc_rl)
    RelativeLayout franchisee_main_ywc_rl;
    @BindView(R.id.franchisee_main_ywc_num_tv)
    TextView franchisee_main_ywc_num_tv;

    /**
     * Service-order block: two rows open the service list filtered by type "1" or "2". Only the
     * first row's badge is ever filled.
     */
    @BindView(R.id.franchisee_main_service_order_tv)
    TextView franchisee_main_service_order_tv;
    @BindView(R.id.franchisee_main_xfz_rl)
    RelativeLayout franchisee_main_xfz_rl;
    @BindView(R.id.franchisee_main_xfz_point_tv)
    TextView franchisee_main_xfz_point_tv;
    @BindView(R.id.franchisee_main_service_ywc_rl)
    RelativeLayout franchisee_main_service_ywc_rl;
    @BindView(R.id.franchisee_main_service_ywc_point_tv)
    TextView franchisee_main_service_ywc_point_tv;

    /**
     * franchisee_main_msg_ll and franchisee_main_no_msg_tv are shown alternately by setData,
     * depending on the store status.
     */
    @BindView(R.id.franchisee_main_msg_ll)
    LinearLayout franchisee_main_msg_ll;
    @BindView(R.id.franchisee_main_no_msg_tv)
    TextView franchisee_main_no_msg_tv;

    /**
     * Stays null until the first what-0 reply arrives. onClick treats null as "nothing loaded
     * yet", and onRestart replaces it with fresh data.
     */
    private FranchiseeBean  franchiseeBean;
    /**
     * Set from the scanner result in onActivityResult and read later by both confirm dialogs. It
     * is only sent on when non-empty.
     */
    private String orderNumber= "";

    @Override
    public int initView(Bundle savedInstanceState) {
        // Only returns the layout resource. View binding happens outside this class before
        // initData runs.
        return R.layout.activity_franchisee_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the title and shows the back arrow. Every branch of onClick handles that arrow by
        // calling finish().
        title_center_text.setText("加盟商");

        title_back_img.setVisibility(View.VISIBLE);

        // Requests the summary for the logged-in user's id. The reply comes back through
        // handleMessage, and what 0 leads to setData.
        mPresenter.allianceBusinessHome(Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());

        // Listeners are attached right after the request is sent, so taps before the reply arrives
        // go to the null-bean branch of onClick.
        initListener();
    }

    /**
     * Sends every tappable view to onClick, which dispatches on the view id. A new tappable view
     * needs both a line here and a case there.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisee_main_information_ll.setOnClickListener(this);
        franchisee_main_today_income_rl.setOnClickListener(this);
        franchisee_main_cumulative_income_rl.setOnClickListener(this);
        franchisee_main_product_order_tv.setOnClickListener(this);
        franchisee_main_dfh_rl.setOnClickListener(this);
        franchisee_main_dsh_rl.setOnClickListener(this);
        franchisee_main_dpj_rl.setOnClickListener(this);
        franchisee_main_ywc_rl.setOnClickListener(this);
        franchisee_main_service_order_tv.setOnClickListener(this);
        franchisee_main_xfz_rl.setOnClickListener(this);
        franchisee_main_service_ywc_rl.setOnClickListener(this);
        franchisee_main_subordinate_franchisee_ll.setOnClickListener(this);
        franchisee_main_cumulative_sales_ll.setOnClickListener(this);
        franchisee_main_evaluation_agent_ll.setOnClickListener(this);
        franchisee_main_members_sold_number_ll.setOnClickListener(this);
        franchisee_main_franchisee_rights_ll.setOnClickListener(this);
        franchisee_main_scan_code_tv.setOnClickListener(this);
    }

    /**
     * Copies franchiseeBean into the views. It runs only from handleMessage code 0, after the
     * field is set, so it assumes a non-null bean and non-null order-count objects.
     */
    private void setData() {
        // Only the first comma-separated image is shown, so "a.jpg,b.jpg" loads "a.jpg". split
        // drops trailing empty pieces, so an input of only commas such as "," gives an empty
        // array; the length check then leaves img as "".
        String[] imgs = franchiseeBean.getStoreImages().split(",");
        String img = "";
        if (imgs != null && imgs.length != 0) {
            img = imgs[0];
        }
        // Crops to the circular view, and shows img_zhanwei both while loading and when the load
        // fails.
        Glide.with(this).load(img).apply(new RequestOptions().centerCrop()
                .placeholder(R.mipmap.img_zhanwei)
                .error(R.mipmap.img_zhanwei))
                .into(franchisee_main_store_image_iv);
        franchisee_main_store_name_tv.setText(franchiseeBean.getName());
        // The store's text fields are shown as received, each after a fixed label.
        franchisee_main_business_hours_tv.setText("营业时间：" + franchiseeBean.getBusinessHours());
        franchisee_main_delivery_time_tv.setText("配送时间：" + franchiseeBean.getDeliveryTime());
        franchisee_main_store_site_tv.setText("地址：" + franchiseeBean.getStoreSite());
        // Both money figures get a currency sign and are not formatted further. The sales count is
        // set as is.
        franchisee_main_day_total_tv.setText("￥"+franchiseeBean.getDayTotal());
        franchisee_main_total_tv.setText("￥" + franchiseeBean.getTotal());
        franchisee_main_cumulative_sales_tv.setText(franchiseeBean.getCumulativeSales());
        // The counts get a unit suffix. setText on a plain string with a suffix avoids an int
        // being read as a resource id.
        franchisee_main_vip_number_tv.setText(franchiseeBean.getVipNumber() + "(次)");
        franchisee_main_subordinate_franchisee_tv.setText(franchiseeBean.getSubordinateNumber() + "(家)");
        // Parses the expiry timestamp in "yyyy-MM-dd HH:mm:ss" form and shows it as year-month-day
        // followed by an expiry word. Any change to the server format must change the first
        // pattern.
        franchisee_main_franchisee_rights_tv.setText(TimeUtil.timeToStr(TimeUtil.getTime(franchiseeBean.getPastdueTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日") + "到期");

        // Statuses "0", "2" and "3" replace the details with a status message. Any other value,
        // including "1", which onClick treats as fully active, shows the details block.
        switch (franchiseeBean.getStatus()) {
            case "0":
                franchisee_main_no_msg_tv.setText("加盟商信息正在审核中...");
                franchisee_main_no_msg_tv.setVisibility(View.VISIBLE);
                franchisee_main_msg_ll.setVisibility(View.GONE);
                break;
            case "2":
                franchisee_main_no_msg_tv.setText("加盟商信息审核已驳回，请重新提交！");
                franchisee_main_no_msg_tv.setVisibility(View.VISIBLE);
                franchisee_main_msg_ll.setVisibility(View.GONE);
                break;
            case "3":
                franchisee_main_no_msg_tv.setText("去完善加盟商资料");
                franchisee_main_no_msg_tv.setVisibility(View.VISIBLE);
                franchisee_main_msg_ll.setVisibility(View.GONE);
                break;
            default:
                franchisee_main_no_msg_tv.setVisibility(View.GONE);
                franchisee_main_msg_ll.setVisibility(View.VISIBLE);

                break;

        }
        // Each badge is hidden when its count is null, empty or "0", and otherwise shows the count
        // text. For example, Status1 = "5" shows a badge reading 5, and "0" hides it.
        if (franchiseeBean.getProductOrderNumber().getStatus1() == null ||
                franchiseeBean.getProductOrderNumber().getStatus1().equals("") ||
                franchiseeBean.getProductOrderNumber().getStatus1().equals("0")) {
            franchisee_main_dfh_num_tv.setVisibility(View.GONE);
        } else {
            franchisee_main_dfh_num_tv.setVisibility(View.VISIBLE);
            franchisee_main_dfh_num_tv.setText(franchiseeBean.getProductOrderNumber().getStatus1());
        }

        if (franchiseeBean.getProductOrderNumber().getStatus2() == null ||
                franchiseeBean.getProductOrderNumber().getStatus2().equals("") ||
                franchiseeBean.getProductOrderNumber().getStatus2().equals("0")) {
            franchisee_main_dsh_num_tv.setVisibility(View.GONE);
        } else {
            franchisee_main_dsh_num_tv.setVisibility(View.VISIBLE);
            franchisee_main_dsh_num_tv.setText(franchiseeBean.getProductOrderNumber().getStatus2());
        }
        if (franchiseeBean.getProductOrderNumber().getStatus3() == null ||
                franchiseeBean.getProductOrderNumber().getStatus3().equals("") ||
                franchiseeBean.getProductOrderNumber().getStatus3().equals("0")) {
            franchisee_main_dpj_num_tv.setVisibility(View.GONE);
        } else {
            franchisee_main_dpj_num_tv.setVisibility(View.VISIBLE);
            franchisee_main_dpj_num_tv.setText(franchiseeBean.getProductOrderNumber().getStatus3());
        }
        if (franchiseeBean.getProductOrderNumber().getStatus4() == null ||
                franchiseeBean.getProductOrderNumber().getStatus4().equals("") ||
                franchiseeBean.getProductOrderNumber().getStatus4().equals("0")) {
            franchisee_main_ywc_num_tv.setVisibility(View.GONE);
        } else {
            franchisee_main_ywc_num_tv.setVisibility(View.VISIBLE);
            franchisee_main_ywc_num_tv.setText(franchiseeBean.getProductOrderNumber().getStatus4());
        }

        // For service orders only Status3 is read, and it feeds the first service row's badge.
        if (franchiseeBean.getServiceOrderNumber().getStatus3() == null ||
                franchiseeBean.getServiceOrderNumber().getStatus3().equals("") ||
                franchiseeBean.getServiceOrderNumber().getStatus3().equals("0")) {
            franchisee_main_xfz_point_tv.setVisibility(View.GONE);
        } else {
            franchisee_main_xfz_point_tv.setVisibility(View.VISIBLE);
            franchisee_main_xfz_point_tv.setText(franchiseeBean.getServiceOrderNumber().getStatus3());
        }
        // The second service badge is always hidden, whatever the data says.
        franchisee_main_service_ywc_point_tv.setVisibility(View.GONE);
    }

    /**
     * Builds the presenter from the app-wide component taken from this context.
     */
    @Override
    public FranchiseeMainPresenter obtainPresenter() {
        return new FranchiseeMainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Loading hooks are required by IView but intentionally left empty, so no progress UI is
     * shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message, then shows it as a snackbar.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Routes presenter replies by message.what. Any code not listed is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://展示数据
                // The cast assumes that code 0 always carries a FranchiseeBean. It replaces any
                // earlier bean before redrawing.
                franchiseeBean = (FranchiseeBean) message.obj;
                setData();
                break;
            case 500:
                // Code 500 carries the display text itself as a String in message.obj.
                ArtUtils.makeText(this, (String) message.obj);
                break;
            case 1:
                ArtUtils.makeText(this, "扫码验券成功");
                break;
            case 2:
                // verify "1" means the coupon is valid. Type "1" opens the service dialog with
                // usage counts, and any other type opens the simple product confirmation. "2" and
                // "3" only show a toast, and other values do nothing.
                VerifyOrderBean verifyOrderBean= (VerifyOrderBean) message.obj;
                switch (verifyOrderBean.getVerify()) {
                    case "1":
                        if (verifyOrderBean.getType().equals("1")) {
                            setServiceScanDialog(verifyOrderBean);
                        }else {
                            setProductScanDialog();
                        }
                        break;
                    case "2":
                        ArtUtils.makeText(this, "验证失败");
                        break;
                    case "3":
                        ArtUtils.makeText(this, "服务次数已用完");
                        break;
                }
                break;
        }
    }

    /**
     * Handles taps in three tiers: no bean yet, status "1" with full navigation, and any other
     * status, where only back and the information screen do anything.
     */
    @Override
    public void onClick(View v) {
        if (franchiseeBean != null) {
            // Fully active store: each case opens a screen, passing the ids it needs as string
            // extras.
            if (franchiseeBean.getStatus().equals("1")) {
                switch (v.getId()) {
                    case R.id.title_back_img:
                        finish();
                        break;
                    case R.id.franchisee_main_information_ll:
                        // The information screen reads the business id under the key "id". Other
                        // screens use "allianceBusinessId".
                        startActivity(new Intent(this, FranchiseeInformationActivity.class).putExtra("id", franchiseeBean.getAllianceBusinessId()));
                        break;
                    case R.id.franchisee_main_today_income_rl:
                        startActivity(new Intent(this, TodayIncomeActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()));
                        break;
                    case R.id.franchisee_main_cumulative_income_rl:
                        // The cumulative-income screen also receives both codes and the grade id,
                        // under their own keys.
                        startActivity(new Intent(this, FranchiseeCumulativeIncomeActivity.class)
                                .putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId())
                                .putExtra("myCode",franchiseeBean.getMyCode())
                                .putExtra("invitaCode",franchiseeBean.getInvitaCode())
                                .putExtra("gradeId",franchiseeBean.getGradeId()));

                        break;
                    case R.id.franchisee_main_product_order_tv:
                        startActivity(new Intent(this, FranchiseeProductOrderActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()));

                        break;
                    // The type extras "1" to "4" filter the product list. They line up with the
                    // badges Status1 to Status4 set in setData.
                    case R.id.franchisee_main_dfh_rl:
                        startActivity(new Intent(this, FranchiseeProductOrderActivity.class).putExtra("allianceBusinessId", franchiseeBean.getAllianceBusinessId()).putExtra("type", "1"));
                        break;
                    case R.id.franchisee_main_dsh_rl:
                        startActivity(new Intent(this, FranchiseeProductOrderActivity.class).putExtra("allianceBusinessId", franchiseeBean.getAllianceBusinessId()).putExtra("type", "2"));
                        break;
                    case R.id.franchisee_main_dpj_rl:
                        startActivity(new Intent(this, FranchiseeProductOrderActivity.class).putExtra("allianceBusinessId", franchiseeBean.getAllianceBusinessId()).putExtra("type", "3"));
                        break;
                    case R.id.franchisee_main_ywc_rl:
                        startActivity(new Intent(this, FranchiseeProductOrderActivity.class).putExtra("allianceBusinessId", franchiseeBean.getAllianceBusinessId()).putExtra("type", "4"));
                        break;
                    case R.id.franchisee_main_service_order_tv:
                        startActivity(new Intent(this, FranchiseeServiceOrderActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()));

                        break;
                    // Service rows pass type "1" or "2". The header row passes no type.
                    case R.id.franchisee_main_xfz_rl:
                        startActivity(new Intent(this, FranchiseeServiceOrderActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()).putExtra("type","1"));

                        break;
                    case R.id.franchisee_main_service_ywc_rl:
                        startActivity(new Intent(this, FranchiseeServiceOrderActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()).putExtra("type","2"));

                        break;
                    case R.id.franchisee_main_subordinate_franchisee_ll:
                        // Here myCode is sent under the key "code", not "myCode", so the receiving
                        // screen must read "code".
                        startActivity(new Intent(this, SubordinateFranchiseeActivity.class)
                                .putExtra("code",franchiseeBean.getMyCode())
                                .putExtra("invitaCode",franchiseeBean.getInvitaCode()));
                        break;
                    case R.id.franchisee_main_cumulative_sales_ll:
                        // The shipping statistics screen is opened with type "1" alongside the
                        // business id.
                        startActivity(new Intent(this, ShippingStatisticsActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()).putExtra("type","1"));
                        break;
                    case R.id.franchisee_main_evaluation_agent_ll:
                        startActivity(new Intent(this, EvaluationAgentActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()));

                        break;
                    case R.id.franchisee_main_members_sold_number_ll:
                        startActivity(new Intent(this, MembersSoldNumberActivity.class).putExtra("allianceBusinessId",franchiseeBean.getAllianceBusinessId()));

                        break;
                    case R.id.franchisee_main_franchisee_rights_ll:
                        // The rights screen gets the grade id, the business id and the rights id.
                        startActivity(new Intent(this, FranchiseeRightsActivity.class)
                                .putExtra("gradeId", franchiseeBean.getGradeId())
                                .putExtra("allianceBusinessId", franchiseeBean.getAllianceBusinessId())
                                .putExtra("rightsInterestsId",franchiseeBean.getRightsInterestsId()));
                        break;
                    case R.id.franchisee_main_scan_code_tv:
                        // Opens the QR scanner with request code 0x102. onActivityResult checks
                        // the same constant, so both must change together.
                        Intent intent = new Intent(this, CaptureActivity.class);
                        startActivityForResult(intent, 0x102);
                        break;
                }
            } else {
                // Loaded but not active: only the back arrow and the information row are handled
                // specially.
                switch (v.getId()) {
                    case R.id.franchisee_main_information_ll:
                        // Status "0" blocks the information screen with a toast. "2" and "3" open
                        // it with the id so the data can be corrected or completed. Other statuses
                        // do nothing.
                        switch (franchiseeBean.getStatus()) {
                            case "0":
                                ArtUtils.makeText(this, "资料待审核！");
                                break;
                            case "2":
                                startActivity(new Intent(this, FranchiseeInformationActivity.class).putExtra("id", franchiseeBean.getAllianceBusinessId()));
                                break;
                            case "3":
                                startActivity(new Intent(this, FranchiseeInformationActivity.class).putExtra("id", franchiseeBean.getAllianceBusinessId()));
                                break;
                        }
                        break;
                    case R.id.title_back_img:
                        finish();
                        break;
                    default:
                        // Every other tap gets a status-specific toast. An unrecognised status
                        // gives no feedback at all.
                        switch (franchiseeBean.getStatus()) {
                            case "0":
                                ArtUtils.makeText(this, "资料待审核！");
                                break;
                            case "2":
                                ArtUtils.makeText(this, "加盟商信息审核已驳回，请重新提交！");
                                break;
                            case "3":
                                ArtUtils.makeText(this, "请完善加盟商资料！");
                                break;
                        }
                        break;
                }
            }
        } else {
            // Nothing loaded yet: back still works, and the information row opens the screen
            // without any extra.
            switch (v.getId()) {
                case R.id.title_back_img:
                    finish();
                    break;
                case R.id.franchisee_main_information_ll:
                    // no franchisee data loaded yet, so there is no id to pass
                    startActivity(new Intent(this, FranchiseeInformationActivity.class));
                    break;
                default:
                    // Every other view shows a prompt to complete the franchisee data.
                    ArtUtils.makeText(this, "请完善加盟商资料！");
                    break;
            }

        }
    }

    /**
     * Handles the scanner result and forwards the decoded code to the presenter for checking.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only reacts to the scanner's own request code with RESULT_OK. A cancelled scan returns
        // silently.
        if (requestCode == 0x102 && resultCode == Activity.RESULT_OK) {
            //处理扫描结果
            if (null != data) {
                // A null data intent shows a decode-failure toast. A null extras bundle, by
                // contrast, returns silently.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The scanner places the decoded text under "codedContent". It is kept in
                // orderNumber for the dialogs that follow.
                orderNumber = bundle.getString("codedContent");
                if (orderNumber != null && !orderNumber.equals("")) {
                    // The scanner can only be launched from the status-"1" branch, so
                    // franchiseeBean is set here. The reply comes back as code 2.
                    mPresenter.verifyOrder(Message.obtain(this,"msg"),orderNumber,franchiseeBean.getAllianceBusinessId());
                }
            } else {
                ArtUtils.makeText(this, "解析二维码失败");
            }
        }
    }

    /**
     * Builds a custom dialog showing the service coupon's total, used and remaining counts, and
     * asks how many uses to redeem.
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The view is inflated with no parent because the dialog hosts it. Its buttons are plain
        // views, so they must dismiss the dialog themselves.
        View view = (View)inflater.inflate(R.layout.dialog_service_scan, null);
        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        TextView dialog_service_scan_msg_tv= (TextView) view.findViewById(R.id.dialog_service_scan_msg_tv);
        EditText dialog_service_scan_times_edt= (EditText) view.findViewById(R.id.dialog_service_scan_times_edt);
        Button dialog_service_scan_cancel_btn= (Button) view.findViewById(R.id.dialog_service_scan_cancel_btn);
        Button dialog_service_scan_ok_btn= (Button) view.findViewById(R.id.dialog_service_scan_ok_btn);

        // Shows total, used and remaining counts in one sentence. For example, 10, 3 and 7 give
        // "总共10次，已使用3次，剩余7次".
        dialog_service_scan_msg_tv.setText("总共"+verifyOrderBean.getTotalNumber()+"次，已使用"+verifyOrderBean.getUseNumber()+"次，剩余"+verifyOrderBean.getResidueNumber()+"次");

        // The dialog is created and shown first. The final reference is what the button listeners
        // below use to dismiss it.
        final AlertDialog dialog=alertDialog.create();
        dialog.show();

        dialog_service_scan_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is trimmed. An empty entry shows a prompt and keeps the dialog open.
                String times=dialog_service_scan_times_edt.getText().toString().trim();
                if (times == null || times.equals("")) {
                    ArtUtils.makeText(FranchiseeMainActivity.this,"请填写服务次数");
                    return;
                }
                // Compares the entry with the remaining count. With 7 remaining, entering 8 clears
                // the field and asks again, while entering 5 redeems 5 uses.
                if (Integer.parseInt(times) > Integer.parseInt(verifyOrderBean.getResidueNumber())) {
                    dialog_service_scan_times_edt.setText("");
                    ArtUtils.makeText(FranchiseeMainActivity.this,"服务次数不足，请重新填写");
                }else {
                    // Sends the scanned order number and the entered count. The dialog closes
                    // immediately, and a code-1 reply later confirms success with a toast.
                    mPresenter.ewmCoupons(Message.obtain(FranchiseeMainActivity.this,"msg"),orderNumber,times);
                    dialog.dismiss();
                }
            }
        });
        // Cancel only closes the dialog, so nothing is redeemed and orderNumber keeps the last
        // scan.
        dialog_service_scan_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Product coupons need no count: the dialog only confirms or cancels redeeming the scanned
     * order.
     */
    private void setProductScanDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = (View)inflater.inflate(R.layout.dialog_product_scan, null);
        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        Button dialog_product_scan_cancel_btn= (Button) view.findViewById(R.id.dialog_product_scan_cancel_btn);
        Button dialog_product_scan_ok_btn= (Button) view.findViewById(R.id.dialog_product_scan_ok_btn);

        final AlertDialog dialog=alertDialog.create();
        dialog.show();

        dialog_product_scan_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes null as the count, which separates a product redemption from a service
                // one in the same presenter call.
                mPresenter.ewmCoupons(Message.obtain(FranchiseeMainActivity.this,"msg"),orderNumber,null);
                dialog.dismiss();
            }
        });

        dialog_product_scan_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Repeats the initial request whenever the screen comes back to the foreground. This way
     * counts, badges and the status reflect changes made on the screens opened from here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.allianceBusinessHome(Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
