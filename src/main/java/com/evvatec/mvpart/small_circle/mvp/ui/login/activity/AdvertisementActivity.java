/*
 * Shows an advertisement carousel for up to five seconds and then opens MainActivity. initData
 * asks the presenter for the ad list, starts a five-second countdown on the skip label, and sets
 * up the banner. The presenter's reply is consumed in handleMessage. If the list comes back empty,
 * it goes straight to MainActivity; otherwise it rebuilds the banner pages from mData. Tapping the
 * skip label, the countdown ending, or an empty ad list each open MainActivity and finish this
 * screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GuideAdBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.login.AdvertisementPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AdvertisementActivity extends BaseActivity<AdvertisementPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.advertisement_banner)
    ConvenientBanner advertisement_banner;
    @BindView(R.id.advertisement_jump_over_tv)
    TextView advertisement_jump_over_tv;

    /**
     * Image URLs for the banner. The same list instance is handed to setPages, so URLs added in
     * handleMessage show once initBanner runs again.
     */
    private List<String> mData = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the ad request. A GuideAdBean reply is consumed in the what-0 case of
        // handleMessage.
        mPresenter.getGuideAd(Message.obtain(this, "msg"));

        // Five-second countdown ticking every second. Each tick shows whole seconds left; for
        // example, 3400 ms remaining shows 3秒 because of integer division.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once the activity is finishing after a skip or an empty ad list, late ticks no
                // longer touch the label.
                if (!isFinishing()) {
                    advertisement_jump_over_tv.setText(millisUntilFinished / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                // On the skip and empty-list paths finish() has already run, so this check keeps a
                // second MainActivity from being started when the timer ends.
                if (!isFinishing()) {
                    startActivity(new Intent(AdvertisementActivity.this, MainActivity.class));
                    finish();
                }
            }
        }.start();

        // Runs with the still-empty list so the banner has its holder creator before any ad data
        // arrives.
        initBanner();
        initListener();
    }

    private void initListener() {
        advertisement_jump_over_tv.setOnClickListener(this);
    }

    //初始化轮播条状态
    private void initBanner() {
        // Each page gets its own LocalImageHolderView; the banner builds its view with createView
        // and fills it through UpdateUI with the URL at that position.
        advertisement_banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, mData);
    }

    @Override
    public AdvertisementPresenter obtainPresenter() {
        return new AdvertisementPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_advertisement; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message is rejected before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; other codes are ignored.
        switch (message.what) {
            case 0:
                GuideAdBean obj = (GuideAdBean) message.obj;
                // Appends the ad URLs. If the list is still empty there is nothing to show, so the
                // user goes on to MainActivity at once.
                mData.addAll(obj.getAd());
                if (mData == null || mData.size() == 0) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    // Registers the pages again so the banner picks up the newly added URLs.
                    initBanner();
                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advertisement_jump_over_tv:
                // Skip path. The countdown keeps running, but its isFinishing checks stop it from
                // acting after this finish().
                startActivity(new Intent(AdvertisementActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    //初始化本地图片数据，本地图片加载器
    public class LocalImageHolderView implements Holder<String> {
        /**
         * Created in createView and reused by UpdateUI, so each holder loads into the view it
         * created.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // Placeholder image shown until Glide delivers the URL's image.
            imageView.setImageResource(R.mipmap.img_zhanwei);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, final int position, final String data) {
            // The same placeholder is used while loading and on failure, and the result is cropped
            // to fill the page.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.img_zhanwei)
                    .placeholder(R.mipmap.img_zhanwei);
            // Glide is bound to the activity, so the load follows the activity's lifecycle.
            Glide.with(AdvertisementActivity.this).load(data).apply(options).into(imageView);
        }

    }

}
