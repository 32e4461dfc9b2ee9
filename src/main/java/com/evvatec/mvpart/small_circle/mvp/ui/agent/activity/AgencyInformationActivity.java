/*
 * Shows one agent's profile as an editable form and passes the edited values on to a second step.
 * initData reads an id from the launching Intent and asks the presenter for that agent's record.
 * When the reply arrives in handleMessage, setData fills the fields, shows a status tip, and locks
 * or unlocks each input according to the review status. The address row opens a map screen whose
 * result supplies the address and city. The next button checks the required fields and forwards
 * them, with the bean, to the next activity; an event-bus message tagged "agentFinish" closes this
 * screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AgentMessageBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.AgencyInformationPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MapActivity;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.evvatec.mvpart.small_circle.util.HtmlUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * @describe 代理商资料（1）
 */
public class AgencyInformationActivity extends BaseActivity<AgencyInformationPresenter> implements IView, View.OnClickListener {

    /**
     * The view fields below are assigned by AgencyInformationActivity_ViewBinding, which looks
     * each one up by the same id in the layout returned from initView.
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.agency_information_tips_rl)
    RelativeLayout agency_information_tips_rl;
    @BindView(R.id.agency_information_tips_tv)
    TextView agency_information_tips_tv;

    @BindView(R.id.agency_information_name_edt)
    EditText agency_information_name_edt;
    @BindView(R.id.agency_information_legal_person_edt)
    EditText agency_information_legal_person_edt;
    @BindView(R.id.agency_information_legal_person_id_edt)
    EditText agency_information_legal_person_id_edt;
    @BindView(R.id.agency_information_company_phone_edt)
    EditText agency_information_company_phone_edt;
    @BindView(R.id.agency_information_company_site_ll)
    LinearLayout agency_information_company_site_ll;
    @BindView(R.id.agency_information_company_site_tv)
    TextView agency_information_company_site_tv;
    @BindView(R.id.agency_information_company_address_edt)
    EditText agency_information_company_address_edt;
    @BindView(R.id.agency_information_referrer_invita_code_edt)
    EditText agency_information_referrer_invita_code_edt;
    @BindView(R.id.agency_information_store_introduce_edt)
    EditText agency_information_store_introduce_edt;

    @BindView(R.id.agency_information_next_btn)
    Button agency_information_next_btn;

    /**
     * Taken from the "id" extra, so it is null if the launching Intent has none; it is used for
     * the record request and forwarded unchanged by next().
     */
    private String id="";
    /**
     * These cached fields are filled from the bean in setData, and next() then overwrites the
     * text-backed ones from the edit texts. city and companySite are changed only by setData and
     * onActivityResult, never by typing.
     */
    private String name = "";//代理商名称
    private String legalPerson = "";//法人姓名
    private String legalPersonId = "";//法人身份证号码
    private String companyPhone = "";//公司电话
    private String companySite = "";//公司/门店地址
    private String storeIntroduce = "";//代理商简介
    private String city = "";//所处城市
    private String referrerInvitaCode = "";//推荐人邀请码（选填）
    private String status = "";//审核状态

