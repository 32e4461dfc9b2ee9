/*
 * Shows the benefits page for one of two roles, picked by the "type" intent extra. "supervisor"
 * selects the supervisor texts and the presenter's getSupervisorEquity request; any other value
 * selects the regional-manager texts and getRegionalManagerEquity. The presenter's answer comes
 * back through handleMessage, which stores the EquityBean and calls setData. setData decodes the
 * entity-escaped HTML in the bean's content, wraps it in a page skeleton from getHtmlData and
 * loads it into the WebView. The back arrow is the only click handled, and it closes the activity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.supervision.SupervisoryInterestPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SupervisoryInterestActivity extends BaseActivity<SupervisoryInterestPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.supervisory_interest_type_tv)
    TextView supervisory_interest_type_tv;
    @BindView(R.id.supervisory_interest_tips_tv)
    TextView supervisory_interest_tips_tv;
    @BindView(R.id.supervisory_interest_content_web)
    WebView supervisory_interest_content_web;

    /**
     * Starts as "supervisor", but initData overwrites it with the intent extra, so the extra alone
     * decides the branch.
     */
    private String type = "supervisor";
    private EquityBean equityBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_supervisory_interest;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The comparison below calls equals on this value, so the launching code must put a "type"
        // extra. Its value picks both the texts and which presenter call runs.
        type = getIntent().getStringExtra("type");
        title_center_text.setText("督导权益");
        title_back_img.setVisibility(View.VISIBLE);
        if (type.equals("supervisor")){
            title_center_text.setText("督导权益");
            supervisory_interest_type_tv.setText("督导经理");
            supervisory_interest_tips_tv.setText("成为督导，能够享受以下服务");
            // Both branches pass a message obtained for this view, and the result arrives later in
            // handleMessage. Until then the WebView stays empty.
            mPresenter.getSupervisorEquity(Message.obtain(this, "msg"));
        }else {
            title_center_text.setText("片区业务经理权益");
            supervisory_interest_type_tv.setText("片区业务经理");
            supervisory_interest_tips_tv.setText("成为片区业务经理，能够享受以下服务");
            mPresenter.getRegionalManagerEquity(Message.obtain(this, "msg"));
        }
        initListener();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here in Preconditions before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is acted on, and its obj must be an EquityBean or the cast throws. Any
        // other code is ignored.
        switch (message.what) {
            case 0:
            equityBean = (EquityBean) message.obj;
            setData();
            break;
        }
    }

    @Override
    public SupervisoryInterestPresenter obtainPresenter() {
        return new SupervisoryInterestPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        // initListener registers only the back arrow, so every other id falls to default.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    private void setData() {
        // A null bean, null content or empty content leaves the WebView untouched.
        if (equityBean != null && equityBean.getContent() != null && !equityBean.getContent().equals("")) {
            String share = equityBean.getContent();
            // Turns entity-encoded markup back into tags. The "&"-prefixed forms run before the
            // bare " lt;", " gt;" and "nbsp;" forms so no stray "&" is left. For example,
            // "&lt;p&gt;Hi&nbsp;&lt;/p&gt;" becomes "<p>Hi </p>".
            String share2 = share.replaceAll("&amp;", "")
                    .replaceAll("&quot;", "\"")
                    .replaceAll("& lt;", "<")
                    .replaceAll("&lt;", "<")
                    .replaceAll("& gt;", ">")
                    .replaceAll("&gt;", ">")
                    .replaceAll(" gt;", ">")
                    .replaceAll(" lt;", "<")
                    .replaceAll("&nbsp;", " ")
                    .replaceAll("nbsp;", " ");
            String html = getHtmlData(share2);
            // With a null base URL, relative links and image paths in the content have no base to
            // resolve against.
            supervisory_interest_content_web.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
        }
    }

    /**
     * Adds a viewport fixed to device width with user zoom off, and a style capping img width at
     * 100%, so wide images shrink to the screen. For example, "<p>A</p>" becomes the head followed
     * by "<body><p>A</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }
}
