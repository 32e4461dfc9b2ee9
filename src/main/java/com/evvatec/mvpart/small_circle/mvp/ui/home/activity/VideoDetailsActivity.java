/*
 * Shows one video item, chosen by the "id" and "type" intent extras, in a GSY video player, and
 * for any type other than "1" adds a bar of like, collect and share actions. initData asks the
 * presenter to load either a FAQ entry or a material entry. The presenter answers through
 * handleMessage, whose what code decides which fields and views change. Like and collect clicks
 * show the loading dialog and call the presenter; the replies flip the flag in materialBean, step
 * its count string and redraw the icon and number. setVideo creates the player's OrientationUtils,
 * and onDestroy releases it along with all videos.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.listener.SampleListener;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.VideoDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.util.ToastUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class VideoDetailsActivity extends BaseActivity<VideoDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.video_details_video)
    StandardGSYVideoPlayer video_details_video;

    @BindView(R.id.video_details_title_tv)
    TextView video_details_title_tv;

    @BindView(R.id.video_details_time_tv)
    TextView video_details_time_tv;

    @BindView(R.id.item_search_material_like_ll)
    LinearLayout item_search_material_like_ll;

    @BindView(R.id.item_search_material_collection_ll)
    LinearLayout item_search_material_collection_ll;

    @BindView(R.id.item_search_material_like_iv)
    ImageView item_search_material_like_iv;

    @BindView(R.id.item_search_material_collection_iv)
    ImageView item_search_material_collection_iv;

    @BindView(R.id.item_search_material_like_tv)
    TextView item_search_material_like_tv;

    @BindView(R.id.item_search_material_collection_tv)
    TextView item_search_material_collection_tv;

    @BindView(R.id.transmit_tv)
    TextView transmit_tv;

    @BindView(R.id.item_search_material_di_ll)
    LinearLayout item_search_material_di_ll;

    @BindView(R.id.transmit_ll)
    LinearLayout transmit_ll;

    /**
     * Set only by handleMessage case 0. The like, collect and share handlers do nothing while it
     * is null, so they stay inert until a material reply has arrived.
     */
    private MaterialBean materialBean;

    /**
     * Created in setVideo, so it is null until a material or FAQ reply has been shown; the player
     * callbacks and onDestroy check for null before using it.
     */
    private OrientationUtils orientationUtils;
    private boolean isPlay;
    private boolean isPause;

    /**
     * Built in initData after the first load request is sent. It is shown before each like or
     * collect request and cancelled by the matching reply or by showMessage.
     */
    private LoadingDailog loading;

    /**
     * Both extras are kept so that handleMessage case 6 and addTransmit can repeat requests for
     * the same item.
     */
    private String id;
    private String type;

    @Override
    public int initView(Bundle savedInstanceState) {
        // initData touches bound views right away, so it relies on this layout being set and bound
        // before it runs.
        return R.layout.activity_video_details; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Either extra may be null; the type check below treats null like any value other than
        // "1".
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        title_back_img.setVisibility(View.VISIBLE);

        // An empty string is sent as the user id when nobody is logged in.
        String userId = "";

        if (LoginUserInfoUtil.isLogin()) {
            userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }

        // Type "1" hides the action bar and requests a FAQ entry by id. Any other type, null
        // included, shows the bar and requests a material together with the user id.
        if (type != null && type.equals("1")) {
            item_search_material_di_ll.setVisibility(View.GONE);
            mPresenter.getOneFaq(Message.obtain(this, "msg"), id);
        } else {
            item_search_material_di_ll.setVisibility(View.VISIBLE);
            mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, userId);
        }

        // The user can dismiss it with the back key but not by touching outside it.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

        initListener();
    }

    /**
     * The back arrow and the like, collect and share rows all route to onClick, which dispatches
     * on the view id.
     */
    private void initListener(){
        title_back_img.setOnClickListener(this);
        item_search_material_like_ll.setOnClickListener(this);
        item_search_material_collection_ll.setOnClickListener(this);
        transmit_ll.setOnClickListener(this);
    }

    /**
     * Copies materialBean into the header, the player and the action bar. The flags are compared
     * to "1" with TextUtils.equals, so null or any other value shows the unchecked icon.
     */
    private void setData(){
        video_details_title_tv.setText(materialBean.getTitle());
        video_details_time_tv.setText(materialBean.getCreateTime());

        setVideo(materialBean.getVideo(), materialBean.getImage());

        item_search_material_like_tv.setText(materialBean.getLikenum());
        item_search_material_collection_tv.setText(materialBean.getCollectnum());

        transmit_tv.setText(materialBean.getTranspondnum());

        if (TextUtils.equals("1", materialBean.getIfCollect())) {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small);
        } else {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small_nomal);
        }

        if (TextUtils.equals("1", materialBean.getIfLike())) {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);
        } else {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);
        }
    }

    /**
     * FAQ variant: fills only the title, the time and the player, and leaves the hidden action bar
     * untouched.
     */
    private void setData(FaqBean faqBean){
        video_details_title_tv.setText(faqBean.getTitle());
        video_details_time_tv.setText(faqBean.getCreateTime());

        setVideo(faqBean.getVideo(), faqBean.getVideo());
    }

    /**
     * Builds a fresh cover ImageView that Glide loads, with a placeholder for both loading and
     * error, hands it to the player, then configures the player and its callbacks. Each call
     * creates a new OrientationUtils.
     */
    private void setVideo(String video, String image){
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(image).apply(new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_zhanwei)
                .error(R.mipmap.img_zhanwei)).into(imageView);

        video_details_video.setThumbImageView(imageView);

        // In GSYVideoPlayer's setUp, true turns on caching while playing and the empty string is
        // the title.
        video_details_video.setUp(video, true, "");

        //隐藏title
        video_details_video.getTitleTextView().setVisibility(View.GONE);
        video_details_video.getTitleTextView().setText("测试视频");
        //隐藏返回键
        video_details_video.getBackButton().setVisibility(View.GONE);
        //设置旋转，准备好之前不启用
        orientationUtils = new OrientationUtils(this, video_details_video);
        orientationUtils.setEnable(false);
        //设置全屏按键功能
        video_details_video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick first rotates the screen, then the player opens its own
                // fullscreen window; the two true flags ask it to handle the action bar and the
                // status bar.
                orientationUtils.resolveByClick();
                video_details_video.startWindowFullscreen(VideoDetailsActivity.this, true, true);
            }
        });


        //是否可以滑动调整
        video_details_video.setIsTouchWiget(true);
        //关闭自动旋转
        video_details_video.setRotateViewAuto(false);
        // Fullscreen is not locked to landscape.
        video_details_video.setLockLand(false);
        //关闭全屏动画
        video_details_video.setShowFullAnimation(false);
        //需要自动锁屏
        video_details_video.setNeedLockFull(true);
        // onPrepared turns rotation on and records playback; leaving fullscreen returns the
        // orientation to portrait.
        video_details_video.setVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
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
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        // While the fullscreen lock is on, rotation follows !lock and is disabled; unlocking
        // enables it again.
        video_details_video.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Any message shown here also ends the loading dialog, whichever request started it.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (loading != null){
            loading.cancel();
        }
    }

    /**
     * Dispatches presenter replies on message.what. Codes 0 and 5 fill the screen from a
     * MaterialBean or a FaqBean, 1 to 4 apply collect, uncollect, like and unlike results locally,
     * and 6 repeats the first load for the same id and type.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);

        String userId = "";

        switch (message.what) {
            case 0:
                materialBean = (MaterialBean) message.obj;
                setData();

                break;
            case 1:
                if (loading != null){
                    loading.cancel();
                }
                String addMyCollectStr = (String) message.obj;

                ToastUtil.TextToast(this, "收藏成功");
                // Cases 1 to 4 dereference materialBean; onClick only sends these requests once it
                // is set.
                materialBean.setIfCollect("1");

                // Counts are kept as strings. A null or empty count is left as it is; otherwise it
                // is parsed, stepped and written back, so "5" becomes "6".
                if (!TextUtils.isEmpty(materialBean.getCollectnum())) {
                    int pos = Integer.valueOf(materialBean.getCollectnum());

                    pos += 1;

                    materialBean.setCollectnum("" + pos);
                }

                item_search_material_collection_tv.setText(materialBean.getCollectnum());
                item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small);
                break;
            case 2:
                if (loading != null){
                    loading.cancel();
                }
                String deleteCollectStr = (String) message.obj;

                ToastUtil.TextToast(this, "取消收藏成功");
                materialBean.setIfCollect("0");

                if (!TextUtils.isEmpty(materialBean.getCollectnum())) {
                    int pos = Integer.valueOf(materialBean.getCollectnum());

                    pos -= 1;

                    // Clamped at zero, so a count of "0" would step to -1 and is written back as
                    // "0".
                    if (pos < 0) {
                        pos = 0;
                    }

                    materialBean.setCollectnum("" + pos);
                }

                item_search_material_collection_tv.setText(materialBean.getCollectnum());
                item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small_nomal);
                break;
            case 3:
                if (loading != null){
                    loading.cancel();
                }
                String addLikeStr = (String) message.obj;

                ToastUtil.TextToast(this, "点赞成功");
                materialBean.setIfLike("1");

                // Same stepping as for collects: a like count of "12" becomes "13".
                if (!TextUtils.isEmpty(materialBean.getLikenum())) {
                    int pos = Integer.valueOf(materialBean.getLikenum());

                    pos += 1;

                    materialBean.setLikenum("" + pos);
                }

                item_search_material_like_tv.setText(materialBean.getLikenum());
                item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);
                break;

            case 4:
                if (loading != null){
                    loading.cancel();
                }
                String removeLikeStr = (String) message.obj;

                ToastUtil.TextToast(this, "取消点赞成功");
                materialBean.setIfLike("0");

                if (!TextUtils.isEmpty(materialBean.getLikenum())) {
                    int pos = Integer.valueOf(materialBean.getLikenum());

                    pos -= 1;

                    // The like count is clamped the same way and never shows below zero.
                    if (pos < 0) {
                        pos = 0;
                    }

                    materialBean.setLikenum("" + pos);
                }

                item_search_material_like_tv.setText(materialBean.getLikenum());
                item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);
                break;
            case 5:
                setData((FaqBean) message.obj);
                break;
            case 6:
                // Login state is read again here, so a login that happened after the first load
                // changes the user id sent.
                if (LoginUserInfoUtil.isLogin()) {
                    userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
                }

                if (type != null && type.equals("1")) {
                    item_search_material_di_ll.setVisibility(View.GONE);
                    mPresenter.getOneFaq(Message.obtain(this, "msg"), id);
                } else {
                    item_search_material_di_ll.setVisibility(View.VISIBLE);
                    mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, userId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.item_search_material_collection_ll:
                // When nobody is logged in, a notice is shown and nothing is sent. When the user
                // is logged in but no material has loaded yet, nothing happens and the loading
                // dialog stays hidden.
                if (LoginUserInfoUtil.isLogin()) {
                    if (materialBean == null) {
                        break;
                    }
                    if (loading != null){
                        loading.show();
                    }
                    // Only exactly "0" counts as not collected; any other value, null included,
                    // sends a delete request. The trailing "2" is passed to the presenter
                    // unchanged.
                    if (TextUtils.equals("0", materialBean.getIfCollect())) { //说明未收藏
                        mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    } else { //说明已经收藏了
                        mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    }
                } else {
                    ArtUtils.makeText(this, "未登录，请登录后再试");
                }
                break;
            case R.id.item_search_material_like_ll:
                if (LoginUserInfoUtil.isLogin()) {
                    if (materialBean == null) {
                        break;
                    }
                    if (loading != null){
                        loading.show();
                    }
                    // As for collect, only "0" sends addLike; any other like flag sends
                    // removeLike.
                    if (TextUtils.equals("0", materialBean.getIfLike())) { //说明未点赞
                        mPresenter.addLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    } else { //说明已经点赞了
                        mPresenter.removeLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    }
                } else {
                    ArtUtils.makeText(this, "未登录，请登录后再试");
                }
                break;
            case R.id.transmit_ll:
                if (materialBean == null) {
                    break;
                }
                // The share link is built from the intent id and the logged-in user's id, and the
                // material title is passed as the dialog's title argument.
                ShareDialog shareDialog = new ShareDialog(this, "http://api.example/v1/share/shareVideo?materialId=" + id + "&userId=" + LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getTitle(), "");
                shareDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground.
        isPause = true;
        if (video_details_video != null) {
            video_details_video.onVideoPause();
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
        if (video_details_video != null) {
            // releaseAllVideos acts on the shared GSYVideoManager and stops every player, not only
            // this one; the orientation listener is released after it.
            GSYVideoManager.releaseAllVideos();
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
        }
    }

    @Override
    public VideoDetailsPresenter obtainPresenter() {
        // The presenter takes the app component from this context.
        return new VideoDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * 转发响应
     */
    @Subscriber(tag = "addTransmit")
    public void addTransmit(String s){
        // Event-bus subscriber for the "addTransmit" tag. It ignores the string payload and asks
        // the presenter to record a forward of the current id.
        mPresenter.addTransmit(Message.obtain(this, "msg"), id);
    }

    // 回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity result is passed on to the Umeng share SDK after the normal handling.
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
