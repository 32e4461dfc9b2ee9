/*
 * Shows one material's looping video with like, comment, share and profile actions, plus an
 * optional coupon behind a ten-second countdown. initData reads "id" and "couponId" from the
 * intent, sets up a MediaPlayer on the SurfaceView and asks the presenter for the coupon, and
 * onResume requests the material details each time the screen returns. Replies arrive in
 * handleMessage keyed by msg.what: 0 fills the screen, 8 starts the coupon display, 6 marks the
 * coupon as received, and 4, 5 and 12 reload the details. Playback starts only when both the
 * surface exists and the video url is known, whichever happens second; url, isPlaying and
 * isCanPlay carry that state between the surface callback and setData.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LoadByOneBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyUserInfoActivityActivity;
import com.evvatec.mvpart.small_circle.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class FindVideoDetailsActivity extends BaseActivity<FindPresenter> implements IView, MediaPlayer.OnVideoSizeChangedListener {
    @BindView(R.id.sv_start)
    SurfaceView svStart;
    @BindView(R.id.playVideo_progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.room_view)
    RelativeLayout roomView;
    /**
     * Taken from svStart in play; PlayVideo attaches the player to it.
     */
    private SurfaceHolder holder;

    /**
     * Created in play, released and recreated in onResume when playback had stalled, and released
     * in onDestroy.
     */
    private MediaPlayer player;
    /**
     * Kept so that a repeated play can remove the earlier callback before adding a new one;
     * otherwise two callbacks could both start playback.
     */
    private SurfaceHolder.Callback surfaceCallback;
    //播放位置
    private int currentPosition = 0;
    //是否播放的标志
    private boolean isPlaying = false;
    //是否可以播放的标志
    private boolean isCanPlay = false;
    //播放视频的URL
    private String url;
    /**
     * Stays empty when nobody is logged in; it is sent with the details and coupon requests and
     * compared with the publisher's admin id.
     */
    String user_id = "";
    private String id;
    /**
     * Read from the intent; when it is empty or null, no coupon request is made.
     */
    String couponId = "";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_find_user)
    ImageView iv_find_user;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.buttonGz)
    TextView buttonGz;
    private GestureDetector gestureDetector;
    /**
     * Stays null until the first what-0 reply; the click and fling handlers that read it check for
     * null first.
     */
    MaterialBean bean;
    @BindView(R.id.imgLike)
    RoundedImageView imgLike;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;
    @BindView(R.id.imgPl)
    RoundedImageView imgPl;
    @BindView(R.id.tvPl)
    TextView tvPl;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.imgShare)
    RoundedImageView imgShare;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.llHasYouHui)
    LinearLayout llHasYouHui;
    @BindView(R.id.llNotHasYouHui)
    LinearLayout llNotHasYouHui;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    /**
     * Set by the what-8 reply.
     */
    private LoadByOneBean loadByOneBean;
    // 屏幕宽、高
    private int surfaceWidth, surfaceHeight;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find_video_details;
    }

    /**
     * Created only when the coupon has not yet been received, so it can still be null at
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras are read before any request, because getdetail, loadByOneCoupon and
        // addTransmit send them.
        id = getIntent().getStringExtra("id");
        couponId = getIntent().getStringExtra("couponId");
        if (LoginUserInfoUtil.isLogin()) {
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        // The player and surface callback are set up before the coupon request, so a video url
        // arriving later finds a player ready.
        play();
        loadByOneCoupon();
    }

    private void startCountDownTimer() {
        // When ifGet is "1", the coupon is shown as received with its amount straight away and no
        // countdown runs.
        if("1".equals(loadByOneBean.getIfGet())){
            tv_coupon.setText("已领取");
            llHasYouHui.setVisibility(View.VISIBLE);
            llNotHasYouHui.setVisibility(View.GONE);
            tv_price.setText(loadByOneBean.getMoney()+"元");
        }else {
            // Counts down 10000 ms in 1000 ms ticks. Each tick shows the whole seconds left and
            // keeps the claimable row hidden; onFinish reveals that row with the coupon amount.
            countDownTimer = new CountDownTimer(10 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 7400 ms remaining shows "7s".
                    long day = millisUntilFinished / 1000;
                    tvTime.setText(day + "s");
                    llHasYouHui.setVisibility(View.GONE);
                    llNotHasYouHui.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    llHasYouHui.setVisibility(View.VISIBLE);
                    llNotHasYouHui.setVisibility(View.GONE);
                    tv_price.setText(loadByOneBean.getMoney()+"元");
                }
            }.start();
        }
    }

    private void getdetail() {
      // The reply comes back through handleMessage, where case 0 expects a MaterialBean.
      mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, user_id);
    }


    private void loadByOneCoupon() {
        // Without a coupon id, no request is sent, so loadByOneBean stays null and the countdown
        // never starts.
        if(TextUtils.isEmpty(couponId)){
            return;
        }
        mPresenter.loadByOne(Message.obtain(this, "msg"), couponId, user_id);
    }

    /**
     * Runs on each what-0 reply. A count is overwritten only when the new value is non-empty, so
     * an empty count keeps whatever was shown before.
     */
    private void setData() {
        tvName.setText("@" + bean.getPublisher());
        tvContent.setText("" + bean.getTitle());
        GlideUtils.loadImage(this, bean.getAvatar(),  iv_find_user);
        // Hides the follow button when the viewer is the publisher; nothing here makes it visible
        // again.
        if (!TextUtils.isEmpty(user_id)) {
            if (user_id.equals(bean.getAdminId())) {
                buttonGz.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(bean.getLikenum())) {
            tvLikeNum.setText("" + bean.getLikenum());
        }
        if (!TextUtils.isEmpty(bean.getCommentnum())) {
            tvPl.setText("" + bean.getCommentnum());
        }
        if (!TextUtils.isEmpty(bean.getTranspondnum())) {
            tvShare.setText("" + bean.getTranspondnum());
        }
        // "1" selects the red liked icon; any other value shows the plain icon.
        if (TextUtils.equals("1", bean.getIfLike())) {
            GlideUtils.loadImage(this,  R.mipmap.icon_dz_red, imgLike);
        } else {
            GlideUtils.loadImage(this,  R.mipmap.icon_dzv, imgLike);
        }
        // The url is taken only from the first reply, so later reloads don't restart the video. If
        // the surface has already reported ready, playback starts here; otherwise surfaceCreated
        // starts it.
        if (TextUtils.isEmpty(url)) {
            url = bean.getVideo();
            if (isCanPlay) {
                PlayVideo();
            }
        }
    }

    /**
     * Builds a fresh surface callback and MediaPlayer and records the display size used by
     * changeVideoSize; onResume calls it again after releasing a stalled player.
     */
    private void play() {
        //实例SurfaceHolder对象
        holder = svStart.getHolder();
        //设置surface在屏幕高亮显示
        holder.setKeepScreenOn(true);
        //添加回调方法
        if (surfaceCallback != null) {
            holder.removeCallback(surfaceCallback);
        }
        holder.addCallback(surfaceCallback = new SurfaceHolder.Callback() {

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }

            // Starts playback when the url is already known and nothing is playing, then sets
            // isCanPlay so that setData can start playback if the url arrives later.
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                //判断是否播放视频
                if (!isPlaying) {
                    //判断url是否正确
                    if (!TextUtils.isEmpty(url)) {
                        //播放视频
                        PlayVideo();
                    }
                }
                //已经能播放
                isCanPlay = true;
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }
        });
        //实例化对象
        player = new MediaPlayer();

        //设置音频类型
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnVideoSizeChangedListener(this);
        // Playback begins only here, once the asynchronous prepare in PlayVideo completes.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                if (player.isPlaying()) {

                } else {
                    player.start();
                }
            }
        });
        // The display's full size in pixels becomes the bounds that changeVideoSize fits the video
        // into.
        Display currDisplay = getWindowManager().getDefaultDisplay();
        // 屏幕的宽、高
        surfaceWidth = currDisplay.getWidth();
        surfaceHeight = currDisplay.getHeight();
        setListener();
    }

    private void setListener() {
        // 创建手势识别类
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            // 滑动时触发（拖动）
            // e1:接触到屏幕最初始那一刻的touch事件;e2：触摸在屏幕上的最新事件
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                // A fling whose start x exceeds its end x by more than 50 px opens the publisher's
                // profile; for example, a fling from x 400 to x 300 gives 100 and opens it. A
                // fling in the other direction does nothing.
                if (bean != null && e1.getX() - e2.getX() > 50) {
                    Intent intent = new Intent(FindVideoDetailsActivity.this, MyUserInfoActivityActivity.class);
                    intent.putExtra("id", bean.getAdminId());
                    startActivity(intent);
                } else if (e2.getX() - e1.getX() > 50) {

                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            // 轻击事件触发，触摸屏幕时刻触发
            public boolean onDown(MotionEvent e) {
                System.err.println("按下");
                // Returning true on the down event lets the detector receive the rest of the
                // gesture; without it, onFling would not fire.
                return true;
            }

            // 双击事件触发
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

        });
        // 添加手势识别
        svStart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the video surface are fed to the gesture detector.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity itself go to the same detector, so a fling works there
        // as well.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is set as soon as PlayVideo starts loading, so a player that is still preparing
        // is paused too.
        if (isPlaying) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details are requested on every resume, so counts and like state refresh after returning
        // from other screens.
        getdetail();
        // If playback had begun but the player is no longer running, it is released and rebuilt.
        // With isPlaying cleared, the next surfaceCreated can start it again with the stored url.
        if (isPlaying) {
            isPlaying = false;
            if (!player.isPlaying()) {
                player.release();
                play();
            }
        }
        // Any share dialog left open is closed on return.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {

        // Stops the player only while it plays, releases it, and then cancels the coupon timer if
        // one exists.
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 播放视频的方法
     */
    public void PlayVideo() {
        // The flags are set before the asynchronous prepare. isCanPlay is reset so setData won't
        // start a second load, and looping makes the video repeat until the screen is left.
        try {
            //加载url地址
            player.setDataSource(url);
            //正在播放标志
            isPlaying = true;
            isCanPlay = false;
            //绑定MediaPlayer和SurfaceHolder
            player.setDisplay(holder);
            //设置音頻类型
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //缩放并裁剪填充
            player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            //设置播放完成循环播放
            player.setLooping(true);
            //加载资源
            player.prepareAsync();
        } catch (Exception e) {

        }
    }

    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Chooses an action by the id of the clicked view; the like, comment-count and share actions
     * use the logged-in user's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_find_user, 2131362055, R.id.imgLike, R.id.imgPl, R.id.imgShare,R.id.llHasYouHui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llHasYouHui:
                // A claim is sent only while the coupon is not yet received; a success reply
                // arrives as what 6.
                if(!"1".equals(loadByOneBean.getIfGet())){
                    mPresenter.receiveCoupon(Message.obtain(this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(), couponId);
                }
                break;
            case R.id.iv_find_user:
                if (bean == null) {
                    break;
                }
                Intent intent = new Intent(this, MyUserInfoActivityActivity.class);
                intent.putExtra("id", bean.getAdminId());
                startActivity(intent);
                break;
            case R.id.imgLike:
                if (bean == null) {
                    break;
                }
                // "0" means not yet liked, so the like is added; any other value removes it.
                if (TextUtils.equals("0", bean.getIfLike())) {
                    mPresenter.addLike(Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(), bean.getId());
                } else {
                    mPresenter.removeLike(Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(), bean.getId());
                }
                break;
            case R.id.imgPl:
                showCommentDialog();
                break;
            case R.id.imgShare:
                if (bean == null) {
                    break;
                }
                // The share link carries the material id and the current user's id, with the
                // material title as text.
                shareDialog = new ShareDialog(this, "http://api.videoshare.example/v1/share/shareVideo?materialId=" + bean.getId() + "&userId=" + LoginUserInfoUtil.getLoginUserInfoBean().getId(), bean.getTitle(), "小圆圈大美丽");
                shareDialog.show();
                break;
        }

    }

    ShareDialog shareDialog;

    @Subscriber(tag = "addTransmit")
    public void addTransmit(String id) {
        // Reports a share of the current material, using the id stored from the intent.
        mPresenter.addTransmit(Message.obtain(this, "msg"), this.id);
    }

    CommentForVadioDialog dialog;

    /**
     * Closes any comment dialog that is still showing before creating a new one, so only one
     * dialog is on screen.
     */
    private void showCommentDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = null;
        dialog = new CommentForVadioDialog(this, mPresenter, id);
        dialog.show();
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        // 4, 5 and 12 reload the details; 0 delivers the material, 8 the coupon, and 6 a
        // successful claim.
        switch (msg.what) {
            case 4:
            case 5:
            case 12:
                getdetail();
                break;
            case 0:
                bean = (MaterialBean) msg.obj;
                setData();
                break;
            case 8:
                loadByOneBean = (LoadByOneBean) msg.obj;
                startCountDownTimer();
                break;
            case 6:
                Toast.makeText(this,"领取成功，可去个人中心优惠券查看",Toast.LENGTH_SHORT).show();
                // Marking the coupon as received locally keeps a later tap on llHasYouHui from
                // claiming it again.
                loadByOneBean.setIfGet("1");
                tv_price.setText(loadByOneBean.getMoney()+"元");
                if("1".equals(loadByOneBean.getIfGet())){
                    tv_coupon.setText("已领取");
                }
                break;


        }
    }

    //视频尺寸变化时调整SurfaceView大小
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        changeVideoSize(width, height);
    }

    //按屏幕尺寸缩放视频
    public void changeVideoSize(int videoWidth, int videoHeight) {
        float max;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏模式下按视频宽度计算放大倍数值
            max = Math.max((float) videoWidth / (float) surfaceWidth, (float) videoHeight / (float) surfaceHeight);
        } else {
            //横屏模式下按视频高度计算放大倍数值
            max = Math.max(((float) videoWidth / (float) surfaceHeight), (float) videoHeight / (float) surfaceWidth);
        }
        // 视频宽高分别/最大倍数值 计算出放大后的视频尺寸
        videoWidth = (int) Math.ceil((float) videoWidth / max);
        // Rounding up keeps a fractional result such as 607.5 from losing a pixel.
        videoHeight = (int) Math.ceil((float) videoHeight / max);
        // 无法直接设置视频尺寸，将计算出的视频尺寸设置到surfaceView 上
        svStart.setLayoutParams(new RelativeLayout.LayoutParams(videoWidth, videoHeight));
    }

}
