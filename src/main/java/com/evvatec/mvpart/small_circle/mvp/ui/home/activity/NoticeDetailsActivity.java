/*
 * Announcement detail screen driven by the presenter. initData reads the id extra and requests
 * that announcement. When the reply reaches handleMessage with what 0 and a bean, setData fills in
 * the title, time, image and web content, and only then is the same id sent through
 * updateAnnouncement. The title bar's back image is made visible and closes the screen.
 */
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
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.NoticeDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;
import com.evvatec.mvpart.small_circle.tools.SystemManager;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 公告详情: shows the announcement of the "id" extra and, once shown, marks it read.
 */
public class NoticeDetailsActivity extends BaseActivity<NoticeDetailsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.notice_details_title_tv)
    TextView notice_details_title_tv;
    @BindView(R.id.notice_details_time_tv)
    TextView notice_details_time_tv;
    @BindView(R.id.notice_details_image_iv)
    RoundAngleImageView notice_details_image_iv;
    @BindView(R.id.notice_details_content_web)
    WebView notice_details_content_web;

    /**
     * Announcement id taken from the intent and kept so that both requests use the same value. It
     * is null when the extra is absent.
     */
    private String id;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_notice_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        title_back_img.setVisibility(View.VISIBLE);
        title_back_img.setOnClickListener(this);
        // The message carries this view, and the reply is read in handleMessage.
        mPresenter.getOneAnnouncement(Message.obtain(this, "msg"), id);
    }

    private void setData(AnnouncementBean bean) {
        notice_details_title_tv.setText(bean.getTitle());
        notice_details_time_tv.setText(bean.getCreateTime());
        // Glide shows img_zhanwei while the image loads and also when loading fails.
        Glide.with(this).load(bean.getImage()).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(notice_details_image_iv);
        // The content arrives with escaped markup; unescaped as the other detail screens do.
        String s = ("" + bean.getContent()).replaceAll("&amp;", "").replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
        // s holds the unescaped content; for example, &lt;p&gt;hi&lt;/p&gt; becomes <p>hi</p>. The
        // replaceAll patterns contain no regex special characters, so each one matches literally.
        // The result is wrapped by SystemManager.getHtmlData and loaded as UTF-8 HTML with no base
        // URL.
        notice_details_content_web.loadDataWithBaseURL(null, SystemManager.getHtmlData(s), "text/html", "utf-8", null);
    }

    @Override
    public NoticeDetailsPresenter obtainPresenter() {
        return new NoticeDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // checkNotNull stops a null text before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; every other code falls through and is ignored.
        switch (message.what) {
            case 0:
                // A reply without a bean shows nothing and does not trigger the update request.
                if (message.obj != null) {
                    setData((AnnouncementBean) message.obj);
                    // Sent after setData, so the update is requested only once the content has
                    // been shown.
                    mPresenter.updateAnnouncement(Message.obtain(this, "msg"), id);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, in initData.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
