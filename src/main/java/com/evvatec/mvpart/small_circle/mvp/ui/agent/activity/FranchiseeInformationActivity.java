/*
 * Shows a franchisee's profile form, fills it from the presenter's reply, and forwards the
 * completed values to AgencyInformationNextActivity as Intent extras. initData reads the
 * franchisee id, wires the click listeners, asks the presenter for the record and builds two
 * hour-and-minute pickers. handleMessage stores the returned bean, and setData copies it into the
 * views and into a set of String fields. The record's status decides which inputs stay editable
 * and what the banner says. The picker callbacks, the map screen result and next() all read and
 * write those same String fields, so between calls they hold the latest value of each input.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeInformationBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.FranchiseeInformationPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MapActivity;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.evvatec.mvpart.small_circle.util.HtmlUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 加盟商资料
 */
public class FranchiseeInformationActivity extends BaseActivity<FranchiseeInformationPresenter> implements IView, View.OnClickListener {

    /**
     * These view fields are filled by ButterKnife from the layout returned by initView. They are
     * first touched in initData, so nothing here may read them earlier.
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    /**
     * The banner row is shown for status "0", "2" and "3" and hidden for "1". For any other
     * status, setData leaves its visibility as the layout set it.
     */
    @BindView(R.id.franchisee_information_tips_rl)
    RelativeLayout franchisee_information_tips_rl;
    @BindView(R.id.franchisee_information_tips_tv)
    TextView franchisee_information_tips_tv;

    @BindView(R.id.franchisee_information_store_name_edt)
    EditText franchisee_information_store_name_edt;
    @BindView(R.id.franchisee_information_user_name_edt)
    EditText franchisee_information_user_name_edt;
    @BindView(R.id.franchisee_information_id_card_edt)
    EditText franchisee_information_id_card_edt;
    /**
     * Tapping this row opens pvBusinessHours. setData turns its clickable flag on or off according
     * to status, and that flag decides whether the tap gets through.
     */
    @BindView(R.id.franchisee_information_business_hours_ll)
    LinearLayout franchisee_information_business_hours_ll;
    @BindView(R.id.franchisee_information_business_hours_tv)
    TextView franchisee_information_business_hours_tv;
    @BindView(R.id.franchisee_information_delivery_time_ll)
    LinearLayout franchisee_information_delivery_time_ll;
    @BindView(R.id.franchisee_information_delivery_time_tv)
    TextView franchisee_information_delivery_time_tv;
    @BindView(R.id.franchisee_information_store_phone_edt)
    EditText franchisee_information_store_phone_edt;
    /**
     * Tapping this row starts MapActivity with request code 342. onActivityResult then puts the
     * returned address into the text view beside it.
     */
    @BindView(R.id.franchisee_information_city_ll)
    LinearLayout franchisee_information_city_ll;
    @BindView(R.id.franchisee_information_city_tv)
    TextView franchisee_information_city_tv;
    @BindView(R.id.franchisee_information_address_edt)
    EditText franchisee_information_address_edt;
    @BindView(R.id.franchisee_information_introduction_edt)
    EditText franchisee_information_introduction_edt;
    @BindView(R.id.franchisee_information_invitation_code_edt)
    EditText franchisee_information_invitation_code_edt;
    /**
     * The button runs next(), which validates the inputs and moves on to the next screen.
     */
    @BindView(R.id.franchisee_information_next_btn)
    Button franchisee_information_next_btn;

