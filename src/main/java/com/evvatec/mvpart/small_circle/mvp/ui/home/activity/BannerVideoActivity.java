/*
 * Plays the video of one banner: the banner id from the launching intent goes to the presenter,
 * whose reply arrives in handleMessage with the title and the video url. setVideo then wires the
 * GSY player, a cover image and an OrientationUtils helper. The helper stays disabled until
 * playback is prepared and is switched off while the screen lock is on. The fullscreen button and
 * the quit-fullscreen callback move the screen between landscape and portrait through that helper.
 * onPause pauses the player, and onDestroy releases every player and the helper's listener.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.listener.SampleListener;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.BannerVideoPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class BannerVideoActivity extends BaseActivity<BannerVideoPresenter> implements IView,View.OnClickListener {

    @BindView(R.id.banner_video_video)
    StandardGSYVideoPlayer banner_video_video;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    /**
     * Set to true by the onPrepared callback once the player has loaded the stream.
     */
    private boolean isPlay;
    /**
     * True between onPause and the next onResume.
     */
    private boolean isPause;
    /**
     * Null until setVideo runs, which is why the lock callback, the quit-fullscreen callback and
     * onDestroy check it before use.
     */
    private OrientationUtils orientationUtils;
    private String id = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_banner_video; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the intent has no such extra, so id can end up null
        // despite its empty-string default.
        id = getIntent().getStringExtra("bannerId");

        //设置返回
        title_back_img.setVisibility(View.VISIBLE);

        // The presenter answers through this Message; a reply with what 0 reaches handleMessage
        // and starts setVideo.
        mPresenter.loadByOneAd(Message.obtain(this,"msg"),id);

        initListener();

    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    /**
     * Called from handleMessage for each successful load; the same url feeds both the Glide cover
     * request and the player source, and a fresh OrientationUtils replaces any earlier one.
     */
    private void setVideo(String url) {
        //初始化视频的封面信息
        final ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(url).apply(new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_zhanwei)
                .error(R.mipmap.img_zhanwei)

        ).into(imageView);

        //设置视频封面图
        banner_video_video.setThumbImageView(imageView);
        // The arguments are the source url, a cache-while-playing flag and an empty title.
        banner_video_video.setUp(url,true,"");
        //设置显示的UI
        resolveNormalVideoUI();
        //外部的辅助类，用于可以直接横屏
        orientationUtils = new OrientationUtils(this, banner_video_video);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        //设置手势操作
        banner_video_video.setIsTouchWiget(true);
        //设置是否根据视频旋转角度，可自行处理横竖屏
        banner_video_video.setRotateViewAuto(false);
        //设置是否上锁
        banner_video_video.setLockLand(false);
        //是否有全屏电影的效果
        banner_video_video.setShowFullAnimation(false);
        //设置需要锁屏功能
        banner_video_video.setNeedLockFull(true);
        //全屏按钮：切换横屏并进入全屏
        banner_video_video.getFullscreenButton().setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Rotates to landscape first, then opens the player's fullscreen window with the
                // action bar and status bar hidden.
                orientationUtils.resolveByClick();
                banner_video_video.startWindowFullscreen(BannerVideoActivity.this,true,true);

            }
        });

        banner_video_video.setVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //设置加载完成之后打开横屏的外部辅助类
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);

                if (orientationUtils != null){
                    // Returns the screen to portrait when fullscreen ends.
                    orientationUtils.backToProtVideo();
                }
            }
        });

        banner_video_video.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // While the player is locked, sensor rotation is turned off; unlocking turns
                    // it back on.
                    orientationUtils.setEnable(!lock);
                }
            }
        });


    }

    /**
     * 普通视频
     */
    private void resolveNormalVideoUI(){
        //增加title
        banner_video_video.getTitleTextView().setVisibility(View.GONE);
        banner_video_video.getTitleTextView().setText("测试视频");
        //设置返回键
        banner_video_video.getBackButton().setVisibility(View.GONE);
    }



    @Override
    public BannerVideoPresenter obtainPresenter() {
        // The presenter is built from the application component obtained through this context.
        return new BannerVideoPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Only what 0, the successful load carrying a BannerBean in obj, is handled; other
            // codes have no effect.
            case 0:
                BannerBean bannerBean =(BannerBean) message.obj;
                title_center_text.setText(bannerBean.getTitle());
                //设置视频
                setVideo(bannerBean.getVideo());

                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            default:
                break;
        }

    }

    /*视频播放=================================================================*/
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        if (banner_video_video != null) {
            // Playback is paused here, but onResume only clears isPause and does not restart it.
            banner_video_video.onVideoPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner_video_video != null) {
            // Releases all players held by the shared GSYVideoManager, not only this one; the
            // helper's listener is released only if setVideo ever ran.
            GSYVideoManager.releaseAllVideos();
            if (orientationUtils != null)
                orientationUtils.releaseListener();
        }
    }
}
