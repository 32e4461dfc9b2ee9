/*
 * Shows a web page under the shared title bar. start packs the address into the intent, and
 * initData reads it back once the layout from initView is bound, configures the WebView and loads
 * the page. No presenter is used, so obtainPresenter returns null.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

/**
 * Loads the "url" extra in a WebView; the page's own title becomes the screen title.
 */
public class WebViewActivity extends BaseActivity<IPresenter> {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_img)
    ImageView titleCenterImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.title_shopping_cart_num_tv)
    TextView titleShoppingCartNumTv;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * No new-task flag is added, so context is expected to be an Activity.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        // The back image closes the whole screen; it does not step back through the page history.
        titleBackImg.setOnClickListener(v -> finish());
        webView.getSettings().setJavaScriptEnabled(true);
        // A wide viewport plus overview mode lays the page out at its declared width and zooms out
        // to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Links open inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // The title arrives after loading starts, so the centre text keeps its earlier content
        // until the page reports one.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleCenterText.setText(title);
            }
        });
        // Loading runs last, after both clients are attached, so links and the title of the first
        // page are already handled.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public IPresenter obtainPresenter() {
        return null;
    }
}
