/*
 * Shows one agent equity item and lets the user start buying it. initData reads rightsInterestsId
 * and agentId from the intent and asks the presenter for the equity. The presenter replies through
 * handleMessage: what 0 stores the BusinessEquityBean and fills in the validity period, the HTML
 * content and the price. Pressing buy now, which works only once that bean is set, asks the
 * presenter to add an order. Reply what 1 carries a SignBean, whose sign goes to
 * FranchiseeOrderPayActivity together with the stored price; businessEquityBean is the state that
 * these steps share.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.AgentInterestPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.FranchiseeOrderPayActivity;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

//** 描述：代理商权益
public class AgentInterestActivity extends BaseActivity<AgentInterestPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.agent_interest_validity_period_tv)
    TextView agent_interest_validity_period_tv;
    @BindView(R.id.agent_interest_content_web)
    WebView agent_interest_content_web;
    @BindView(R.id.agent_interest_price_tv)
    TextView agent_interest_price_tv;
    @BindView(R.id.agent_interest_buy_now_tv)
    TextView agent_interest_buy_now_tv;

    /**
     * Null until the presenter's what 0 reply arrives; onClick and handleMessage case 1 read it
     * afterwards.
     */
    private BusinessEquityBean businessEquityBean;//代理商权益
    /**
     * These start as empty strings but are overwritten by the intent extras, which are null if the
     * caller did not put them.
     */
    private String rightsInterestsId="";//权益id
    private String agentId="";//代理商id
    @Override
    public void initData(Bundle savedInstanceState) {
        rightsInterestsId=getIntent().getStringExtra("rightsInterestsId");
        agentId=getIntent().getStringExtra("agentId");
        title_center_text.setText("代理商权益");
        title_back_img.setVisibility(View.VISIBLE);
        // The request returns asynchronously; its result arrives as message what 0 in
        // handleMessage.
        mPresenter.getAgentEquity(Message.obtain(this, "msg"),rightsInterestsId,agentId);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        agent_interest_buy_now_tv.setOnClickListener(this);

    }
    /**
     * Must run only after businessEquityBean is set, because it dereferences the bean directly.
     * The validity period and web content are filled only when equity details exist; the price is
     * set in every case.
     */
    private void setData(){
        if(businessEquityBean.getEquityDetails()!=null) {
            if (businessEquityBean.getEquityDetails().getUpdateTime() != null&&!businessEquityBean.getEquityDetails().getUpdateTime().equals("")) {
                // Begin and past-due times are parsed with the pattern "yyyy-MM-dd HH:mm:ss" and
                // reformatted as "yyyy.MM.dd", giving text shaped like
                // "(有效期:yyyy.MM.dd-yyyy.MM.dd)".
                agent_interest_validity_period_tv.setText("(有效期:" + TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd")
                        + "-" + TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getPastdueTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd") + ")");
            }else{
                agent_interest_validity_period_tv.setText("(有效期:" + TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd")
                        + "-" + TimeUtil.timeToStr(TimeUtil.getTime(businessEquityBean.getPastdueTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd") + ")");
            }
            setWeb();
        }
        agent_interest_price_tv.setText(businessEquityBean.getPrice());
    }
    /** * 设置webview的html信息 */
    public void setWeb() {
        // When the content is null or empty nothing is loaded, and the WebView keeps whatever it
        // already shows.
        if(businessEquityBean!=null&&businessEquityBean.getEquityDetails().getContent()!=null&&!businessEquityBean.getEquityDetails().getContent().equals("")) {
            // Order matters. The spaced forms such as "& lt;" go before the bare entities, and the
            // loose " lt;", " gt;" and "nbsp;" forms only catch what the full entities left. For
            // example, "&lt;p&gt;" becomes "<p>" and "&nbsp;" becomes a space. "&amp;" is dropped,
            // not turned into "&".
            String bodyHTML = businessEquityBean.getEquityDetails().getContent().replaceAll("&amp;", "").replaceAll("&quot;", "\"")
                    .replaceAll("& lt;", "<").replaceAll("&lt;","<")
                    .replaceAll("& gt;", ">").replaceAll("&gt;",">").replaceAll(" gt;",">").replaceAll(" lt;","<")
                    .replaceAll("&nbsp;"," ").replaceAll("nbsp;"," ");
            // Wraps the fragment in a full page so the viewport and image sizing rules apply to
            // it.
            bodyHTML = getHtmlData(bodyHTML);
            // The HTML is passed as data with an explicit text/html type and utf-8 encoding, so
            // the Chinese text renders without a server response.
            agent_interest_content_web.loadDataWithBaseURL(null, "" + bodyHTML, "text/html", "utf-8", null);

        }
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_agent_interest; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }



    @Override
    public AgentInterestPresenter obtainPresenter() {
        return new AgentInterestPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Preconditions.checkNotNull throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            case 0:
                // The cast assumes the presenter sends a BusinessEquityBean with what 0; any other
                // object type throws ClassCastException here.
                businessEquityBean=(BusinessEquityBean)message.obj;
                setData();
                break;
            case 1:
                SignBean signBean=(SignBean)message.obj;
                // gradeId is passed empty. The price comes from the equity loaded earlier, because
                // onClick requests an order only once that bean is set.
                startActivity(new Intent(this, FranchiseeOrderPayActivity.class)
                        .putExtra("gradeId","")
                        .putExtra("price",businessEquityBean.getPrice())
                        .putExtra("sign",signBean.getSign())
                );

                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.agent_interest_buy_now_tv:
                //购买代理商权益
                if (businessEquityBean == null) {
                    break;
                }
                // The order request passes an empty first id, the logged-in user's id and "1"; the
                // presenter's reply comes back as what 1.
                mPresenter.memberOrderAdd(Message.obtain(this, "msg"),"", LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1");
                break;
        }
    }
    /**
     * 格式化文本内容
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width and disables zoom; the img rule caps
        // images at the container width while keeping their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
