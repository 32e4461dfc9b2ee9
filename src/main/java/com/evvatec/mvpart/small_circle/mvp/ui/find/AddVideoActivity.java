/*
 * Publishes a video: the user picks a category, types some text and chooses one video, which is
 * uploaded first and then submitted as a material item. Clicks go through onViewClicked. Loading
 * categories, uploading and submitting all go through FindPresenter, and the results come back to
 * handleMessage, keyed by message.what. Categories are fetched the first time the picker is opened
 * and kept in list; after that, selectTag shows the picker directly. addItem submits only once
 * both currMaterialCategoryBean and videoBean are set, so a video upload must have come back
 * before submission can go through.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VideoBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.small_circle.util.FileUtil;
import com.evvatec.mvpart.small_circle.util.GlideUtils;
import com.evvatec.mvpart.small_circle.util.ToastUtil;
import com.evvatec.mvpart.small_circle.util.picture.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListener;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerView;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 添加视频
 */
public class AddVideoActivity extends BaseActivity<FindPresenter> implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.et_category)
    TextView etCategory;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.itemFl)
    LinearLayout itemFl;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Holds the background copy job started on API 29 and above. It is disposed before each new
     * pick and in onDestroy, so a copy still running from an earlier pick cannot upload its file
     * after the user has chosen another video or left the screen.
     */
    Disposable disposable;

    /**
     * Built once in initData. It is shown while a picked video is copied and uploaded, and closed
     * by handleMessage on codes 1 and 2, or by the error handler of the copy job.
     */
    private LoadingDailog loading;

    private static final int PHOTO = 123;
    private static final int VIDEO = 124;

    /**
     * The local file most recently passed to uploadVideo: either the copied file or the picked
     * path used directly.
     */
    private File avatar;

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Set from the upload result in handleMessage. addItem sends its file path and capture URL,
     * and a null value blocks submission.
     */
    VideoBean videoBean;

    /**
     * Category cache, filled by handleMessage case 0. While it is empty, selectTag asks the
     * presenter for categories instead of showing the picker.
     */
    List<MaterialCategoryBean>  list=new ArrayList<>();

    /**
     * The chosen category, set only from the picker callback. addItem reads its id and refuses to
     * submit while it is null.
     */
    MaterialCategoryBean currMaterialCategoryBean = null;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_video;
    }

    /**
     * The loading dialog can be closed with the back key but not by tapping outside it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("发布视频");

        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Builds the presenter from the app component attached to this context; every network call on
     * this screen goes through it.
     */
    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @OnClick({2131364301, 2131364302, 2131364297, 2131363162, 2131364430, 2131362810})
    public void onViewClicked(View view) {
        // One handler for the back button, the category row, the video thumbnail and the submit
        // button, dispatched by view id.
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.itemFl:
                selectTag();
                break;
            case R.id.iv_video:
                // Opens the gallery limited to videos, with at most one selection. The result
                // replaces selectList and starts the copy and upload in updateIcon. Cancelling
                // leaves the current video unchanged.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofVideo())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                selectList = result;
                                updateIcon(selectList);
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                break;
            case R.id.tv_submit:
                addItem();
                break;
            default:
                break;
        }
    }

    /**
     * Works in two steps. With no cached categories it only sends a request; handleMessage case 0
     * fills the cache and calls this method again, so the picker appears after the round trip.
     */
    public void selectTag() {
        if (list == null || list.size() == 0) {
            mPresenter.getMaterialCategory(Message.obtain(this, "msg"));
        } else {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes the name list built below, which follows the order of list,
                    // so the same index picks the matching bean.
                    etCategory.setText(list.get(options1).getName());
                    etCategory.setTextColor(getResources().getColor(R.color.black));
                    currMaterialCategoryBean =  list.get(options1);
                }
            }).isDialog(false)
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setSubmitText(getResources().getString(R.string.sure))
                    .build();
            // The picker shows plain strings, so the names are copied out in list order to keep
            // indexes aligned with list.
            List<String> temp=new ArrayList<>();
            for(MaterialCategoryBean materialCategoryBean:list){
                temp.add(materialCategoryBean.getName());
            }

            pvOptions.setPicker(temp);
            Dialog mDialog = pvOptions.getDialog();
            // When the picker exposes a dialog, its container is stretched to full width at the
            // bottom and given a slide animation.
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                pvOptions.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim); // 修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM); // 改成Bottom,底部显示
                }
            }
            pvOptions.show();


        }
    }

    /**
     * For each picked item, gets a usable path, shows the loading dialog and uploads a file. An
     * empty path shows a toast and stops the loop. With the single-selection limit, the loop
     * normally runs once.
     */
    private void updateIcon(List<LocalMedia> images) {
        // Drops any copy still running from an earlier pick, so only the latest selection reaches
        // uploadVideo.
        cancelDisposable();
        for (int i = 0; i < images.size(); i++) {
            String mPath = images.get(i).getAvailablePath();

            if (TextUtils.isEmpty(mPath)) {
                Toast.makeText(this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }

            if (loading != null) {
                loading.show();
            }

            // From API 29 the path is parsed as a content URI. The stream is copied to a file on
            // an IO thread, and the subtype of its MIME type is passed to FileUtil.saveVideo; for
            // example, video/mp4 gives mp4.
            if (Build.VERSION.SDK_INT >= 29) {
                disposable = Observable.create((ObservableEmitter<File> emitter) -> {
                    Uri uri = Uri.parse(mPath);
                    String type = getContentResolver().getType(uri).split("/")[1];
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    emitter.onNext(FileUtil.saveVideo(inputStream, type));
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((file) -> {
                            avatar = file;
                            mPresenter.uploadVideo(Message.obtain(this, "msg"), avatar);
                        }, (e) -> {
                            if (loading != null) {
                                loading.cancel();
                            }
                        }, () -> {
                        });
            } else {
                // Below API 29 the available path is used directly as a file path. The second log
                // prints the size in whole megabytes; for example, 5,500,000 bytes gives 5371
                // after the first division and 5 after the second.
                File file = new File(mPath);
                LogUtil.i("VideoCompressfile:" + file);
                LogUtil.i("VideoCompressfile:" + file.length() / 1024 / 1024);
                avatar = file;
                mPresenter.uploadVideo(Message.obtain(this, "msg"), avatar);
            }
        }
    }

    private void cancelDisposable() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Routes presenter results by message.what: 1 closes the dialog, 2 stores the uploaded video
     * and shows its preview, 0 delivers the category list, and 200 confirms the submission and
     * closes the screen. Other codes are ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                if (loading != null) {
                    loading.dismiss();
                    loading.cancel();
                }
                return;
            case 2://上传视频图片成功
                if (loading != null) {
                    loading.dismiss();
                    loading.cancel();
                }

                // A null upload result leaves the previous videoBean unchanged, so addItem keeps
                // whatever video was uploaded before.
                videoBean = (VideoBean) message.obj;
                if (videoBean == null) return;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Falls back to the default image when the upload result has no file path.
                        if (TextUtils.isEmpty(videoBean.getFilePath())) {
                            GlideUtils.loadImage(AddVideoActivity.this, R.mipmap.img_head, ivVideo);
                        } else {
                            GlideUtils.loadImage(AddVideoActivity.this, videoBean.getFilePath(), ivVideo);
                        }
                    }
                });
                return;
            case 0:
                // A non-empty result replaces the cache rather than adding to it, then calls
                // selectTag again, which now finds data and shows the picker. A null or empty
                // result only shows a toast, so the next tap sends the request again.
                List<MaterialCategoryBean> temp= (List<MaterialCategoryBean>) message.obj;
                if(temp!=null&&temp.size()>0){
                    list.clear();
                    list.addAll(temp);
                    selectTag();
                }else{
                    ToastUtil.TextToast(this,"栏目不存在");
                }
                return;
            //添加视频
            case 200:
                ToastUtil.TextToast(this,"素材已成功提交审核");
                finish();
                return;
            default:
                break;
        }
    }


    /**
     * 添加视频列表
     */
    private void addItem() {
        // Checks run in a fixed order (category, then content, then video); the first missing
        // value shows a toast and stops. Category text alone is not enough, because
        // currMaterialCategoryBean must also have been set by the picker.
        String category = etCategory.getText().toString();
        String content = etContent.getText().toString();
        if(TextUtils.isEmpty(category)||currMaterialCategoryBean==null){
            ToastUtil.TextToast(this,"请选择栏目");
            return;
        }
        String categoryId=currMaterialCategoryBean.getId();
        if(TextUtils.isEmpty(content)){
            ToastUtil.TextToast(this,"请输入内容");
            return;
        }

        if(videoBean==null){
            ToastUtil.TextToast(this,"请选择视频");
            return;
        }

        // Positional call in which most arguments are empty strings. It sends the logged-in user's
        // id and the category id, passes content twice, and takes the capture URL and file path
        // from the upload result.
        mPresenter.addItem(Message.obtain(this, "msg"),
                "",
                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                "",
                categoryId,
                "",
                "",
                content,
                "",
                "",
                "",
                "",
                videoBean.getVideoCaptureUrl(),
                "",
                "",
                "",
                content,
                "",
                "1",
                "1",videoBean.getFilePath());
    }


    /**
     * Disposes the copy job after the base teardown, so a pending copy cannot upload once the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelDisposable();
    }
}
