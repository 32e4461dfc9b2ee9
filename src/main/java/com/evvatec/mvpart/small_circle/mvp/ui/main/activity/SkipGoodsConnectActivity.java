/*
 * Web page screen. initData shows the back image, turns on JavaScript and fit-to-width viewing,
 * keeps navigation inside the WebView, copies each page title into the title bar, and loads the
 * url extra. The back image closes the screen through the @OnClick handler; the presenter is
 * created but plays no part.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.SkipGoodsConnectPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * Opens the goods link tapped in a chat (the "url" extra) in a WebView.
 */
public class SkipGoodsConnectActivity extends BaseActivity<SkipGoodsConnectPresenter> implements IView {
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_skip_goods_connect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_back_img.setVisibility(View.VISIBLE);
        // Wide viewport together with overview mode lets the page lay out at its declared width
        // and zoom out to fit the screen.
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLoadWithOverviewMode(true);
        // Setting a plain WebViewClient makes links open inside this WebView rather than being
        // handed to another app.
        web_view.setWebViewClient(new WebViewClient());
        // Each new page title replaces the title text, so the bar follows navigation within the
        // WebView.
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                title_center_text.setText(title);
            }
        });
        // getStringExtra gives null when the url extra is missing, and that value is passed to
        // loadUrl unchanged.
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.title_back_img)
    public void onClick(View view) {
        // The id check keeps this method limited to the back image, even if more ids are later
        // added to @OnClick.
        if (view.getId() == R.id.title_back_img) {
            finish();
        }
    }

    @Override
    public SkipGoodsConnectPresenter obtainPresenter() {
        return new SkipGoodsConnectPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // The presenter has no requests, so no what code arrives.
    }
}
