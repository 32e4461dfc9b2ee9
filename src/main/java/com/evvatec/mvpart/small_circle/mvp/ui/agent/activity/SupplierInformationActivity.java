/*
 * Shows a supplier's profile for editing and passes the checked values on to the next screen of
 * the form. initData asks the presenter for the supplier record and the invite code. handleMessage
 * takes the replies: what 0 goes to setData, which fills the views and caches every detail value
 * in the string fields, and what 1 fills the invite code. The map screen (request 342) supplies
 * the address, city and coordinates. Two time pickers build "HH:mm-HH:mm" ranges. next() re-reads
 * the edit fields, validates them in a fixed order and starts SupplierInformationNextActivity with
 * every value as an extra.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InvitaCodeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.SupplierPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MapActivity;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.evvatec.mvpart.small_circle.util.HtmlUtil;

import java.io.InputStream;
import java.net.URL;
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
 * The string fields below are the single shared state. setData, onActivityResult, the picker
 * listeners and next() each overwrite some of them, and next() forwards whatever they hold at that
 * moment.
 */
public class SupplierInformationActivity extends BaseActivity<SupplierPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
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

    @BindView(R.id.franchisee_information_store_phone_edt)
    EditText franchisee_information_store_phone_edt;
    @BindView(R.id.franchisee_information_invitation_code_edt)
    EditText franchisee_information_invitation_code_edt;

    @BindView(R.id.franchisee_information_city_ll)
    LinearLayout franchisee_information_city_ll;
    @BindView(R.id.franchisee_information_city_tv)
    TextView franchisee_information_city_tv;
    @BindView(R.id.franchisee_information_address_edt)
    EditText franchisee_information_address_edt;

    @BindView(R.id.franchisee_information_introduction_edt)
    EditText franchisee_information_introduction_edt;
    @BindView(R.id.franchisee_information_next_btn)
    Button franchisee_information_next_btn;

    /**
     * Set only by handleMessage case 0. setData dereferences it and its getSupplierDetails()
     * without null checks, and next() forwards it whole as an extra.
     */
    private SupplierBean franchiseeInformationBean;
    private InvitaCodeBean invitaCodeBean;

    /**
     * Both pickers are built once in initData. onClick null-checks them before calling show().
     */
    private TimePickerView pvBusinessHours;
    private TimePickerView pvDeliveryTime;

    /**
     * These start as "" so that next() treats a value that was never set the same way as an empty
     * one. id is replaced by getStringExtra, which gives null when the intent has no "id" extra.
     */
    private String id = "";
    private String name = "";
    private String legalPerson = "";
    private String legalPersonId = "";
    private String businessHours = "";
    private String deliveryTime = "";
    private String storePhone = "";
    private String city = "";
    private String storeSite = "";
    private String longitude = "";
    private String latitude = "";
    private String storeIntroduce = "";
    private String referrerInvitaCode = "";
    private String status = "";
    private String siteExplain = "";

    /**
     * Each holds an "HH:mm" string written by a picker's change listener. Each stays "" until its
     * wheel is moved while the matching radio button is selected.
     */
    private String businessHoursStart = "";
    private String businessHoursFinish = "";
    private String deliveryTimeStart = "";
    private String deliveryTimeFinish = "";

    /**
     * "1" means the wheel edits the start time and "2" means it edits the finish time. The radio
     * group in the picker layout switches the value, and onTimeSelectChanged reads it.
     */
    private String selectHoursType = "1";
    private String selectDeliveryType = "1";

    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";


    @Override
    public int initView(Bundle savedInstanceState) {
        // ADJUST_PAN pans the window so the focused edit text stays above the soft keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The base activity uses the returned layout id as the content view, so the bound views
        // exist by the time initData runs.
        return R.layout.activity_supplier_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        title_center_text.setText("供应商资料");
        title_back_img.setVisibility(View.VISIBLE);

        // The listeners are attached before the presenter requests are issued, so the screen
        // responds while the replies are still pending.
        initListener();

        //供应商信息
        mPresenter.loadByOneSupplier(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        //邀请码
        mPresenter.loadByInvitaCode(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());

        // The pickers do not depend on the presenter replies, so it does not matter that they are
        // built after the requests are sent.
        initBusinessHours();
        initDeliveryTime();
    }

    /**
     * This activity is the click handler for the back arrow, the city row and the next button, and
     * onClick dispatches on the view id.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisee_information_city_ll.setOnClickListener(this);
        franchisee_information_next_btn.setOnClickListener(this);
    }

    /**
     * Needs franchiseeInformationBean and its details to be non-null. The views get the server
     * values, and the legal person and ID fields are locked once the server holds them. Every
     * detail value is also cached, so next() forwards the server's city, coordinates, hours and
     * status when the user changes nothing.
     */
    private void setData() {
        franchisee_information_store_name_edt.setText(franchiseeInformationBean.getSupplierDetails().getName());

        // A legal person already on record is shown but can't be focused, so next() reads back the
        // server value unchanged.
        if (!TextUtils.isEmpty(franchiseeInformationBean.getSupplierDetails().getLegalPerson())) {
            franchisee_information_user_name_edt.setFocusable(false);
            franchisee_information_user_name_edt.setText(franchiseeInformationBean.getSupplierDetails().getLegalPerson());
        }

        if (!TextUtils.isEmpty(franchiseeInformationBean.getSupplierDetails().getLegalPersonId())) {
            franchisee_information_id_card_edt.setFocusable(false);
            franchisee_information_id_card_edt.setText(franchiseeInformationBean.getSupplierDetails().getLegalPersonId());
        }

        franchisee_information_store_phone_edt.setText(franchiseeInformationBean.getSupplierDetails().getStorePhone());
        franchisee_information_city_tv.setText(franchiseeInformationBean.getSupplierDetails().getStoreSite());
        franchisee_information_address_edt.setText(franchiseeInformationBean.getSupplierDetails().getSiteExplain());

        //加盟介绍
        String contentPic = franchiseeInformationBean.getSupplierDetails().getStoreIntroduce();
        // The order of these replacements matters. "& lt;" and "&nbsp;" must be replaced before
        // the looser " lt;" and "nbsp;" forms. Otherwise "& lt;" would turn into "&<" and "&nbsp;"
        // would leave a stray "&".
        String content = contentPic.replaceAll("&amp;", "").replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;"," ");

        // The final copy is what the anonymous Runnable below captures.
        final String finalContent = content;
        // The work runs off the main thread because the ImageGetter downloads each image source
        // synchronously over the network, and Android forbids network access on the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Spanned sp = Html.fromHtml(finalContent, new Html.ImageGetter() {

                    @Override
                    public Drawable getDrawable(String source) {
                        try {
                            // Any failure here returns null for that image and the rest of the
                            // HTML is still converted. Failures include a malformed URL, an I/O
                            // error, or a stream that doesn't decode, which makes d null and
                            // setBounds throw.
                            URL url = new URL(source);
                            InputStream is = (InputStream) url.getContent();
                            Drawable d = Drawable.createFromStream(is, "src");
                            // Every image is stretched to the full display width and made 60 px
                            // taller than it is wide, whatever its real aspect ratio. For example,
                            // a 1080-px-wide display gives bounds of 1080 × 1140.
                            int width = getWindowManager().getDefaultDisplay().getWidth();
                            d.setBounds(0, 0, width, width + 60);
                            is.close();
                            return d;
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }, null);
                // The parse finishes on the worker thread, but the EditText may only be touched on
                // the UI thread, so the Spanned is posted back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        franchisee_information_introduction_edt.setText(sp);
                    }
                });
            }
        });
        thread.start();

        // These copies are what next() sends on for every value the form does not re-read from a
        // view. Those values are businessHours, deliveryTime, city, storeSite, longitude, latitude
        // and status.
        name = franchiseeInformationBean.getSupplierDetails().getName();
        legalPerson = franchiseeInformationBean.getSupplierDetails().getLegalPerson();
        legalPersonId = franchiseeInformationBean.getSupplierDetails().getLegalPersonId();
        businessHours = franchiseeInformationBean.getSupplierDetails().getBusinessHours();
        deliveryTime = franchiseeInformationBean.getSupplierDetails().getDeliveryTime();
        storePhone = franchiseeInformationBean.getSupplierDetails().getStorePhone();
        city = franchiseeInformationBean.getSupplierDetails().getCity();
        storeSite = franchiseeInformationBean.getSupplierDetails().getStoreSite();
        longitude = franchiseeInformationBean.getSupplierDetails().getLongitude();
        latitude = franchiseeInformationBean.getSupplierDetails().getLatitude();
        storeIntroduce = franchiseeInformationBean.getSupplierDetails().getStoreIntroduce();
        status = franchiseeInformationBean.getSupplierDetails().getStatus();
        siteExplain = franchiseeInformationBean.getSupplierDetails().getSiteExplain();

        if (city != null && !city.equals("")) {
            String[] split = city.split("-");
        }

        String contentPic2 = "";
        String content2 = contentPic2.replaceAll("&amp;", "").replaceAll("&quot;", "\"").replaceAll("& lt;","<")
                .replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;",">")
                .replaceAll(" lt;", "<").replaceAll("&nbsp;"," ").replaceAll("nbsp;"," ");
        String htmlData = contentPic2 + SystemManager.getHtmlData(content2);
        franchisee_information_tips_tv.setText(HtmlUtil.delHTMLTag(content2));
    }

    //营业时间选值
    private void initBusinessHours() {
        // The default select callback is left empty. Values are captured instead through the
        // change listener, and the custom layout's tv_finish acts as the confirm button.
        pvBusinessHours = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView view = (TextView) v.findViewById(R.id.tv_finish);
                        RadioGroup group = v.findViewById(R.id.rg_time);
                        final RadioButton rb_start = v.findViewById(R.id.rb_start);
                        final RadioButton rb_finish = v.findViewById(R.id.rb_finish);
                        // The start button is checked when the layout is created, to match the "1"
                        // default of selectHoursType.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);
                        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Switching between start and finish moves the wheel back to the
                                // time already stored for that end. The parsed Calendar carries
                                // only the hour and minute, on the default date SimpleDateFormat
                                // gives when only "HH:mm" is parsed.
                                switch (checkedId) {
                                    case R.id.rb_start:
                                        selectHoursType = "1";
                                        rb_start.setTextSize(15);
                                        rb_finish.setTextSize(14);
                                        if (businessHoursStart != null && !businessHoursStart.equals("")) {
                                            try {
                                                Calendar instance = Calendar.getInstance();
                                                instance.setTime(new Date());
                                                instance.setTime(new SimpleDateFormat("HH:mm").parse(businessHoursStart));
                                                pvBusinessHours.setDate(instance);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case R.id.rb_finish:
                                        selectHoursType = "2";
                                        rb_start.setTextSize(14);
                                        rb_finish.setTextSize(15);
                                        if (businessHoursFinish != null && !businessHoursFinish.equals("")) {
                                            try {
                                                Calendar instance = Calendar.getInstance();
                                                instance.setTime(new Date());
                                                instance.setTime(new SimpleDateFormat("HH:mm").parse(businessHoursFinish));
                                                pvBusinessHours.setDate(instance);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming needs both ends to be chosen, or a toast names the
                                // missing one. The order of the ends is not checked. For example,
                                // a start of "09:00" and a finish of "21:30" gives businessHours
                                // "09:00-21:30", and "22:00" with "06:00" is accepted as
                                // "22:00-06:00".
                                if (businessHoursStart != null && !businessHoursStart.equals("")) {
                                    if (businessHoursFinish != null && !businessHoursFinish.equals("")) {
                                        try {
                                            Calendar instance = Calendar.getInstance();
                                            instance.setTime(new Date());
                                            instance.setTime(new SimpleDateFormat("HH:mm").parse(businessHoursStart));
                                            pvBusinessHours.setDate(instance);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        businessHours = businessHoursStart + "-" + businessHoursFinish;
                                        pvBusinessHours.dismiss();
                                    } else {
                                        ArtUtils.makeText(SupplierInformationActivity.this, "请选择结束时间");
                                    }
                                } else {
                                    ArtUtils.makeText(SupplierInformationActivity.this, "请选择开始时间");
                                }
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Each movement of the wheel overwrites one end, chosen by selectHoursType.
                    // For example, with type "2" and the wheel on 18:45, businessHoursFinish
                    // becomes "18:45".
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        switch (selectHoursType) {
                            case "1":
                                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                                businessHoursStart = format1.format(date);
                                break;
                            case "2":
                                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                                businessHoursFinish = format.format(date);
                                break;
                        }
                    }
                })
                //滚轮文字大小
                .setContentTextSize(16)
                //标题文字大小
                .setTitleSize(12)
                //年/月/日/时/分/秒，是否显示
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6)
                .build();
    }

    //配送时间选值
    private void initDeliveryTime() {
        // Same structure as the business-hours picker, but it writes deliveryTimeStart,
        // deliveryTimeFinish, selectDeliveryType and deliveryTime, and uses a line spacing of 2
        // instead of 2.5.
        pvDeliveryTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView view = (TextView) v.findViewById(R.id.tv_finish);
                        RadioGroup group = v.findViewById(R.id.rg_time);
                        final RadioButton rb_start = v.findViewById(R.id.rb_start);
                        final RadioButton rb_finish = v.findViewById(R.id.rb_finish);
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);
                        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.rb_start:
                                        selectDeliveryType = "1";
                                        rb_start.setTextSize(15);
                                        rb_finish.setTextSize(14);
                                        if (deliveryTimeStart != null && !deliveryTimeStart.equals("")) {
                                            try {
                                                Calendar instance = Calendar.getInstance();
                                                instance.setTime(new Date());
                                                instance.setTime(new SimpleDateFormat("HH:mm").parse(deliveryTimeStart));
                                                pvDeliveryTime.setDate(instance);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case R.id.rb_finish:
                                        selectDeliveryType = "2";
                                        rb_start.setTextSize(14);
                                        rb_finish.setTextSize(15);
                                        if (deliveryTimeFinish != null && !deliveryTimeFinish.equals("")) {
                                            try {
                                                Calendar instance = Calendar.getInstance();
                                                instance.setTime(new Date());
                                                instance.setTime(new SimpleDateFormat("HH:mm").parse(deliveryTimeFinish));
                                                pvDeliveryTime.setDate(instance);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // If an end has not been chosen yet, the wheel is left
                                        // where it is.
                                        break;
                                }
                            }
                        });
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (deliveryTimeStart != null && !deliveryTimeStart.equals("")) {
                                    if (deliveryTimeFinish != null && !deliveryTimeFinish.equals("")) {
                                        try {
                                            Calendar instance = Calendar.getInstance();
                                            instance.setTime(new Date());
                                            instance.setTime(new SimpleDateFormat("HH:mm").parse(deliveryTimeStart));
                                            pvDeliveryTime.setDate(instance);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // Example: a start of "08:00" and a finish of "20:00"
                                        // gives deliveryTime "08:00-20:00", which next() forwards
                                        // without further checks.
                                        deliveryTime = deliveryTimeStart + "-" + deliveryTimeFinish;
                                        pvDeliveryTime.dismiss();
                                    } else {
                                        ArtUtils.makeText(SupplierInformationActivity.this, "请选择结束时间");
                                    }
                                } else {
                                    ArtUtils.makeText(SupplierInformationActivity.this, "请选择开始时间");
                                }
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        switch (selectDeliveryType) {
                            case "1":
                                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                                deliveryTimeStart = format1.format(date);
                                break;
                            case "2":
                                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                                deliveryTimeFinish = format.format(date);
                                break;
                        }
                    }
                })
                //滚轮文字大小
                .setContentTextSize(16)
                //标题文字大小
                .setTitleSize(12)
                //年/月/日/时/分/秒，是否显示
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6)
                .build();
    }

    @Override
    public SupplierPresenter obtainPresenter() {
        // The presenter gets its dependencies from the application component reached through this
        // context.
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before anything is shown.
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
    public void handleMessage(Message message) {
        // what 0 carries the supplier record and what 1 carries the invite code. Any other value
        // is ignored.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                franchiseeInformationBean = (SupplierBean) message.obj;
                setData();
                break;
            case 1:
                invitaCodeBean = (InvitaCodeBean) message.obj;
                // Concatenating with "" turns a null code into the text "null" in both the field
                // and referrerInvitaCode. The lock below tests the raw value, so in that case the
                // field stays editable.
                franchisee_information_invitation_code_edt.setText(invitaCodeBean.getReferrerInvitaCode() + "");
                referrerInvitaCode = invitaCodeBean.getReferrerInvitaCode() + "";
                // A referrer code the server already holds can't be edited, so next() reads it
                // back unchanged.
                if (!TextUtils.isEmpty(invitaCodeBean.getReferrerInvitaCode())) {
                    franchisee_information_invitation_code_edt.setFocusable(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.franchisee_information_city_ll:
                // 342 is the request code onActivityResult matches to take the chosen location.
                startActivityForResult(new Intent(this, MapActivity.class), 342);
                break;
            // These two cases run only for clicks from views whose listener is this activity.
            case R.id.franchisee_information_business_hours_ll://营业时间选值
                if (pvBusinessHours != null) {
                    pvBusinessHours.show();
                }
                break;
            case R.id.franchisee_information_delivery_time_ll://配送时间选值
                if (pvDeliveryTime != null) {
                    pvDeliveryTime.show();
                }
                break;
            case R.id.franchisee_information_next_btn://下一页
                next();
                break;
        }
    }

    /**
     * Text views are re-read here, while city, coordinates, hours and status keep the values last
     * set by setData, the map or the pickers. The checks run in a fixed order and the first
     * failure shows its toast and stops. For example, a phone of "12345" passes the empty check
     * but fails the 7-character minimum.
     */
    private void next() {
        name = franchisee_information_store_name_edt.getText().toString().trim();
        legalPerson = franchisee_information_user_name_edt.getText().toString().trim();
        legalPersonId = franchisee_information_id_card_edt.getText().toString().trim();
        storePhone = franchisee_information_store_phone_edt.getText().toString().trim();
        siteExplain = franchisee_information_address_edt.getText().toString().trim();

        referrerInvitaCode = franchisee_information_invitation_code_edt.getText().toString().trim();
        // The shown introduction goes on as HTML again, so its markup and images are kept. If
        // "next" is tapped before the background parse has finished, this is empty and the
        // introduction check fails.
        storeIntroduce = franchisee_information_introduction_edt.getText().toString().trim().isEmpty() ? "" : Html.toHtml(franchisee_information_introduction_edt.getText());

        // The edit-text values are never null after toString(). The null checks matter for city,
        // which comes from the server or the map result and may be null.
        if (name != null && !name.equals("")) {
            if (legalPerson != null && !legalPerson.equals("")) {
                if (legalPersonId != null && !legalPersonId.equals("")) {
                    if (storePhone != null && !storePhone.equals("")) {
                        // Only the length is checked, so any 7 or more characters pass.
                        if (storePhone.length() >= 7) {
                            // city has no edit field. It is filled either by setData or by a map
                            // result, so without one of them the user must pick a location before
                            // going on.
                            if (city != null && !city.equals("")) {
                                if (siteExplain != null && !siteExplain.equals("")) {
                                    if (storeIntroduce != null && !storeIntroduce.equals("")) {
                                        // type is always "franchisee" and status is always "3",
                                        // whatever status the server sent. businessHours and
                                        // deliveryTime are forwarded as they are, possibly "".
                                        startActivity(new Intent(SupplierInformationActivity.this, SupplierInformationNextActivity.class)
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
                                                .putExtra("status", "3")
                                                .putExtra("siteExplain", siteExplain)
                                                .putExtra("franchiseeInformationBean", franchiseeInformationBean));
                                    } else {
                                        ArtUtils.makeText(SupplierInformationActivity.this, "请填写公司简介");
                                    }
                                } else {
                                    ArtUtils.makeText(SupplierInformationActivity.this, "请填写详细地址");
                                }
                            } else {
                                ArtUtils.makeText(SupplierInformationActivity.this, "请选择地址");
                            }
                        } else {
                            ArtUtils.makeText(SupplierInformationActivity.this, "请填写正确格式公司电话");
                        }
                    } else {
                        ArtUtils.makeText(SupplierInformationActivity.this, "请填写公司电话");
                    }
                } else {
                    ArtUtils.makeText(SupplierInformationActivity.this, "请填写法人代表身份证号");
                }
            } else {
                ArtUtils.makeText(SupplierInformationActivity.this, "请填写法人代表");
            }
        } else {
            ArtUtils.makeText(SupplierInformationActivity.this, "请填写公司名称");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map request is handled. A null data intent, for example when the map is left
        // with back, keeps the previous location. resultCode is not checked.
        if (requestCode == 342) {
            if (data != null) {
                franchisee_information_city_tv.setText(data.getStringExtra("address"));
                // storeSite holds the same address that is shown in the city row, so what the user
                // sees is what next() forwards.
                storeSite = data.getStringExtra("address");
                city = data.getStringExtra("city");
                longitude = data.getStringExtra("longitude");
                latitude = data.getStringExtra("latitude");
            }
        }
    }

    /**
     * While this activity is registered with the event bus, posting a String event with the tag
     * "franchiseeFinish" closes this screen. The value of the string is ignored.
     */
    @Subscriber(tag = "franchiseeFinish")
    public void franchiseeFinish(String value) {
        finish();
    }
}
