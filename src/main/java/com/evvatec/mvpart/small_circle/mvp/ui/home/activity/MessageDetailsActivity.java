package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.MessageDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;
import com.evvatec.mvpart.small_circle.tools.SystemManager;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Shows a single message, fetched by the linkId extra.
 */
public class MessageDetailsActivity extends BaseActivity<MessageDetailsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.message_details_title_tv)
    TextView message_details_title_tv;
    @BindView(R.id.message_details_time_tv)
    TextView message_details_time_tv;
    @BindView(R.id.message_details_image_iv)
    RoundAngleImageView message_details_image_iv;
    @BindView(R.id.message_details_content_web)
    WebView message_details_content_web;

    private String linkId = "";
    private MessagesBean messagesBean;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        linkId = getIntent().getStringExtra("linkId");
        title_back_img.setVisibility(View.VISIBLE);
        // linkId is null if the extra is missing, and it is passed on to the presenter unchanged.
        mPresenter.messageDetail(Message.obtain(this, "msg"),linkId);
        initListener();
    }
    private void initListener(){
        title_back_img.setOnClickListener(this);
    }

    private void setData(){
        message_details_title_tv.setText(messagesBean.getTitle());
        message_details_time_tv.setText(messagesBean.getPublishTime());
        Glide.with(this).load(messagesBean.getCover()).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(message_details_image_iv);
        // The replacements run in order, so order matters. "&amp;" is removed rather than turned
        // into "&". So "&amp;nbsp;" becomes "nbsp;", which the last rule turns into a space. "&
        // lt;" must run before " lt;", otherwise it would be left as "&<". None of these patterns
        // contain regex metacharacters, so replaceAll matches them literally.
        String s = messagesBean.getContent().replaceAll("&amp;", "")
                .replaceAll("&quot;","\"" )
                .replaceAll("& lt;","<" )
                .replaceAll("&lt;","<" )
                .replaceAll("& gt;",">")
                .replaceAll("&gt;",">")
                .replaceAll(" gt;",">")
                .replaceAll(" lt;","<")
                .replaceAll("&nbsp;"," ")
                .replaceAll("nbsp;"," ");

        String htmlData = SystemManager.getHtmlData(s);
        // With a null base URL the page loads as about:blank, so relative links and image paths in
        // the content do not resolve.
        message_details_content_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    @Override
    public MessageDetailsPresenter obtainPresenter() {
        return new MessageDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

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
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // For what 0 the presenter has to put a MessagesBean in obj.
                messagesBean = (MessagesBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
