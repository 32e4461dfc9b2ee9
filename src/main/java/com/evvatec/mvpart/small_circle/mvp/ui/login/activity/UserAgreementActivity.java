/*
 * Shows an agreement, explanation or advertisement in a WebView, chosen by the "type" Intent
 * extra. Each known type may replace the title and then calls one presenter request; an empty or
 * unknown type requests nothing and leaves the page blank. Replies come back through
 * handleMessage: what 0 carries a BannerBean for setData, and what 1 to 6 carry an
 * AnnouncementBean whose content is unescaped and wrapped in a full HTML page. A banner is either
 * shown as HTML built from its remark or loaded from its URL.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.login.UserAgreementPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class UserAgreementActivity extends BaseActivity<UserAgreementPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.user_agreement_web)
    WebView user_agreement_web;

    private String type = "";
    /**
     * Read from the Intent but used only by the "banner" case; it may be null for other types.
     */
    private String bannerId;

    @Override
    public void initData(Bundle savedInstanceState) {
        bannerId = getIntent().getStringExtra("bannerId");
        type = getIntent().getStringExtra("type");
        // Default title; some cases below overwrite it, and every reply handled below replaces it
        // again with the title from the response.
        title_center_text.setText("用户协议");
        title_back_img.setVisibility(View.VISIBLE);
        // The check is needed because a switch on a null String throws NullPointerException.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "UserAgreement":
                    mPresenter.getUserAgreement(Message.obtain(this, "msg"));
                    break;
                case "ToJoin":
                    mPresenter.getAllianceBusinessAgreement(Message.obtain(this, "msg"));
                    break;
                case "AutoPayAgreement":
                    title_center_text.setText("自动续费协议");
                    mPresenter.getAutoPayAgreement(Message.obtain(this, "msg"));
                    break;
                case "AutomaticRenewal":
                    title_center_text.setText("分期付费协议");
                    mPresenter.getRenewBank(Message.obtain(this, "msg"));
                    break;
                case "invitation":
                    title_center_text.setText("邀请说明");
                    // The string argument picks which explanation to fetch, and "AppIntroduce"
                    // below passes a different one through the same presenter method.
                    mPresenter.getExplain(Message.obtain(this, "msg"), "5");
                    break;
                case "Agency":
                    mPresenter.getAgentAgreement(Message.obtain(this, "msg"));
                    break;
                case "AppIntroduce":
                    title_center_text.setText("APP简介");
                    mPresenter.getExplain(Message.obtain(this, "msg"), "18");
                    break;
                case "banner":
                    title_center_text.setText("广告");
                    mPresenter.loadByOneAd(Message.obtain(this, "msg"), bannerId);
                    break;
            }
        }

        initListener();
    }

    /**
     * A null bean is ignored. Type "1" builds a page from the remark text, and any other type
     * loads the bean's URL instead.
     */
    public void setData(BannerBean bannerBean) {
        if (bannerBean != null) {
            title_center_text.setText(bannerBean.getTitle());
            if (bannerBean.getType().equals("1")) {
                // replaceAll takes regexes, but every pattern here is literal text. "&nbsp;" is
                // replaced before "nbsp;", so it yields one space. Example:
                // "&lt;p&gt;hi&lt;/p&gt;" becomes "<p>hi</p>".
                String src = bannerBean.getRemark().replaceAll("&amp;", "").replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
                String htmlData = getHtmlData(src);
                // A null base URL means relative links in the markup have no base to resolve
                // against. Appending "" leaves the string unchanged.
                user_agreement_web.loadDataWithBaseURL(null, htmlData + "", "text/html", "utf-8", null);
            } else {
                // Returning false from shouldOverrideUrlLoading keeps link clicks inside this
                // WebView instead of handing them to another app.
                user_agreement_web.setWebViewClient(new HelloWebViewClient());
                // Wide viewport together with overview mode zooms the page out to fit the screen
                // width.
                user_agreement_web.getSettings().setUseWideViewPort(true);
                user_agreement_web.getSettings().setLoadWithOverviewMode(true);
                user_agreement_web.getSettings().setJavaScriptEnabled(true);
                user_agreement_web.loadUrl(bannerBean.getUrl());
            }

        }


    }

    /**
     * Renders a fixed text through the same unescape chain and page wrapper used for the replies.
     */
    private void setText() {
        String html = "小圆圈，大美丽";
        String src = html.replaceAll("&amp;", "").replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
        String htmlData = getHtmlData(src);
        user_agreement_web.loadDataWithBaseURL(null, htmlData + "", "text/html", "utf-8", null);
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);

    }

    @Override
    public UserAgreementPresenter obtainPresenter() {
        return new UserAgreementPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // what 0 is the banner reply. Every agreement and explanation reply, what 1 to 6, is shown
        // the same way, with a cast to AnnouncementBean.
        switch (message.what) {
            case 0:
                setData((BannerBean) message.obj);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;
                title_center_text.setText(announcementBean.getTitle());
                // "&amp;" is deleted rather than turned into "&", so "a&amp;b" becomes "ab". The
                // spaced forms are replaced first, so "& lt;b& gt;" becomes "<b>".
                String src = announcementBean.getContent().replaceAll("&amp;", "").replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
                String htmlData = getHtmlData(src);
                user_agreement_web.loadDataWithBaseURL(null, htmlData + "", "text/html", "utf-8", null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the body in a full HTML page. The viewport is fixed to the device width with zoom
     * turned off, and CSS caps image width at 100% so wide images scale down to fit.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String foot = "</body></html>";

        return head + bodyHTML + foot;
    }

    /**
     * Only overrides link handling. Setting it is also what makes setData's URL branch load pages
     * inside the WebView.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

}