    /**
     * Read from the "id" extra in initData. getStringExtra returns null when the extra is missing,
     * so this can be null. It is passed unchanged to the presenter and to the next screen.
     */
    private String id = "";//加盟商id
    private String name = "";//店铺名称
    private String legalPerson = "";//法人代表
    private String legalPersonId = "";//法人代表身份证号码
    private String businessHours = "";//营业时间
    private String deliveryTime = "";//配送时间
    private String storePhone = "";//店铺电话
    /**
     * Filled only from the bean's getCity in setData or from the map result's "city" extra, never
     * from a view. next() refuses to continue while it is null or empty.
     */
    private String city = "";//所在城市
    /**
     * Holds the address shown in the city row. It comes from the bean's getStoreSite or from the
     * map result's "address" extra.
     */
    private String storeSite = "";//店铺地址
    /**
     * Longitude and latitude stay as strings. They come only from the bean or the map result and
     * are forwarded to the next screen without parsing.
     */
    private String longitude = "";//经度
    private String latitude = "";//纬度
    private String storeIntroduce = "";//门店介绍
    private String referrerInvitaCode = "";//推荐人邀请码
    /**
     * Drives the switch in setData. next() forwards it as it came from the bean and does not read
     * it back from any view.
     */
    private String status = "";//状态 0-提交审核中， 1-有效， 2-拒绝，3-缺少资料
    /**
     * Holds the detailed address. next() reads it back from the address EditText, unlike
     * storeSite, which comes from the map.
     */
    private String siteExplain = "";//详细地址

    /**
     * Holds "HH:mm" strings such as "09:30". Only the picker's change listener writes them, so
     * they stay empty until the wheel moves while that end is selected. setData does not fill them
     * from the bean.
     */
    private String businessHoursStart = "";//营业时间开始
    private String businessHoursFinish = "";//营业时间结束

    /**
     * Same rule as the business-hour pair: only the delivery picker's change listener writes these
     * "HH:mm" strings.
     */
    private String deliveryTimeStart = "";//配送时间开始
    private String deliveryTimeFinish = "";//配送时间结束

    /**
     * Both pickers are built once in initData and shown again on each tap. onClick checks them for
     * null before showing.
     */
    private TimePickerView pvBusinessHours;
    private TimePickerView pvDeliveryTime;

    /**
     * The radio buttons in the picker layout set this field. The change listener reads it to
     * decide whether the wheel value goes to the start time or the finish time.
     */
    private String selectHoursType = "1";//1 开始，2 结束

    private String selectDeliveryType = "1";//1 开始，2 结束

    /**
     * Stays null until handleMessage receives the reply. next() puts it into the Intent as it is.
     */
    private FranchiseeInformationBean franchiseeInformationBean;

    private String provinceName = "";//省名称
    private String cityName = "";//市名称
    private String countyName = "";//县名称


    @Override
    public int initView(Bundle savedInstanceState) {
        // 弹出输入法时不挤压界面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Returns the layout that the base class inflates. The soft-input mode is set on the
        // window before that.
        return R.layout.activity_franchisee_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter request below reports back through handleMessage on this activity, so the
        // form stays blank until the reply arrives. The listeners are wired before the request,
        // and that order matters for the clickable flags that setData sets later.
        id = getIntent().getStringExtra("id");//加盟商id

        title_center_text.setText("加盟商资料");
        title_back_img.setVisibility(View.VISIBLE);

        //点击事件
        initListener();

        //获取个人加盟商的信息
        mPresenter.getOneAllianceBusiness(Message.obtain(this, "msg"), id);


        //营业时间选择器
        initBusinessHours();

        //配送时间选择器
        initDeliveryTime();
    }

    /**
     * 点击事件
     */
    private void initListener() {
        //返回
        title_back_img.setOnClickListener(this);
        //营业时间
        franchisee_information_business_hours_ll.setOnClickListener(this);
        //配送时间
        franchisee_information_delivery_time_ll.setOnClickListener(this);
        //所在城市
        franchisee_information_city_ll.setOnClickListener(this);
        //下一步
        franchisee_information_next_btn.setOnClickListener(this);
    }

