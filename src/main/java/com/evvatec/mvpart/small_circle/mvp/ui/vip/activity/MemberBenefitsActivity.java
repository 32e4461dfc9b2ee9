/*
 * Shows the benefits of one membership tier and lets the user choose a paid plan for it before
 * going on to order confirmation. initData asks the presenter for the user's tiers, and
 * handleMessage gets each reply by its what code: 0 is the tier JSON, 1 is the plan list and 2 is
 * the per-plan equity. The what 0 handler finds the tier and fills the header, WebView and image,
 * then requests plans with getVips. setVipTimeData sorts those plans into the nested grid adapter,
 * selects the first and requests its equity. Fields such as id, price, validity, jfNum,
 * deductionPrices and ifVip are shared across these steps and are read by the pay button.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipTypeBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.vip.MemberBenefitsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员权益
 */
public class MemberBenefitsActivity extends BaseActivity<MemberBenefitsPresenter>
        implements IView, View.OnClickListener {

    //返回
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    //标题
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    // 权益
    /**
     * 会员会员名称
     */
    @BindView(R.id.member_benefits_name_tv)
    TextView member_benefits_name_tv;
    /**
     * 会员会员价格
     */
    @BindView(R.id.member_benefits_price_tv)
    TextView member_benefits_price_tv;
    /**
     * 会员名称下的提示文字
     */
    @BindView(R.id.member_benefits_tips_tv)
    TextView member_benefits_tips_tv;
    /**
     * 购买/续费按钮
     */
    @BindView(R.id.member_benefits_renewal_pay_tv)
    TextView member_benefits_renewal_pay_tv;
    /**
     * 购买
     */
    @BindView(R.id.member_benefits_buy_rl)
    RelativeLayout member_benefits_buy_rl;
    /**
     * 购买view
     */
    @BindView(R.id.member_benefits_pay_ll)
    LinearLayout member_benefits_pay_ll;
    /**
     * 续费view
     */
    @BindView(R.id.member_benefits_renewal_ll)
    LinearLayout member_benefits_renewal_ll;

    // 优享权益
    @BindView(R.id.member_benefits_details_web)
    TextView member_benefits_details_web;
    /**
     * Rounded image that receives the tier picture loaded by Glide in the what 0 handler.
     */
    @BindView(R.id.member_benefits_img_iv)
    RoundAngleImageView member_benefits_img_iv;
    /**
     * Shows the buy-to-expiry date range, and only for tiers whose ifBay is not "0".
     */
    @BindView(R.id.member_benefits_time_tv)
    TextView member_benefits_time_tv;
    /**
     * Renders the tier's explanation HTML after entity replacement and wrapping by getHtmlData.
     */
    @BindView(R.id.agent_interest_content_web)
    WebView agent_interest_content_web;
    /**
     * 续费价格
     */
    @BindView(R.id.member_benefits_renewal_fee_tv)
    TextView member_benefits_renewal_fee_tv;

    /**
     * Starts as the tier id from the intent and is used to find the tier in the JSON.
     * setVipTimeData and the plan click then replace it with the selected plan's id, which the pay
     * button sends as vipId.
     */
    private String id = "";
    /**
     * Starts as the intent's "type" extra, but the what 0 handler overwrites it with the tier's
     * ifBay value; "0" means not yet bought.
     */
    private String type = "";
    /**
     * Last tier reply and its "data" array, kept so the buy row click can read the chosen tier's
     * ifVip. The object stays null until the first what 0 message arrives.
     */
    JSONObject object;
    JSONArray array;

    /**
     * Price of the selected plan. It stays null until plans load, so the pay button shows the
     * choose-validity toast until then.
     */
    private String price;

    @BindView(R.id.ll_one_month)
    LinearLayout llOneMonth;
    @BindView(R.id.ll_six_month)
    LinearLayout llSixMonth;
    @BindView(R.id.ll_one_year)
    LinearLayout llOneYear;
    @BindView(R.id.iv_one_month)
    RoundedImageView ivOneMonth;
    @BindView(R.id.iv_six_month)
    RoundedImageView ivSixMonth;
    @BindView(R.id.iv_one_year)
    RoundedImageView ivOneYear;
    @BindView(R.id.vip_jf)
    TextView vipJf;
    @BindView(R.id.save_coin)
    TextView saveCoin;
    @BindView(R.id.save_gift)
    TextView saveGift;
    @BindView(R.id.member_agreement_ll)
    LinearLayout memberAgreementLl;

    /**
     * Toggle flags for the three month selectors, where 1 means ticked. The click handler keeps at
     * most one of them at 1.
     */
    private int oneMonth = 0;
    private int sixMonth = 0;
    private int oneYear = 0;
    /**
     * Set to 0, 1 or 2 for the ticked one-month, six-month or one-year selector, and to -1 when
     * none is ticked.
     */
    private int chooseType = -1;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * Plan list shared with the adapter: BaseAdapter holds this same list object, so items
     * appended here are the ones it binds.
     */
    private List<VipTypeBean> data = new ArrayList<>();

    /**
     * Position of the shown tier in the JSON array. It comes from the intent (default 0) and is
     * corrected in handleMessage when that position's id differs.
     */
    private int index;
    /**
     * Validity of the selected plan in months. The adapter treats 12 as yearly, and 1 enables the
     * agreement row and the automaticRenewal extra.
     */
    private int validity;
    @BindView(R.id.pastdueTime)
    TextView pastdueTime;

    /**
     * Keeps the intent's id after id has been switched to a plan id, so both can be sent to the
     * next screens.
     */
    private String vipTypeId = "";
    private String pastdueTimeStr, buyTimeStr;

    /**
     * Points and money deduction of the selected plan, recomputed on each plan selection and
     * passed to ConfirmOrderActivity.
     */
    private int jfNum = 0;
    private double deductionPrices = 0.00;
    /**
     * Set only by the what 2 reply for the selected plan. It is forwarded unchanged to
     * ConfirmOrderActivity.
     */
    String ifVip;

    @BindView(R.id.member_agreement_tv)
    TextView memberAgreementTv;
    /**
     * 自动续费标识
     */
    private String automaticRenewal;
    /**
     * Must be ticked before paying whenever bank quick pay is on and the agreement row is visible.
     */
    @BindView(R.id.member_agreement_check)
    CheckBox memberAgreementCheck;

    /**
     * Supplies the layout id for the base activity to inflate.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_member_benefits2;
    }

    /**
     * Both id and vipTypeId come from the same "id" extra. The request is sent for the logged-in
     * user, and its reply arrives as what 0 in handleMessage.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        vipTypeId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        title_center_text.setText("优享权益");
        title_back_img.setVisibility(View.VISIBLE);
        // Plans are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        index = getIntent().getIntExtra("index", 0);
        // Asks for the user's tiers. The handlers below fill the screen only after this reply
        // arrives.
        mPresenter.loadByVipTypeMy(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        initListener();

    }

    /**
     * Routes every clickable view to this activity's onClick switch, which tells them apart by
     * view id.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        member_benefits_renewal_pay_tv.setOnClickListener(this);
        member_benefits_buy_rl.setOnClickListener(this);

        llOneMonth.setOnClickListener(this);
        llSixMonth.setOnClickListener(this);
        llOneYear.setOnClickListener(this);

        //会员协议
        memberAgreementTv.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout views.
        ButterKnife.bind(this);
    }

    @Override
    public MemberBenefitsPresenter obtainPresenter() {
        // Builds the presenter from the app component that ArtUtils takes from this context.
        return new MemberBenefitsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Rejects a null message and then shows the text in a snackbar.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Dispatches presenter replies by what code. Each payload is cast to the type that its code
     * carries.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                Log.e("获取详情-----", message.obj.toString());
                // The payload is the tier reply; its "data" array holds one JSON object per tier.
                object = (JSONObject) message.obj;
                try {
                    array = object.getJSONArray("data");
                    // Uses the intent index only if that entry's id matches. Otherwise it scans
                    // for the first match; with no match, index stays unchanged. An index beyond
                    // the array makes getJSONObject throw JSONException, which skips the rest of
                    // this case.
                    if (!array.getJSONObject(index).getString("id").equals(id)) {
                        for (int i = 0; i < array.length(); i++) {
                            if (array.getJSONObject(i).getString("id").equals(id)) {
                                index = i;
                                break;
                            }
                        }
                    }

                    // getString throws JSONException when a key is missing, so the whole case
                    // stops at the first absent field.
                    member_benefits_name_tv.setText(array.getJSONObject(index).getString("name") + "");
                    String string = "";
                    member_benefits_tips_tv.setText("购买" + array.getJSONObject(index).getString("name") + "，能够享受以下服务");
                    // The renewal fee line is hidden for every tier here.
                    member_benefits_renewal_fee_tv.setVisibility(View.GONE);

                    // Overwrites type with the purchase flag. It decides the explanation text, the
                    // button label, the getVips request and the vipType extra.
                    type = array.getJSONObject(index).getString("ifBay");
                    /**
                     * 有效期
                     */
                    pastdueTimeStr = array.getJSONObject(index).getString("pastdueTime");
                    /**
                     * 购买时间
                     */
                    buyTimeStr = array.getJSONObject(index).getString("buyTime");
                    // The range text is set only when an expiry exists. Otherwise the view keeps
                    // its layout text.
                    if (!TextUtils.isEmpty(pastdueTimeStr)) {
                        pastdueTime.setText("(有效期" + buyTimeStr + "—" + pastdueTimeStr + ")");
                    }
                    // "0" means not bought: it shows the non-member explanation and hides the date
                    // range. Any other value shows the member explanation and a dotted date range
                    // built by TimeUtil from the two fields.
                    if (array.getJSONObject(index).getString("ifBay").equals("0")) {
                        //ifBay为0 是未购买
                        string = array.getJSONObject(index).getString("noVipExplain");
                        member_benefits_time_tv.setVisibility(View.GONE);
                    } else {
                        //已购买
                        string = array.getJSONObject(index).getString("yesVipExplain");
                        member_benefits_time_tv.setText("(有效期：" + TimeUtil.timeToStr(TimeUtil.getTime(array.getJSONObject(index).getString("buyTime"), "yyyy-MM-dd"), "yyyy.MM.dd") + "—" +
                                TimeUtil.timeToStr(TimeUtil.getTime(array.getJSONObject(index).getString("pastdueTime"), "yyyy-MM-dd"), "yyyy.MM.dd") + ")");
                    }
                    // The order of these calls matters. "&amp;" is removed first, so "&amp;nbsp;"
                    // is left as "nbsp;" and is caught by the last call. The spaced forms "& lt;"
                    // and "& gt;" must run before the unspaced ones, or their leading "& " would
                    // be left behind.
                    string = string.replaceAll("&amp;", "")
                            .replaceAll("&quot;", "\"")
                            .replaceAll("& lt;", "<")
                            .replaceAll("&lt;", "<")
                            .replaceAll("& gt;", ">")
                            .replaceAll("&gt;", ">")
                            .replaceAll(" gt;", ">")
                            .replaceAll(" lt;", "<")
                            .replaceAll("&nbsp;", " ")
                            .replaceAll("nbsp;", " ");
                    // Wraps the fragment in a full page so images are capped at the WebView width.
                    string = getHtmlData(string);
                    // Text is drawn at 90 percent of normal size.
                    agent_interest_content_web.getSettings().setTextZoom(90);
                    // No base URL is given, so the page is loaded as plain utf-8 HTML data.
                    agent_interest_content_web.loadDataWithBaseURL(null, "" + string, "text/html", "utf-8", null);
                    // The placeholder is shown while the image loads and again if loading fails;
                    // the image is center-cropped into the view.
                    Glide.with(this).load(array.getJSONObject(index).getString("image"))
                            .apply(new RequestOptions().centerCrop()
                                    .placeholder(R.mipmap.img_zhanwei)
                                    .error(R.mipmap.img_zhanwei))
                            .into(member_benefits_img_iv);
                    // At this point id is still the tier id, and type is the ifBay flag. The reply
                    // arrives as what 1.
                    mPresenter.getVips(Message.obtain(this, "msg"), id, type);
                    // Not-bought tiers get a buy label and bought tiers get a renew label.
                    if (type.equals("0")) {
                        member_benefits_renewal_pay_tv.setText("立即购买");
                    } else {
                        member_benefits_renewal_pay_tv.setText("立即续费");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Each reply is appended to the plan list rather than replacing it, and the grid
                // is rebuilt over the whole list.
                List<VipTypeBean> obj = (List<VipTypeBean>) message.obj;
                data.addAll(obj);
                setVipTimeData();
                break;

            case 2:

                // Only the member flag is kept from this reply, and it is sent later as the ifVip
                // extra.
                VipEquityBean bean = (VipEquityBean) message.obj;
                ifVip = bean.getIfVip();

                break;
        }
    }

    /**
     * Sorts the plans by VipTypeBean's own ordering and shows them in a new adapter, whose default
     * highlight is position 0. It then loads plan 0's values into the shared fields so the
     * highlight and the pay data match, and sets the same listener for later taps.
     */
    private void setVipTimeData() {

        Collections.sort(data);
        BaseAdapter mBaseAdapter = new BaseAdapter(data, this);
        recyclerView.setAdapter(mBaseAdapter);

        if (data.size() > 0) {
            id = data.get(0).getId();
            price = data.get(0).getPrice();
            validity = data.get(0).getValidity();

            jfNum = data.get(0).getIntegralPrice().getDeductionIntegral();
            // The money saved by paying with points is the full price minus the points price; for
            // example 30 and 25 give 5.
            deductionPrices = data.get(0).getPriceOne().getPrice() - data.get(0).getIntegralPrice().getPrice();

            // With 100 points, 30 and 25 this reads as 100 points deduct ¥5, leaving 25 to pay.
            // The doubles print with a decimal point, for example 5.0.
            vipJf.setText(data.get(0).getIntegralPrice().getDeductionIntegral() + "积分可抵扣￥" + (data.get(0).getPriceOne().getPrice() - data.get(0).getIntegralPrice().getPrice()) + ",抵扣后" + data.get(0).getIntegralPrice().getPrice() + "元续费");
            saveCoin.setText("赠送" + data.get(0).getGiveCoinNumber() + "小圆圈币");
            saveGift.setText("赠送" + data.get(0).getGiftMoney() + "元大礼包");

            // One-month plans show the auto-renew agreement only when bank quick pay is 1. If
            // quick pay is off, the row keeps whatever visibility it had. Any other validity hides
            // it.
            if (validity == 1) {
                if (MyApplication.bankQuickPay == 1) {
                    memberAgreementLl.setVisibility(View.VISIBLE);
                }
            } else {
                memberAgreementLl.setVisibility(View.GONE);
            }

            automaticRenewal = data.get(0).getAutomaticRenewal();
            // The equity reply arrives as what 2 and sets ifVip for this plan.
            mPresenter.getOneVipEquity(Message.obtain(this, "msg"),
                    data.get(0).getId(),
                    LoginUserInfoUtil.getLoginUserInfoBean().getId()
            );
        }
        // A tap repeats the plan 0 setup for the tapped position: it moves the highlight,
        // refreshes the shared fields and texts, and requests that plan's equity.
        mBaseAdapter.setOnItemListener(new BaseAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos) {
                // Redraws every item so only the tapped one uses the selected style.
                mBaseAdapter.setDefSelect(pos);

                Log.e("vipTypeId=", "" + data.get(pos).getVipTypeId());
                //选择有效期
                id = data.get(pos).getId() + "";
                price = data.get(pos).getPrice();
                validity = data.get(pos).getValidity();

                jfNum = data.get(pos).getIntegralPrice().getDeductionIntegral();
                deductionPrices = data.get(pos).getPriceOne().getPrice() - data.get(pos).getIntegralPrice().getPrice();

                vipJf.setText(data.get(pos).getIntegralPrice().getDeductionIntegral() + "积分可抵扣￥" + (data.get(pos).getPriceOne().getPrice() - data.get(pos).getIntegralPrice().getPrice()) + ",抵扣后" + data.get(pos).getIntegralPrice().getPrice() + "元续费");
                saveCoin.setText("赠送" + data.get(pos).getGiveCoinNumber() + "小圆圈币");
                saveGift.setText("赠送" + data.get(pos).getGiftMoney() + "元大礼包");
                if (validity == 1) {
                    if (MyApplication.bankQuickPay == 1) {
                        memberAgreementLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    memberAgreementLl.setVisibility(View.GONE);
                }
                automaticRenewal = data.get(pos).getAutomaticRenewal();

                mPresenter.getOneVipEquity(Message.obtain(MemberBenefitsActivity.this, "msg"),
                        data.get(pos).getId(),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId()
                );

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Handles every click and tells the views apart by id.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.member_benefits_renewal_pay_tv:
                // Both values come only from a selected plan. TextUtils.isEmpty is true for null,
                // so before plans load, this goes to the toast branch.
                if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(id)) {


                    //开启银行卡免密支付，且展示协议内容，并且未勾选协议，提示勾选协议
                    if (MyApplication.bankQuickPay == 1 && memberAgreementLl.getVisibility() == View.VISIBLE && !memberAgreementCheck.isChecked()) {
                        // Shows a snackbar and returns, so no order screen opens until the
                        // agreement is ticked.
                        showMessage("请勾选查看协议内容");
                        return;
                    }


                    //支付
                    startActivity(new Intent(this, ConfirmOrderActivity.class)
                            .putExtra("price", "" + price)
                            .putExtra("type", "2")
                            .putExtra("vipType", type)
                            .putExtra("vipId", id)
                            .putExtra("from", "vip")
                            .putExtra("vipTypeId", vipTypeId)
                            .putExtra("automaticRenewal", "" + ((validity == 1) ? "1" : "0"))
                            .putExtra("validity", validity)
                            .putExtra("ifVip", ifVip)
                            .putExtra("jfNum", jfNum)
                            .putExtra("deductionPrices", deductionPrices)
                    );
                } else {
                    Toast.makeText(this, "请先选择有效期", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.member_benefits_buy_rl: //购买
                // Logged-out users go to login. Logged-in users do nothing until the tier reply
                // has set object.
                if (LoginUserInfoUtil.isLogin()) {
                    if (object != null) {
                        try {
                            // A tier with ifVip "1" gets no navigation. A missing key throws
                            // JSONException, which is caught and logged.
                            if (array.getJSONObject(index).getString("ifVip").equals("1")) {
                                // 已是会员，不跳转
                            } else {
                                startActivity(new Intent(this, MemberPurchaseNoCommodityActivity.class)
                                        .putExtra("price", price)
                                        .putExtra("type", type)
                                        .putExtra("vipTypeId", vipTypeId)
                                        .putExtra("vipId", id));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // The three selectors act as a radio group that can be cleared. Tapping one resets the
            // other two to unticked; tapping the ticked one again unticks it. For example, tapping
            // one month twice sets chooseType to 0 and then back to -1.
            case R.id.ll_one_month:
                ivSixMonth.setImageResource(R.mipmap.icon_yuan);
                ivOneYear.setImageResource(R.mipmap.icon_yuan);
                sixMonth = 0;
                oneYear = 0;
                if (oneMonth == 0) {
                    ivOneMonth.setImageResource(R.mipmap.icon_gou);
                    oneMonth = 1;
                    chooseType = 0;
                } else {
                    ivOneMonth.setImageResource(R.mipmap.icon_yuan);
                    oneMonth = 0;
                    chooseType = -1;
                }
                break;
            case R.id.ll_six_month:
                ivOneMonth.setImageResource(R.mipmap.icon_yuan);
                ivOneYear.setImageResource(R.mipmap.icon_yuan);
                oneMonth = 0;
                oneYear = 0;
                if (sixMonth == 0) {
                    ivSixMonth.setImageResource(R.mipmap.icon_gou);
                    sixMonth = 1;
                    chooseType = 1;
                } else {
                    ivSixMonth.setImageResource(R.mipmap.icon_yuan);
                    sixMonth = 0;
                    chooseType = -1;
                }

                break;
            case R.id.ll_one_year:
                ivSixMonth.setImageResource(R.mipmap.icon_yuan);
                ivOneMonth.setImageResource(R.mipmap.icon_yuan);
                oneMonth = 0;
                sixMonth = 0;
                if (oneYear == 0) {
                    ivOneYear.setImageResource(R.mipmap.icon_gou);
                    oneYear = 1;
                    chooseType = 2;
                } else {
                    ivOneYear.setImageResource(R.mipmap.icon_yuan);
                    oneYear = 0;
                    chooseType = -1;
                }
                break;

            case R.id.member_agreement_tv:
                //协议
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type", "AutomaticRenewal"));
                break;

        }
    }

    /**
     * Puts the fragment into a page with a device-width viewport, zoom turned off, and images
     * limited to 100 percent width with their aspect ratio kept.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Grid adapter for the plan list. defItem marks the highlighted position, and taps are passed
     * to the activity through OnItemListener with the item's layout position.
     */
    public static class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.MyViewHolder> {
        //点击事件的回调
        private OnItemListener onItemListener;
        /**
         * Starts at 0 so the first sorted plan is highlighted, matching the plan 0 values loaded
         * by setVipTimeData.
         */
        private int defItem = 0;
        private List<VipTypeBean> mData;
        private Context mContext;

        public BaseAdapter(List<VipTypeBean> data, Context context) {
            this.mData = data;
            this.mContext = context;
        }


        //设置条目点击回调
        public void setOnItemListener(OnItemListener onItemListener) {
            this.onItemListener = onItemListener;
        }

        /**
         * Only stores the position and redraws all items; the caller updates the shared fields
         * itself.
         */
        public void setDefSelect(int position) {
            this.defItem = position;
            this.notifyDataSetChanged();
        }

        @Override
        public BaseAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new BaseAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycle_item_vip_time2, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder barberListViewHolder, final int position) {
            // Twelve-month plans show a yearly label, the recommend badge and a monthly
            // equivalent. For example, a price of 299 divided by 12 gives 24.9166…, which "#.00"
            // shows as 24.92.
            if (mData.get(position).getValidity() == 12) {
                barberListViewHolder.mTextViewTime.setVisibility(View.GONE);
                barberListViewHolder.mTextView.setText("按年付费");
                barberListViewHolder.recycle_recomment.setVisibility(View.VISIBLE);

                barberListViewHolder.mTextViewPrice.setText("" + "¥" + mData.get(position).getPrice() + "/年");
                double v = Double.parseDouble(mData.get(position).getPrice() + "") / (mData.get(position).getValidity() * 1.0);
                DecimalFormat df = new DecimalFormat("#.00");
                barberListViewHolder.mTextViewPriceM.setText("（折合" + "¥" + df.format(v) + "元/月）");
            } else {

                // All other plans show their month count and a plain price; the "连续包月" label is
                // set and then hidden.
                barberListViewHolder.mTextViewTime.setText("有效期" + mData.get(position).getValidity() + "个月");
                barberListViewHolder.mTextView.setText("连续包月");
                barberListViewHolder.mTextView.setVisibility(View.GONE);
                barberListViewHolder.mTextViewPrice.setText("" + "¥" + mData.get(position).getPrice() + "元");
                if (mData.get(position).getAutomaticRenewal().equals("2")) {
                    barberListViewHolder.mTextViewPriceM.setVisibility(View.GONE);
                }

                barberListViewHolder.mTextViewPriceM.setText("分享两个朋友全年只需要299");
            }
            // Runs after both branches, so the secondary price line ends up hidden for every item.
            barberListViewHolder.mTextViewPriceM.setVisibility(View.GONE);


            // The selected item gets the highlighted background and white text; every other item
            // gets the normal background and grey or purple text.
            if (defItem == position) {

                barberListViewHolder.iv_image.setImageResource(R.mipmap.vip_item_selete_bg);
                barberListViewHolder.mTextViewJf.setBackgroundResource(R.drawable.shape_vip_jf_bg_unselete);
                barberListViewHolder.mTextViewJf.setTextColor(mContext.getResources().getColor(R.color.color_fdc1c5));

                barberListViewHolder.mTextViewPrice.setTextColor(Color.WHITE);
                barberListViewHolder.mTextView.setTextColor(Color.WHITE);
                barberListViewHolder.mTextViewTime.setTextColor(Color.WHITE);
                barberListViewHolder.mTextViewPriceM.setTextColor(Color.WHITE);
                barberListViewHolder.recycle_recomment.setBackground(mContext.getResources().getDrawable(R.mipmap.vip_item_recomment_selete_bg));
                barberListViewHolder.recycle_recomment.setTextColor(mContext.getResources().getColor(R.color.color_fdc1c5));
            } else {

                barberListViewHolder.iv_image.setImageResource(R.mipmap.vip_item_unselete_bg);
                barberListViewHolder.mTextViewJf.setBackgroundResource(R.drawable.shape_vip_jf_bg_selete);
                barberListViewHolder.mTextViewJf.setTextColor(Color.WHITE);

                barberListViewHolder.mTextViewPrice.setTextColor(mContext.getResources().getColor(R.color.color_786bb0));
                barberListViewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                barberListViewHolder.mTextViewPriceM.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                barberListViewHolder.mTextViewTime.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                barberListViewHolder.recycle_recomment.setBackground(mContext.getResources().getDrawable(R.mipmap.vip_item_recomment_bg));
                barberListViewHolder.recycle_recomment.setTextColor(mContext.getResources().getColor(R.color.white));
            }

        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so it includes every plan appended by the activity.
            return mData.size();
        }


        //定义一个回调接口
        public interface OnItemListener {
            void onClick(View v, int pos);
        }

        /**
         * Looks up the item views once per holder and sets the item's click listener.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView mTextView;
            TextView mTextViewPrice;
            TextView mTextViewPriceM;
            TextView recycle_recomment;
            TextView mTextViewTime;
            TextView mTextViewJf;
            ImageView iv_image;

            public MyViewHolder(View itemView) {
                super(itemView);
                mTextView = (TextView) itemView.findViewById(R.id.recycle_text);
                mTextViewPrice = (TextView) itemView.findViewById(R.id.recycle_text_price);
                mTextViewPriceM = (TextView) itemView.findViewById(R.id.recycle_text_price_m);
                recycle_recomment = (TextView) itemView.findViewById(R.id.recycle_recomment);
                mTextViewTime = (TextView) itemView.findViewById(R.id.recycle_text_time);
                mTextViewJf = (TextView) itemView.findViewById(R.id.recycle_text_jf);
                iv_image = (ImageView) itemView.findViewById(R.id.iv_image);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps before a listener is set are ignored.
                        if (onItemListener != null) {
                            onItemListener.onClick(v, getLayoutPosition());
                        }
                    }
                });

            }

        }
    }

}