    private String siteExplain ="";//公司/门店详细地址
    /**
     * Set by handleMessage just before setData runs. setData reads it without a null check, so it
     * must only run after a message with what 0 has arrived.
     */
    private AgentMessageBean agentMessageBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        // ADJUST_PAN pans the window so the focused field stays above the soft keyboard, instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_agency_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        title_center_text.setText("代理商资料");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
        // The record is expected back through handleMessage as a message with what 0 and an
        // AgentMessageBean in obj, which is what triggers setData.
        mPresenter.getOneAgent(Message.obtain(this, "msg"), id);
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        agency_information_company_site_ll.setOnClickListener(this);
        agency_information_next_btn.setOnClickListener(this);
    }

    /**
     * Fills the form from agentMessageBean, copies the same values into the cached fields, and
     * then uses the status to choose the tip's visibility, its text and which inputs can be
     * edited. Turning off both focusable flags on an EditText keeps its text visible but stops the
     * user typing into it.
     */
    private void setData() {
        agency_information_name_edt.setText(agentMessageBean.getName());
        agency_information_legal_person_edt.setText(agentMessageBean.getLegalPerson());
        agency_information_legal_person_id_edt.setText(agentMessageBean.getLegalPersonId());
        agency_information_company_phone_edt.setText(agentMessageBean.getCompanyPhone());
        agency_information_company_site_tv.setText(agentMessageBean.getCompanySite());
        agency_information_company_address_edt.setText(agentMessageBean.getSiteExplain());
        agency_information_referrer_invita_code_edt.setText(agentMessageBean.getReferrerInvitaCode());
        // The introduction is shown with HTML tags removed, while storeIntroduce keeps the raw
        // value until next() re-reads the edited text.
        agency_information_store_introduce_edt.setText(HtmlUtil.delHTMLTag(agentMessageBean.getStoreIntroduce()));

        name = agentMessageBean.getName();
        legalPerson = agentMessageBean.getLegalPerson();
        legalPersonId = agentMessageBean.getLegalPersonId();
        companyPhone = agentMessageBean.getCompanyPhone();
        companySite = agentMessageBean.getCompanySite();
        city = agentMessageBean.getCity();
        storeIntroduce = agentMessageBean.getStoreIntroduce();
        referrerInvitaCode = agentMessageBean.getReferrerInvitaCode();
        status = agentMessageBean.getStatus();
        siteExplain = agentMessageBean.getSiteExplain();


        String reason = "";
        // Status "0" shows the tip, with a text chosen by payType ("0" or any other value), and
        // locks all seven inputs. Status "1" hides the tip and locks the legal person, ID and
        // referrer code; the referrer field is set focusable and then at once non-focusable, so it
        // ends up locked. Statuses "2" and "3" unlock everything but the referrer code. Any other
        // status matches no case, so focus stays as the layout sets it and reason stays "".
        switch (agentMessageBean.getStatus()) {
            case "0":
                agency_information_tips_rl.setVisibility(View.VISIBLE);
                reason = agentMessageBean.getPayType().equals("0")?"线上付款审核中":"线下付款审核中";

                agency_information_name_edt.setFocusable(false);
                agency_information_name_edt.setFocusableInTouchMode(false);
                agency_information_legal_person_edt.setFocusable(false);
                agency_information_legal_person_edt.setFocusableInTouchMode(false);
                agency_information_legal_person_id_edt.setFocusable(false);
                agency_information_legal_person_id_edt.setFocusableInTouchMode(false);
                agency_information_company_phone_edt.setFocusable(false);
                agency_information_company_phone_edt.setFocusableInTouchMode(false);
                agency_information_company_address_edt.setFocusable(false);
                agency_information_company_address_edt.setFocusableInTouchMode(false);
                agency_information_referrer_invita_code_edt.setFocusable(false);
                agency_information_referrer_invita_code_edt.setFocusableInTouchMode(false);
                agency_information_store_introduce_edt.setFocusable(false);
                agency_information_store_introduce_edt.setFocusableInTouchMode(false);

            break;
            case "1":
                agency_information_tips_rl.setVisibility(View.GONE);
                reason = "";

                agency_information_name_edt.setFocusable(true);
                agency_information_name_edt.setFocusableInTouchMode(true);
                agency_information_legal_person_edt.setFocusable(false);
                agency_information_legal_person_edt.setFocusableInTouchMode(false);
                agency_information_legal_person_id_edt.setFocusable(false);
                agency_information_legal_person_id_edt.setFocusableInTouchMode(false);
                agency_information_company_phone_edt.setFocusable(true);
                agency_information_company_phone_edt.setFocusableInTouchMode(true);
                agency_information_company_address_edt.setFocusable(true);
                agency_information_company_address_edt.setFocusableInTouchMode(true);
                agency_information_referrer_invita_code_edt.setFocusable(true);
                agency_information_referrer_invita_code_edt.setFocusableInTouchMode(true);
                agency_information_store_introduce_edt.setFocusable(true);
                agency_information_store_introduce_edt.setFocusableInTouchMode(true);
                agency_information_referrer_invita_code_edt.setFocusable(false);
                agency_information_referrer_invita_code_edt.setFocusableInTouchMode(false);
            break;
            case "2":
            case "3":
                agency_information_tips_rl.setVisibility(View.VISIBLE);
                // Status "2" shows the bean's rejection reason, and status "3" shows a fixed
                // prompt. A null rejection reason becomes "" so that the replaceAll chain below
                // has a string to work on.
                reason = agentMessageBean.getStatus().equals("2")?agentMessageBean.getReasonRejection():"完善资料之后，才能够享受代理商的权益，请尽快完善！";
                if (reason == null) {
                    reason = "";
                }

                agency_information_name_edt.setFocusable(true);
                agency_information_name_edt.setFocusableInTouchMode(true);
                agency_information_legal_person_edt.setFocusable(true);
                agency_information_legal_person_edt.setFocusableInTouchMode(true);
                agency_information_legal_person_id_edt.setFocusable(true);
                agency_information_legal_person_id_edt.setFocusableInTouchMode(true);
                agency_information_company_phone_edt.setFocusable(true);
                agency_information_company_phone_edt.setFocusableInTouchMode(true);
                agency_information_company_address_edt.setFocusable(true);
                agency_information_company_address_edt.setFocusableInTouchMode(true);
                agency_information_store_introduce_edt.setFocusable(true);
                agency_information_store_introduce_edt.setFocusableInTouchMode(true);

                // Checks the value cached from the bean. Once a referrer code is on record it
                // stays locked, and an empty or null code leaves the field open for input.
                if(referrerInvitaCode!=null && !referrerInvitaCode.equals("")){
                    agency_information_referrer_invita_code_edt.setFocusable(false);
                    agency_information_referrer_invita_code_edt.setFocusableInTouchMode(false);
                }else{
                    agency_information_referrer_invita_code_edt.setFocusable(true);
                    agency_information_referrer_invita_code_edt.setFocusableInTouchMode(true);
                }
            break;
        }


        // The order matters. "& lt;" and "&lt;" run before " lt;", and "&nbsp;" before "nbsp;".
        // Otherwise "&nbsp;" would become "& " and "& lt;" would become "&<". "&amp;" is removed,
        // not turned into "&". The decoded text is what delHTMLTag receives.
        reason = reason.replaceAll("&amp;","").replaceAll("&quot;","\"").replaceAll("& lt;","<").replaceAll("&lt;","<").replaceAll("& gt;",">").replaceAll("&gt;",">").replaceAll(" gt;",">").replaceAll(" lt;","<").replaceAll("&nbsp;"," ").replaceAll("nbsp;"," ");
        SystemManager.getHtmlData(reason);
        // delHTMLTag gets the already decoded text, so tags that arrive escaped (for example
        // "&lt;b&gt;") reach it as real "<b>" tags.
        agency_information_tips_tv.setText(HtmlUtil.delHTMLTag(reason));
    }

    @Override
    public AgencyInformationPresenter obtainPresenter() {
        // The presenter is built from the app-wide component obtained through this activity's
        // context.
        return new AgencyInformationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled, and every other code is ignored. obj is cast without a check, so
        // any object that is not an AgentMessageBean throws a ClassCastException.
        switch (message.what) {
            case 0:
                agentMessageBean = (AgentMessageBean) message.obj;
                setData();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.agency_information_company_site_ll:
                // Request code 342 must match the check in onActivityResult, or the picked address
                // is never applied.
                startActivityForResult(new Intent(this, MapActivity.class), 342);
                break;
            case R.id.agency_information_next_btn:
                next();
                break;

        }
    }

    /**
     * Reads every text field trimmed, then checks the fields in a fixed order. The first failing
     * check shows a toast and returns, so only one problem is reported per tap, and nothing is
     * sent until all checks pass.
     */
    private void next() {
        name = agency_information_name_edt.getText().toString().trim();
        legalPerson = agency_information_legal_person_edt.getText().toString().trim();
        legalPersonId = agency_information_legal_person_id_edt.getText().toString().trim();
        companyPhone = agency_information_company_phone_edt.getText().toString().trim();
        siteExplain = agency_information_company_address_edt.getText().toString().trim();
        referrerInvitaCode = agency_information_referrer_invita_code_edt.getText().toString().trim();
        storeIntroduce = agency_information_store_introduce_edt.getText().toString().trim();

        if (null == name || name.equals("")) {
            ArtUtils.makeText(this, "请填写公司名称");
            return;
        }
        if (null == legalPerson || legalPerson.equals("")) {
            ArtUtils.makeText(this, "请填写公司法人姓名");
            return;
        }
        if (null == legalPersonId || legalPersonId.equals("")) {
            ArtUtils.makeText(this, "请填写法人身份证号码");
            return;
        }
        if (null == companyPhone || companyPhone.equals("")) {
            ArtUtils.makeText(this, "请填写公司电话");
            return;
        }

        // Only the length of the trimmed text is tested. For example, "123456" (6 characters) is
        // rejected and "1234567" passes, whatever the characters are.
        if(companyPhone.length()<7){
            ArtUtils.makeText(this, "请填写正确格式公司电话");
            return;
        }
        // city can come only from the bean or from the map result, so the user must pick an
        // address if the record had no city. companySite itself is not checked.
        if (null == city || city.equals("")) {
            ArtUtils.makeText(this, "请选择公司地址");
            return;
        }
        if (null == siteExplain || siteExplain.equals("")) {
            ArtUtils.makeText(this, "请填写公司详细地址");
            return;
        }
        if (null == storeIntroduce || storeIntroduce.equals("")) {
            ArtUtils.makeText(this, "请填写代理商简介");
            return;
        }

        // Every cached value goes out under its own string key, along with the whole bean. The
        // "type" extra is fixed to "agency".
        startActivity(new Intent(AgencyInformationActivity.this,AgencyInformationNextActivity.class)
                .putExtra("type","agency")
                .putExtra("id",id)
                .putExtra("name",name)
                .putExtra("legalPerson",legalPerson)
                .putExtra("legalPersonId",legalPersonId)
                .putExtra("companyPhone",companyPhone)
                .putExtra("companySite",companySite)
                .putExtra("storeIntroduce",storeIntroduce)
                .putExtra("city",city)
                .putExtra("referrerInvitaCode",referrerInvitaCode)
                .putExtra("status",status)
                .putExtra("agentMessageBean",agentMessageBean)
                .putExtra("siteExplain",siteExplain));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return that carries data updates the address. If that
        // Intent lacks "address" or "city", the field becomes null, and a null city makes next()
        // stop at the address check.
        if (requestCode == 342 && data != null) {
            agency_information_company_site_tv.setText(data.getStringExtra("address"));
            companySite =data.getStringExtra("address");
            city = data.getStringExtra("city");//所处城市
        }
    }

    /**
     * Runs when an event tagged "agentFinish" is posted, letting another screen close this one.
     * The string payload is ignored.
     */
    @Subscriber( tag = "agentFinish")
    public void agentFinish(String string){
        finish();
    }
}
