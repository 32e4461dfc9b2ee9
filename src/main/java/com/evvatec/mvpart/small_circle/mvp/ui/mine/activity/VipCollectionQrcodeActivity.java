/*
 * Shows a QR code image fetched for a given id and lets the user share it or save it. initData
 * reads the "id" extra, styles a transparent white-text title bar and asks the presenter for the
 * code. The reply reaches handleMessage, where a non-empty URL is stored in qrString and loaded
 * into the image view. The share and save buttons both read qrString, so before a reply arrives
 * they use its initial value. Saving downloads the image on a worker thread, copies it into the
 * cache folder, reports the result on the UI thread and asks the media scanner to index the new
 * file.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.common.Constants;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.VipCollectionQrcodePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.util.FileUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 优享收款二维码
 */

public class VipCollectionQrcodeActivity extends BaseActivity<VipCollectionQrcodePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.qr_code_img)
    ImageView qrCodeImg;
    @BindView(R.id.qr_share)
    TextView qrShare;
    @BindView(R.id.qr_share_de)
    TextView qrShareDe;
    @BindView(R.id.qr_share_save)
    TextView qrShareSave;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    /**
     * Taken from the "id" intent extra and passed unchanged to the presenter.
     */
    String id;
    /**
     * URL of the displayed QR image. Only handleMessage sets it, and only with a non-empty value,
     * so a later empty reply keeps the earlier code.
     */
    String qrString = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_vip_collection_qrcode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        titleBgLl.setBackgroundColor(Color.TRANSPARENT);
        titleCenterText.setText("优享收款二维码");
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setTextColor(Color.WHITE);
        mPresenter.getDifferentQrCode(Message.obtain(this, "msg"), id);

        titleBackImg.setOnClickListener(this);
        qrShare.setOnClickListener(this);
        qrShareSave.setOnClickListener(this);
    }

    @Override
    public VipCollectionQrcodePresenter obtainPresenter() {
        return new VipCollectionQrcodePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                String qrUrl = (String) message.obj;
                if (!TextUtils.isEmpty(qrUrl)) {
                    qrString = qrUrl;
                    // Glide shows the ic_qr_logo image while loading and again if loading fails.
                    Glide.with(this).load(qrUrl).apply(new RequestOptions().error(R.mipmap.ic_qr_logo).placeholder(R.mipmap.ic_qr_logo)).into(qrCodeImg);
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to views found in its window.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.qr_share://分享
                // Shares qrString with fixed title and description text.
                new ShareDialog(this, qrString, "小圆圈大美丽", "小圆圈大美丽").show();
                break;
            case R.id.qr_share_save://保存
                // The download runs on a new thread because Glide's get() blocks until the file is
                // ready, and Glide does not allow that call on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File cover = null;
                        try {
                            // downloadOnly(500, 500) fetches the source file into Glide's disk
                            // cache and returns it. If that fails, the exception is only printed,
                            // and cover stays null when it reaches the copy below.
                            cover = Glide.with(VipCollectionQrcodeActivity.this)
                                    .load(qrString)
                                    .downloadOnly(500, 500)
                                    .get();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Each save is named from the current time in milliseconds, e.g.
                        // FILE_CACHE followed by 1234567890123.png, so saves made in different
                        // milliseconds get distinct files.
                        final String filePath = Constants.FILE_CACHE + System.currentTimeMillis() + ".png";
                        File file = new File(Constants.FILE_CACHE);
                        // Creates the cache folder, including any missing parent folders, before
                        // copying into it.
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        final boolean isSuccess = FileUtil.copy(cover, new File(filePath));

                        // The result is shown on the UI thread because showMessage displays a
                        // snackbar. The media-scanner broadcast after it is sent whether or not
                        // the copy succeeded.
                        VipCollectionQrcodeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isSuccess) {
                                    showMessage("保存成功");
                                } else {
                                    showMessage("保存失败");
                                }
                            }
                        });
                        //通知图库更新
                        VipCollectionQrcodeActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
                    }
                }).start();
                break;
        }
    }
}
