/*
 * Shows the joining offer for one franchisee or agent grade and starts the order for it. initData
 * reads the id and gradeId extras and asks the presenter for the offer details. The reply comes
 * back through handleMessage, which stores the bean and fills the screen in setData. The year
 * radio group switches between the full price and half of it, and records the choice in
 * isHalfYear. The buy button asks the presenter to add an order. Its reply (what 1) opens
 * FranchiseeOrderPayActivity with the grade, the chosen price and the returned sign.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FranchiseesSettledPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;

import java.text.DecimalFormat;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Description:加盟商入驻
 */

public class FranchiseesSettledActivity extends BaseActivity<FranchiseesSettledPresenter> implements IView ,View.OnClickListener{
    /**
     * Offer id, taken from the intent extra and passed to getOneEquity.
     */
    private String id = "";
    /**
     * Grade from the intent. It picks the image and labels in setData and is sent with both the
     * order request and the pay screen.
     */
    private String gradeId = "";

    /**
     * Kept as the text "true" or "false" because it is passed on as is to memberOrderAdd.
     */
    private String isHalfYear = "false";
    /**
     * Price handed to the pay screen. It stays "0" until the details arrive or a period is picked,
     * so buying before then sends "0".
     */
    private String price = "0";

    /**
     * Null until the presenter's what-0 reply. The radio listener skips price updates while it is
     * null.
     */
    private EquityBean equityBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, which replaces the "" defaults
        // above.
        id = getIntent().getStringExtra("id");
        gradeId = getIntent().getStringExtra("gradeId");

        title_center_text.setText("加盟商入驻");
        title_back_img.setVisibility(View.VISIBLE);

        // Starts the asynchronous load of the offer details. The result arrives in handleMessage
        // with what 0.
        mPresenter.getOneEquity(Message.obtain(this, "msg"),id,gradeId);