    /**
     * 显示个人加盟商的信息
     */
    private void setData() {


        //店铺名称
        franchisee_information_store_name_edt.setText(franchiseeInformationBean.getName());
        //法人代表
        franchisee_information_user_name_edt.setText(franchiseeInformationBean.getLegalPerson());
        //法人代表身份证号码
        franchisee_information_id_card_edt.setText(franchiseeInformationBean.getLegalPersonId());
        //营业时间
        franchisee_information_business_hours_tv.setText(franchiseeInformationBean.getBusinessHours());
        //配送时间
        franchisee_information_delivery_time_tv.setText(franchiseeInformationBean.getDeliveryTime());
        //店铺电话
        franchisee_information_store_phone_edt.setText(franchiseeInformationBean.getStorePhone());
        //所在城市
        franchisee_information_city_tv.setText(franchiseeInformationBean.getStoreSite());
        //详细地址
        franchisee_information_address_edt.setText(franchiseeInformationBean.getSiteExplain());
        //推荐人邀请码
        franchisee_information_invitation_code_edt.setText(franchiseeInformationBean.getReferrerInvitaCode());
        //门店介绍
        franchisee_information_introduction_edt.setText(HtmlUtil.delHTMLTag(franchiseeInformationBean.getStoreIntroduce()));

        // The fields are copied after the views are filled, so next() and the pickers start from
        // the server's values. The city row shows getStoreSite, but city takes getCity, and next()
        // checks city, not the text shown.
        name = franchiseeInformationBean.getName();
        legalPerson = franchiseeInformationBean.getLegalPerson();
        legalPersonId = franchiseeInformationBean.getLegalPersonId();
        businessHours = franchiseeInformationBean.getBusinessHours();
        deliveryTime = franchiseeInformationBean.getDeliveryTime();
        storePhone = franchiseeInformationBean.getStorePhone();
        city = franchiseeInformationBean.getCity();
        storeSite = franchiseeInformationBean.getStoreSite();
        longitude = franchiseeInformationBean.getLongitude();
        latitude = franchiseeInformationBean.getLatitude();
        storeIntroduce = franchiseeInformationBean.getStoreIntroduce();
        referrerInvitaCode = franchiseeInformationBean.getReferrerInvitaCode();
        // The status is kept for forwarding. The switch below reads it again from the bean instead
        // of from this field.
        status = franchiseeInformationBean.getStatus();
        siteExplain = franchiseeInformationBean.getSiteExplain();

        //获取地址
        if (city != null && !city.equals("")) {
            String[] str = city.split("-");
        }

        //状态 0-提交审核中， 1-有效， 2-拒绝，3-缺少资料
        String tips = "线下付款审核中";
        // Each case sets the focus flags of every EditText and the clickable flag of every picker
        // row. setFocusable(true) alone does not let a tap focus an EditText on a touch screen, so
        // unlocking needs the matching setFocusableInTouchMode call.
        switch (franchiseeInformationBean.getStatus()) {
            case "0":
                // Status "0" shows the banner with the offline-payment text that tips starts with.
                franchisee_information_tips_rl.setVisibility(View.VISIBLE);
                // Only payType "0" switches the banner to the online-payment text. Any other
                // payType keeps the offline default.
                if (franchiseeInformationBean.getPayType().equals("0")) {
                    tips = "线上付款审核中";
                }
                //店铺名称
                franchisee_information_store_name_edt.setFocusable(false);
                // While status is "0", every text field is locked and all three picker rows stop
                // taking taps.
                franchisee_information_store_name_edt.setFocusableInTouchMode(false);
                //法人代表
                franchisee_information_user_name_edt.setFocusable(false);
                franchisee_information_user_name_edt.setFocusableInTouchMode(false);
                //法人代表身份证号码
                franchisee_information_id_card_edt.setFocusable(false);
                franchisee_information_id_card_edt.setFocusableInTouchMode(false);
                //店铺电话
                franchisee_information_store_phone_edt.setFocusable(false);
                franchisee_information_store_phone_edt.setFocusableInTouchMode(false);
                //推荐人邀请码
                franchisee_information_invitation_code_edt.setFocusable(false);
                franchisee_information_invitation_code_edt.setFocusableInTouchMode(false);
                //门店介绍
                franchisee_information_introduction_edt.setFocusable(false);
                franchisee_information_introduction_edt.setFocusableInTouchMode(false);
                //详细地址
                franchisee_information_address_edt.setFocusable(false);
                franchisee_information_address_edt.setFocusableInTouchMode(false);
                //营业时间
                franchisee_information_business_hours_ll.setClickable(false);
                //配送时间
                franchisee_information_delivery_time_ll.setClickable(false);
                //所在城市
                franchisee_information_city_ll.setClickable(false);
                // setOnClickListener marks a view clickable again. These false flags hold only
                // because initListener ran earlier in initData, before this reply was handled.
                break;
            // Status "1" hides the banner. Store name, phone, introduction and address stay
            // editable, while legal person, ID number and invitation code are locked.
            case "1":
                // The tips text is still computed below, but the banner stays hidden for this
                // status.
                franchisee_information_tips_rl.setVisibility(View.GONE);
                //店铺名称
                franchisee_information_store_name_edt.setFocusable(true);
                franchisee_information_store_name_edt.setFocusableInTouchMode(true);
                //法人代表
                franchisee_information_user_name_edt.setFocusable(false);
                franchisee_information_user_name_edt.setFocusableInTouchMode(false);
                //法人代表身份证号码
                franchisee_information_id_card_edt.setFocusable(false);
                franchisee_information_id_card_edt.setFocusableInTouchMode(false);
                //店铺电话
                franchisee_information_store_phone_edt.setFocusable(true);
                franchisee_information_store_phone_edt.setFocusableInTouchMode(true);
                //门店介绍
                franchisee_information_introduction_edt.setFocusable(true);
                franchisee_information_introduction_edt.setFocusableInTouchMode(true);
                //详细地址
                franchisee_information_address_edt.setFocusable(true);
                franchisee_information_address_edt.setFocusableInTouchMode(true);
                //推荐人邀请码
                franchisee_information_invitation_code_edt.setFocusable(false);
                franchisee_information_invitation_code_edt.setFocusableInTouchMode(false);
                //营业时间
                franchisee_information_business_hours_ll.setClickable(true);
                //配送时间
                franchisee_information_delivery_time_ll.setClickable(true);
                //所在城市
                franchisee_information_city_ll.setClickable(true);
                break;
            // Statuses "2" and "3" unlock the same inputs and differ only in the banner text.
            case "2":
            case "3":
                franchisee_information_tips_rl.setVisibility(View.VISIBLE);
                // Status "2" shows the server's rejection reason. A missing reason leaves the
                // banner text empty.
                if (franchiseeInformationBean.getStatus().equals("2")) {
                    tips = franchiseeInformationBean.getReasonRejection() != null ? franchiseeInformationBean.getReasonRejection() : "";
                } else if (franchiseeInformationBean.getStatus().equals("3")) {
                    // Status "3" shows a fixed prompt telling the user to complete the profile.
                    tips = "完善资料之后，才能够享受加盟商的权益，请尽快完善！";
                }
                //店铺名称
                franchisee_information_store_name_edt.setFocusable(true);
                franchisee_information_store_name_edt.setFocusableInTouchMode(true);
                //法人代表
                franchisee_information_user_name_edt.setFocusable(true);
                franchisee_information_user_name_edt.setFocusableInTouchMode(true);
                //法人代表身份证号码
                franchisee_information_id_card_edt.setFocusable(true);
                franchisee_information_id_card_edt.setFocusableInTouchMode(true);
                //店铺电话
                franchisee_information_store_phone_edt.setFocusable(true);
                franchisee_information_store_phone_edt.setFocusableInTouchMode(true);
                //门店介绍
                franchisee_information_introduction_edt.setFocusable(true);
                franchisee_information_introduction_edt.setFocusableInTouchMode(true);
                //详细地址
                franchisee_information_address_edt.setFocusable(true);
                franchisee_information_address_edt.setFocusableInTouchMode(true);
                //推荐人邀请码
                if (referrerInvitaCode != null && !referrerInvitaCode.equals("")) {
                    // The invitation code locks once the server has one on file, because
                    // referrerInvitaCode was copied from the bean above. When the code is null or
                    // empty, the user can still type one.
                    franchisee_information_invitation_code_edt.setFocusable(false);
                    franchisee_information_invitation_code_edt.setFocusableInTouchMode(false);
                } else {
                    franchisee_information_invitation_code_edt.setFocusable(true);
                    franchisee_information_invitation_code_edt.setFocusableInTouchMode(true);
                }
                //营业时间
                franchisee_information_business_hours_ll.setClickable(true);
                //配送时间
                franchisee_information_delivery_time_ll.setClickable(true);
                //所在城市
                franchisee_information_city_ll.setClickable(true);
                break;
            // An unknown status blanks the banner text only. Focus and click flags keep whatever
            // state they had before, and the banner's visibility is not touched.
            default:
                tips = "";
                break;
        }

        // The order of these replacements matters. The spaced forms such as "& lt;" run before "
        // lt;", which would otherwise leave a stray "&". "&nbsp;" runs before "nbsp;", so
        // "a&nbsp;b" becomes "a b" and not "a& b".
        tips = tips.replaceAll("&amp;", "")
                .replaceAll("&quot;", "\"")
                .replaceAll("& lt;", "<")
                .replaceAll("&lt;", "<")
                .replaceAll("& gt;", ">")
                .replaceAll("&gt;", ">")
                .replaceAll(" gt;", ">")
                .replaceAll(" lt;", "<")
                .replaceAll("&nbsp;", " ")
                .replaceAll("nbsp;", " ");

        SystemManager.getHtmlData(tips);
        // Entities are turned into literal characters before the text reaches HtmlUtil.delHTMLTag.
        // For example, "a &lt;b&gt; c" is passed as "a <b> c".
        franchisee_information_tips_tv.setText(HtmlUtil.delHTMLTag(tips));
    }

