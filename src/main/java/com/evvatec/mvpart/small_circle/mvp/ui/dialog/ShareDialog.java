/*
 * A dialog that shares one web link through the Umeng ShareAction API to WeChat, WeChat Moments,
 * QZone or QQ. The constructor keeps the host activity and the link's URL, title and description.
 * onCreate inflates the layout and registers this dialog as the click handler. Each platform tap
 * goes to shareUrl, which wraps the link in a UMWeb with the app logo as thumbnail. QQ and QZone
 * taps must first pass checkPermissions. shareListener receives the outcome, shows a toast, and
 * closes the dialog on success, error or cancel; only success also posts an EventBus event.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.util.ActivityManager;
import com.evvatec.mvpart.small_circle.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class ShareDialog extends Dialog implements Serializable, View.OnClickListener{
    /**
     * Used for toasts and as the context of ShareAction and the thumbnail image.
     */
    private Activity mActivity;
    private String mUrl;
    private String mTitle;
    private String mDescription;

    private LinearLayout all_rl;
    private TextView disms;

    private ImageView wx_img,wx_p_img,qq_z_img,qq_img;

    public ShareDialog(Activity context ,String url , String title,String description) {
        super(context , R.style.LOGINT_Transparent);
        this.mActivity = context;
        this.mUrl = url;
        this.mTitle = title;
        this.mDescription = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        initView();
        initListener();
    }

    private void initView() {
        all_rl = this.findViewById(R.id.all_rl);
        disms = this.findViewById(R.id.disms);
        wx_img = this.findViewById(R.id.wx_img);
        wx_p_img = this.findViewById(R.id.wx_p_img);
        qq_z_img = this.findViewById(R.id.qq_z_img);
        qq_img = this.findViewById(R.id.qq_img);
    }

    private void initListener() {
        all_rl.setOnClickListener(this);
        disms.setOnClickListener(this);
        wx_img.setOnClickListener(this);
        wx_p_img.setOnClickListener(this);
        qq_z_img.setOnClickListener(this);
        qq_img.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel_ll:
            // A tap on the outer layout or on the dismiss text closes the dialog without sharing.
            case R.id.all_rl:
            case R.id.disms:
                dismiss();
                break;
            case R.id.wx_img:
                shareUrl(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wx_p_img:
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.qq_z_img:
                // If the storage permissions are missing, this tap only starts the permission
                // request, and the user must tap again once it is granted.
                if(checkPermissions())
                    shareUrl(SHARE_MEDIA.QZONE);
                break;
            case R.id.qq_img:
                if(checkPermissions())
                    shareUrl(SHARE_MEDIA.QQ);
                break;

        }
    }

    /**
     * Returns true only when read and write external storage are both already granted. If
     * ActivityManager reports no current activity, it returns false without asking. Otherwise it
     * requests both permissions with request code 0 against that activity and returns false, so
     * the caller skips sharing. The grant result goes to that activity, not to this dialog.
     */
    public boolean checkPermissions() {
        Activity activity = ActivityManager.getCurrentActivity();
        if (activity == null){
            return false;
        }
        if (EasyPermissions.hasPermissions(
                getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return true;
        else {
            EasyPermissions.requestPermissions(activity,
                    "需要申请必要权限，请申请权限。", 0,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        }
    }

    /**
     * Each of the three outcome callbacks closes the dialog after its toast; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Posts the string "addTransmit" under the tag "addTransmit" on the default bus, so
            // subscribers to that tag learn of a completed share.
            EventBus.getDefault().post("addTransmit", "addTransmit");
            ToastUtil.TextToast(mActivity, "分享成功");
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.TextToast(mActivity, "分享出错:" + throwable.getMessage());
            // String.valueOf turns a null throwable message into the text "null" for the log.
            Log.e("分享", String.valueOf(throwable.getMessage()));
            dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.TextToast(mActivity, "分享取消");
            dismiss();
        }
    };

    /**
     * An empty or null title is replaced by a single space and written back into mTitle, so later
     * shares from this dialog reuse the space.
     */
    public void shareUrl(SHARE_MEDIA media){
        if (TextUtils.isEmpty(mTitle)){
            mTitle = " ";
        }
        UMWeb web = new UMWeb(mUrl);
        web.setTitle(mTitle);//标题
        // The thumbnail is always the app logo resource, whatever the link points to.
        UMImage thumb =  new UMImage(mActivity, R.mipmap.icon_logo);
        web.setThumb(thumb);  //缩略图
        web.setDescription(mDescription);//描述
        ShareAction share = new ShareAction(mActivity);
        share.withMedia(web);
        share.setPlatform(media);
        // The callback is attached before share() so the result reaches shareListener.
        share.setCallback(shareListener).share();
    }
}