        initListener();
    }


    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisees_settled_buy_now_tv.setOnClickListener(this);
        // Recomputes the shown price on each period change. It always records isHalfYear, even
        // before the details load, so setData can apply the choice later.
        orderYearRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int i = group.getCheckedRadioButtonId();
                switch (i) {
                    case R.id.order_halfyear_rb:         //半年
                        isHalfYear = "true";
                        if (equityBean == null) {
                            break;
                        }
                        // Halves the full price and formats it to two decimals, e.g. "199" gives
                        // 99.5, shown as "99.50". The full-year case below keeps the server string
                        // unformatted.
                        Double aDouble = Double.parseDouble(equityBean.getPrice()) / 2;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化

                        price = decimalFormat.format(aDouble);
                        franchisees_settled_price_tv.setText(price);
                        break;
                    case R.id.order_year_rb:             //1年
                        isHalfYear = "false";
                        if (equityBean == null) {
                            break;
                        }

                        price = equityBean.getPrice();
                        franchisees_settled_price_tv.setText(price);
                        break;
                }
            }
        });
    }

    @BindView(R.id.title_back_img)                  ImageView title_back_img;
    @BindView(R.id.title_center_text)               TextView title_center_text;

    @BindView(R.id.franchisees_settled_franchisee_type_tv)               TextView franchisees_settled_franchisee_type_tv;
    @BindView(R.id.franchisees_settled_content_web)                      WebView franchisees_settled_content_web;
    @BindView(R.id.franchisees_settled_price_tv)                         TextView franchisees_settled_price_tv;
    @BindView(R.id.franchisees_settled_buy_now_tv)                       TextView franchisees_settled_buy_now_tv;
    @BindView(R.id.franchisees_settled_tips_tv)                          TextView franchisees_settled_tips_tv;
    @BindView(R.id.franchisees_settled_img_iv)                           ImageView franchisees_settled_img_iv;
    @BindView(R.id.order_year_rg)           RadioGroup orderYearRg;


    private void setData() {

        franchisees_settled_price_tv.setText(equityBean.getPrice());

        // Only "" and "1" to "3" change the image and labels. Any other grade keeps the title set
        // in initData and the layout's default image and text.
        switch (gradeId){
            case "":
                franchisees_settled_img_iv.setImageResource(R.mipmap.img_dls);
                title_center_text.setText("代理商入驻");
                franchisees_settled_franchisee_type_tv.setText("代理商");
                franchisees_settled_tips_tv.setText("加入代理商，能够享受以下服务");
                break;
            case "1":
                franchisees_settled_img_iv.setImageResource(R.mipmap.img_ptjims);
                title_center_text.setText("加盟商入驻");
                franchisees_settled_franchisee_type_tv.setText("普通加盟商");
                franchisees_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
            case "2":
                franchisees_settled_img_iv.setImageResource(R.mipmap.img_yzjms);
                title_center_text.setText("加盟商入驻");
                franchisees_settled_franchisee_type_tv.setText("银钻加盟商");
                franchisees_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
            case "3":
                franchisees_settled_img_iv.setImageResource(R.mipmap.img_jzjms);
                title_center_text.setText("加盟商入驻");
                franchisees_settled_franchisee_type_tv.setText("金钻加盟商");
                franchisees_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
        }


        if(equityBean != null){
            // Resets price to the full value to match the text shown above, unless half a year
            // was chosen before the details arrived.
            price = equityBean.getPrice();
            if (isHalfYear.equals("true")) {
                price = new DecimalFormat("0.00").format(Double.parseDouble(equityBean.getPrice()) / 2);
                franchisees_settled_price_tv.setText(price);
            }

            if(equityBean.getContent() != null && !equityBean.getContent().equals("")){
                // The content arrives with escaped markup and is unescaped before display. Strict
                // forms are replaced before the looser ones with a stray space or no '&', e.g.
                // "&lt;" before " lt;". "&amp;" is removed, not turned into '&'.
                String content = getHtmlData(equityBean.getContent().replaceAll("&amp;", "")
                        .replaceAll("&quot;", "\"")
                        .replaceAll("& lt;", "<")
                        .replaceAll("&lt;", "<")
                        .replaceAll("& gt;", ">")
                        .replaceAll("&gt;", ">")
                        .replaceAll(" gt;", ">")
                        .replaceAll(" lt;", "<")
                        .replaceAll("&nbsp;", " ")
                        .replaceAll("nbsp;", " "));
                // A null base URL means relative links and images in the content have no base to
                // resolve against.
                franchisees_settled_content_web.loadDataWithBaseURL(null, "" + content, "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Wraps the body in a page whose viewport matches the device width and whose CSS caps images
     * at 100% width. This keeps wide images from forcing horizontal scrolling in the WebView.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_franchisees_settled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after the base class has handled
        // creation.
        ButterKnife.bind(this);
    }

    @Override
    public FranchiseesSettledPresenter obtainPresenter() {
        return new FranchiseesSettledPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator is shown for this screen's requests, so this and hideLoading do
     * nothing.
     */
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
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);

        // Message codes come from the presenter: 0 carries the offer details, 1 carries the sign
        // for a newly added order. The casts rely on the presenter putting those types in obj.
        switch (msg.what){
            case 0:
                equityBean = (EquityBean) msg.obj;
                setData();
                break;
            case 1:
                SignBean o = (SignBean) msg.obj;

                // Sends the price as it stands now, so it is full or halved according to the radio
                // choice made before buying.
                startActivity(new Intent(FranchiseesSettledActivity.this,FranchiseeOrderPayActivity.class)
                        .putExtra("gradeId",gradeId)
                        .putExtra("price",price)
                        .putExtra("sign",o.getSign()));
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.franchisees_settled_buy_now_tv:
                // Only users with identity type "0" or "1" may order; any other type gets the
                // already-joined notice. A logged-in user whose info bean is null gets no response
                // at all. Users who are not logged in are sent to the login screen instead.
                if(LoginUserInfoUtil.isLogin()){
                    if(LoginUserInfoUtil.getLoginUserInfoBean() != null){
                        if(LoginUserInfoUtil.getLoginUserInfoBean().getIdentityType().equals("0")
                                || LoginUserInfoUtil.getLoginUserInfoBean().getIdentityType().equals("1")){
                            // The fourth argument is always "0"; the period choice travels as
                            // isHalfYear.
                            mPresenter.memberOrderAdd(Message.obtain(this, "msg"),gradeId,
                                    LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    "0",isHalfYear);
                        }else {
                            ArtUtils.makeText(this,"你已经完成商家入驻");
                        }
                    }
                }else {
                    startActivity(new Intent(FranchiseesSettledActivity.this, LoginActivity.class));
                }
                break;
        }
    }
}