    /**
     * 营业时间选择器
     */
    private void initBusinessHours() {
        //时间选择器
        pvBusinessHours = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Nothing is taken from this confirm callback. The custom finish view and the change
            // listener below store and apply the times instead.
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {

                    // Runs with the inflated pickerview_period_options view. The checked radio
                    // button chooses which end of the range the wheel edits, and a font size of 15
                    // against 14 marks that button.
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final RadioGroup rg_time = (RadioGroup) v.findViewById(R.id.rg_time);
                        final RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                        final RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);

                        // 默认选中开始时间
                        rb_start.setChecked(true);
                        // rb_start is checked before the listener is attached, so onCheckedChanged
                        // does not fire here and selectHoursType keeps its initial "1".
                        rb_start.setTextSize(15);

                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {

                                // Switching ends records which field the change listener will
                                // write. When that end already holds a value, the wheels move to
                                // it so the user can see the saved time.
                                switch (checkedId) {
                                    case R.id.rb_start:
                                        //开始时间
                                        selectHoursType = "1";
                                        rb_start.setTextSize(15);
                                        rb_finish.setTextSize(14);

                                        if (businessHoursStart != null && !businessHoursStart.equals("")) {
                                            try {
                                                //实例化Calendar
                                                Calendar calendar = Calendar.getInstance();
                                                //Date转Calendar
                                                calendar.setTime(new Date());
                                                //字符串转Date
                                                Date date = new SimpleDateFormat("HH:mm").parse(businessHoursStart);
                                                //Date转Calendar
                                                calendar.setTime(date);
                                                pvBusinessHours.setDate(calendar);
                                            } catch (ParseException e) {
                                                // The stored strings are written by format("HH:mm"),
                                                // so they parse back. On a ParseException the stack
                                                // trace is printed and the wheels stay where they
                                                // are.
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case R.id.rb_finish:
                                        //结束时间
                                        selectHoursType = "2";
                                        rb_start.setTextSize(14);
                                        rb_finish.setTextSize(15);

                                        // For the finish end, the wheels move to
                                        // businessHoursFinish under the same rules as the start
                                        // end.
                                        if (businessHoursFinish != null && !businessHoursFinish.equals("")) {
                                            try {
                                                //实例化Calendar
                                                Calendar calendar = Calendar.getInstance();
                                                //Date转Calendar
                                                calendar.setTime(new Date());
                                                //字符串转Date
                                                Date date = new SimpleDateFormat("HH:mm").parse(businessHoursFinish);
                                                //Date转Calendar
                                                calendar.setTime(date);
                                                pvBusinessHours.setDate(calendar);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                }
                            }
                        });

                        // The finish view needs both ends. It toasts about the start time first,
                        // then about the finish time, and keeps the picker open until both are
                        // set.
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (businessHoursStart != null && !businessHoursStart.equals("")) {
                                    if (businessHoursFinish != null && !businessHoursFinish.equals("")) {
                                        try {
                                            //实例化Calendar
                                            Calendar calendar = Calendar.getInstance();
                                            //Date转Calendar
                                            calendar.setTime(new Date());
                                            //字符串转Date
                                            Date date = new SimpleDateFormat("HH:mm").parse(businessHoursStart);
                                            //Date转Calendar
                                            calendar.setTime(date);
                                            // The wheels return to the start time before closing,
                                            // so the next time the picker opens it shows the start
                                            // value.
                                            pvBusinessHours.setDate(calendar);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        // Joins the two ends with "-". For example, "09:00" and
                                        // "21:30" give "09:00-21:30". next() reads this back from
                                        // the text view.
                                        businessHours = businessHoursStart + "-" + businessHoursFinish;
                                        franchisee_information_business_hours_tv.setText(businessHours);
                                        // dismiss leaves businessHoursStart and
                                        // businessHoursFinish untouched, so reopening the picker
                                        // keeps both ends.
                                        pvBusinessHours.dismiss();
                                    } else {
                                        ArtUtils.makeText(FranchiseeInformationActivity.this, "请选择结束时间");
                                    }
                                } else {
                                    ArtUtils.makeText(FranchiseeInformationActivity.this, "请选择开始时间");
                                }

                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {

                    // Fires as the wheels change. It formats the date as "HH:mm", so 9 hours 5
                    // minutes becomes "09:05", and it stores the result in the end chosen by
                    // selectHoursType. Any other value of selectHoursType stores nothing.
                    @Override
                    public void onTimeSelectChanged(Date date) {

                        switch (selectHoursType) {
                            case "1":
                                //开始时间
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                                businessHoursStart = simpleDateFormat.format(date);
                                break;
                            case "2":
                                //结束时间
                                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
                                businessHoursFinish = simpleDateFormat1.format(date);
                                break;

                        }
                    }
                })
                .setContentTextSize(16)
                .setTitleSize(12)
                //年月日时分秒 的显示与否，此处只显示时和分
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)//是否显示为对齐样式
                .setDividerColor(0xE6E6E6)
                .build();
    }


    /**
     * 配送时间选择器
     */
    private void initDeliveryTime() {
        //时间选择器
        pvDeliveryTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // As in the business-hour picker, nothing is taken from this confirm callback.
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {

                    // Mirrors the business-hour layout logic, but it uses selectDeliveryType and
                    // the deliveryTime fields, so the two pickers keep separate state.
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final RadioGroup rg_time = (RadioGroup) v.findViewById(R.id.rg_time);
                        final RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                        final RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);

                        // 默认选中开始时间
                        rb_start.setChecked(true);
                        // Checked before the listener is attached, so selectDeliveryType keeps its
                        // initial "1".
                        rb_start.setTextSize(15);

                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {

                                switch (checkedId) {
                                    case R.id.rb_start:
                                        //开始时间
                                        selectDeliveryType = "1";
                                        rb_start.setTextSize(15);
                                        rb_finish.setTextSize(14);

                                        // Moves the wheels to the saved delivery start time,
                                        // parsed from "HH:mm".
                                        if (deliveryTimeStart != null && !deliveryTimeStart.equals("")) {
                                            try {
                                                //实例化Calendar
                                                Calendar calendar = Calendar.getInstance();
                                                //Date转Calendar
                                                calendar.setTime(new Date());
                                                //字符串转Date
                                                Date date = new SimpleDateFormat("HH:mm").parse(deliveryTimeStart);
                                                //Date转Calendar
                                                calendar.setTime(date);
                                                pvDeliveryTime.setDate(calendar);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case R.id.rb_finish:
                                        //结束时间
                                        selectDeliveryType = "2";
                                        rb_start.setTextSize(14);
                                        rb_finish.setTextSize(15);

                                        // Moves the wheels to the saved delivery finish time under
                                        // the same parse rule.
                                        if (deliveryTimeFinish != null && !deliveryTimeFinish.equals("")) {
                                            try {
                                                //实例化Calendar
                                                Calendar calendar = Calendar.getInstance();
                                                //Date转Calendar
                                                calendar.setTime(new Date());
                                                //字符串转Date
                                                Date date = new SimpleDateFormat("HH:mm").parse(deliveryTimeFinish);
                                                //Date转Calendar
                                                calendar.setTime(date);
                                                pvDeliveryTime.setDate(calendar);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                }
                            }
                        });

                        // Requires both delivery ends. On success it resets the wheels to the
                        // start time, shows "start-finish" and closes the picker.
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (deliveryTimeStart != null && !deliveryTimeStart.equals("")) {
                                    if (deliveryTimeFinish != null && !deliveryTimeFinish.equals("")) {
                                        try {
                                            //实例化Calendar
                                            Calendar calendar = Calendar.getInstance();
                                            //Date转Calendar
                                            calendar.setTime(new Date());
                                            //字符串转Date
                                            Date date = new SimpleDateFormat("HH:mm").parse(deliveryTimeStart);
                                            //Date转Calendar
                                            calendar.setTime(date);
                                            pvDeliveryTime.setDate(calendar);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        // For example, "08:00" and "20:00" give "08:00-20:00".
                                        deliveryTime = deliveryTimeStart + "-" + deliveryTimeFinish;
                                        franchisee_information_delivery_time_tv.setText(deliveryTime);
                                        pvDeliveryTime.dismiss();
                                    } else {
                                        ArtUtils.makeText(FranchiseeInformationActivity.this, "请选择结束时间");
                                    }
                                } else {
                                    ArtUtils.makeText(FranchiseeInformationActivity.this, "请选择开始时间");
                                }

                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {

                    // Writes the "HH:mm" wheel value into the delivery end chosen by
                    // selectDeliveryType.
                    @Override
                    public void onTimeSelectChanged(Date date) {

                        switch (selectDeliveryType) {
                            case "1":
                                //开始时间
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                                deliveryTimeStart = simpleDateFormat.format(date);
                                break;
                            case "2":
                                //结束时间
                                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
                                deliveryTimeFinish = simpleDateFormat1.format(date);
                                break;

                        }
                    }
                })
                .setContentTextSize(16)
                .setTitleSize(12)
                //年月日时分秒 的显示与否，此处只显示时和分
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2.0f)
                .isCenterLabel(false)//是否显示为对齐样式
                .setDividerColor(0xE6E6E6)
                .build();
    }


    @Override
    public FranchiseeInformationPresenter obtainPresenter() {
        // Builds the presenter from the app component obtained from this context.
        return new FranchiseeInformationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator is shown while the request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 获取个人加盟商的信息
     *
     * @param message
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled: its obj is cast to the bean and shown through setData. Any other
        // code is ignored.
        switch (message.what) {
            case 0:
                franchiseeInformationBean = (FranchiseeInformationBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps on the views registered in initListener. A picker row that setData made
        // unclickable never reaches this method.
        switch (v.getId()) {
            //返回
            case R.id.title_back_img:
                finish();
                break;
            //营业时间
            case R.id.franchisee_information_business_hours_ll:
                if (pvBusinessHours != null) {
                    pvBusinessHours.show();
                }
                break;
            //配送时间
            case R.id.franchisee_information_delivery_time_ll:
                if (pvDeliveryTime != null) {
                    pvDeliveryTime.show();
                }
                break;
            //所在城市
            case R.id.franchisee_information_city_ll:
                // The request code 342 must match the case in onActivityResult, or the chosen
                // place is never applied.
                startActivityForResult(new Intent(FranchiseeInformationActivity.this, MapActivity.class), 342);
                break;
            //下一步
            case R.id.franchisee_information_next_btn:
                next();
                break;
        }
    }

    /**
     * 下一步
     */
    private void next() {
        // Every editable input is read back and trimmed, so text made only of spaces counts as
        // empty. city, storeSite, longitude, latitude and status are not read from views and keep
        // their stored values.
        name = franchisee_information_store_name_edt.getText().toString().trim();
        legalPerson = franchisee_information_user_name_edt.getText().toString().trim();
        legalPersonId = franchisee_information_id_card_edt.getText().toString().trim();
        businessHours = franchisee_information_business_hours_tv.getText().toString().trim();
        deliveryTime = franchisee_information_delivery_time_tv.getText().toString().trim();
        storePhone = franchisee_information_store_phone_edt.getText().toString().trim();
        siteExplain = franchisee_information_address_edt.getText().toString().trim();
        referrerInvitaCode = franchisee_information_invitation_code_edt.getText().toString().trim();
        storeIntroduce = franchisee_information_introduction_edt.getText().toString().trim();


        // The checks run in a fixed order, and the first failure shows a toast and stops. The
        // invitation code is not checked, so it may be empty.
        if (name == null || name.equals("")) {
            ArtUtils.makeText(this, "请填写店铺名称");
            return;
        }
        if (legalPerson == null || legalPerson.equals("")) {
            ArtUtils.makeText(this, "请填写法人代表");
            return;
        }
        if (legalPersonId == null || legalPersonId.equals("")) {
            ArtUtils.makeText(this, "请填写法人代表身份证号");
            return;
        }
        if (businessHours == null || businessHours.equals("")) {
            ArtUtils.makeText(this, "请选择营业时间");
            return;
        }
        if (deliveryTime == null || deliveryTime.equals("")) {
            ArtUtils.makeText(this, "请选择配送时间");
            return;
        }
        if (storePhone == null || storePhone.equals("")) {
            ArtUtils.makeText(this, "请填写店铺电话");
            return;
        }
        // After trimming, the phone needs at least seven characters: "1234567" passes and "123456"
        // is rejected. The characters themselves are not checked.
        if (storePhone.length() < 7) {
            ArtUtils.makeText(this, "请填写正确格式店铺电话");
            return;
        }
        // city is tested here even though no EditText holds it, so a missing map result or bean
        // city blocks the user.
        if (city == null || city.equals("")) {
            ArtUtils.makeText(this, "请选择地址");
            return;
        }
        if (siteExplain == null || siteExplain.equals("")) {
            ArtUtils.makeText(this, "请填写详细地址");
            return;
        }
        // The introduction goes on as typed. setData had shown it through HtmlUtil.delHTMLTag, so
        // the edited text may differ from the stored storeIntroduce.
        if (storeIntroduce == null || storeIntroduce.equals("")) {
            ArtUtils.makeText(this, "请填写店铺简介");
            return;
        }

        // The next screen gets each value as a separate extra and also the whole bean, together
        // with type "franchisee".
        startActivity(new Intent(FranchiseeInformationActivity.this, AgencyInformationNextActivity.class)
                .putExtra("id", id)
                .putExtra("type", "franchisee")
                .putExtra("name", name)
                .putExtra("legalPerson", legalPerson)
                .putExtra("legalPersonId", legalPersonId)
                .putExtra("businessHours", businessHours)
                .putExtra("deliveryTime", deliveryTime)
                .putExtra("storePhone", storePhone)
                .putExtra("city", city)
                .putExtra("storeSite", storeSite)
                .putExtra("longitude", longitude)
                .putExtra("latitude", latitude)
                .putExtra("storeIntroduce", storeIntroduce)
                .putExtra("referrerInvitaCode", referrerInvitaCode)
                .putExtra("status", status)
                .putExtra("siteExplain", siteExplain)
                .putExtra("franchiseeInformationBean", franchiseeInformationBean)
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first, then only request code 342 is handled.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 342:
                // Any non-null data is applied. The text view and storeSite both take the
                // "address" extra, while city, longitude and latitude take their own extras, any
                // of which may be null.
                if (data != null) {
                    franchisee_information_city_tv.setText(data.getStringExtra("address"));
                    storeSite = data.getStringExtra("address");
                    city = data.getStringExtra("city");
                    longitude = data.getStringExtra("longitude");
                    latitude = data.getStringExtra("latitude");
                }
                break;
        }
    }

    /**
     * 关闭页面（EventBus）
     *
     * @param finish
     */
    @Subscriber(tag = "franchiseeFinish")
    public void franchiseeFinish(String finish) {
        // The posted string is ignored. Any event with this tag and a String payload closes the
        // screen.
        finish();
    }

}
