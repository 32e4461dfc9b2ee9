/*
 * A screen for composing an image post: a title, a category, body text and up to nine uploaded
 * pictures, sent through FindPresenter. Presenter replies arrive in handleMessage, keyed by
 * message.what. mPicData holds the uploaded pictures. updateDate copies them into mData, the
 * adapter's list, and appends an add tile until there are nine. The add tile opens PictureSelector
 * for the remaining slots, and updateStoreIcon uploads each compressed file; each reply with code
 * 1 appends one picture. Categories are fetched lazily by selectTag, whose reply (code 0) fills
 * list and reopens the picker. addItem validates the form and submits it, and reply 200 closes the
 * screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.common.MyClickListener;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PicBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.small_circle.tools.MyMultiItemQuickAdapter;
import com.evvatec.mvpart.small_circle.util.GlideUtils;
import com.evvatec.mvpart.small_circle.util.GridDividerItemDecoration;
import com.evvatec.mvpart.small_circle.util.ToastUtil;
import com.evvatec.mvpart.small_circle.util.picture.GlideEngine;
import com.evvatec.mvpart.small_circle.util.picture.MyCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListener;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerView;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AddImageActivity extends BaseActivity<FindPresenter> implements IView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.itemFl)
    LinearLayout itemFl;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Renders mData; a tile's adapter position doubles as its index into mPicData because the
     * pictures come first and the add tile last.
     */
    private MyMultiItemQuickAdapter<PicBean, BaseViewHolder> pictureSelectorAdapter;
    private List<PicBean> mData = new ArrayList<>();
    /**
     * Uploaded pictures, in upload order; the only source from which mData is rebuilt.
     */
    private List<PicBean> mPicData = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_image;
    }

    /**
     * The number of uploaded pictures, kept in step by updateDate and used to cap the next
     * selection at 9 - imgNum.
     */
    private int imgNum=0;
    @Override
    public void initData(Bundle savedInstanceState) {

        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("发布图文");

        // The user can cancel it with Back but not by touching outside. It is shown when a
        // selection returns and dismissed by an upload reply.
        loading =  new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();
        // choosePic must come first, because updateDate calls setNewData on the adapter that
        // choosePic creates.
        choosePic();
        updateDate();
    }

    /**
     * Rebuilds the grid from mPicData. For example, 3 pictures give 4 entries (the pictures plus
     * an add tile) and imgNum 3, while 9 pictures give 9 entries and no add tile.
     */
    private void updateDate(){


        mData.clear();
        if (mPicData!=null && mPicData.size()>0){
            mData.addAll(mPicData);
            imgNum = mPicData.size();
        }else{
            imgNum = 0;
        }

        if (mData.size()!=9){
            mData.add(new PicBean());
        }
        pictureSelectorAdapter.setNewData(mData);
    }

    private void choosePic() {
        ArtUtils.configRecyclerView(recyclerView, new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridDividerItemDecoration(this, ArtUtils.dip2px(this, 5), true));
        // Both item types use the same layout; convert tells them apart by item type, treating
        // type 0 as the add tile.
        pictureSelectorAdapter = new MyMultiItemQuickAdapter<PicBean, BaseViewHolder>(mData) {
            @Override
            protected void setItemTypes() {
                addItemType(0, R.layout.item_picture_selector);
                addItemType(1, R.layout.item_picture_selector);
            }

            @Override
            protected void convert(BaseViewHolder helper, PicBean item) {
                ImageView imageview = helper.getView(R.id.select_picture_iv);
                View delete_iv = helper.getView(R.id.select_picture_delete_iv);
                // The add tile hides the delete icon, shows the upload placeholder and opens the
                // gallery on click.
                if (item.getItemType() == 0) {
                    delete_iv.setVisibility(View.GONE);
                    GlideUtils.loadImage(helper.itemView.getContext(), R.mipmap.icon_sczp, imageview);

                    imageview.setOnClickListener(new MyClickListener<BaseViewHolder, PicBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, PicBean item) {
                            PictureSelector.create(AddImageActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setCompressEngine(new MyCompressEngine())
                                    .setMaxSelectNum(9 - imgNum)
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // The loading dialog is shown once per selection, and
                                            // the first upload reply (code 1) dismisses it.
                                            loading.show();
                                            updateStoreIcon(result);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    });

                } else {
                    // A picture tile shows its delete icon and loads the picture's path.
                    delete_iv.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(helper.itemView.getContext(), item.getPath(), imageview);

                    imageview.setOnClickListener(new MyClickListener<BaseViewHolder, PicBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, PicBean item) {
                            int adapterPosition = helper.getAdapterPosition();
                            LogUtil.i("helper.getLayoutPosition():" + helper.getLayoutPosition());
                            LogUtil.i("helper.getAdapterPosition():" + helper.getAdapterPosition());

                            // Opens the viewer at the tapped index with "imgs" set to the string
                            // form of each PicBean joined with commas; for two pictures that is
                            // "p1,p2," with a trailing comma.
                            Intent intent = new Intent(AddImageActivity.this, ViewPagerActivity.class);
                            intent.putExtra("position", adapterPosition);
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < mPicData.size(); i++) {
                                buffer.append(mPicData.get(i) + ",");
                            }
                            intent.putExtra("imgs", buffer.toString());
                            startActivity(intent);

                        }
                    });
                }
                // Set on every tile, but on the add tile the delete icon is hidden.
                delete_iv.setOnClickListener(new MyClickListener<BaseViewHolder, PicBean>(helper, item) {
                    @Override
                    public void onClickItem(View v, BaseViewHolder helper, PicBean item) {
                        int adapterPosition = helper.getAdapterPosition();
                        LogUtil.i("helper.getLayoutPosition():" + helper.getLayoutPosition());
                        LogUtil.i("helper.getAdapterPosition():" + helper.getAdapterPosition());
                        // Removes the same index from the adapter and from mPicData. updateDate
                        // then rebuilds mData, so the add tile comes back when the count drops
                        // below nine.
                        pictureSelectorAdapter.remove(adapterPosition);
                        mPicData.remove(adapterPosition);
                        updateDate();
                    }
                });
            }
        };
        recyclerView.setAdapter(pictureSelectorAdapter);
    }

    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
     * Codes: 1 is one finished upload, 200 is an accepted submission, and 0 is the category list;
     * any other code is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Each upload reply dismisses the loading dialog and appends one picture, whose path
            // is the string the presenter returned.
            case 1:
                if (loading!=null){
                    loading.dismiss();
                    loading.cancel();
                }
                String result = (String) message.obj;
                mPicData.add(new PicBean(result));
                updateDate();
                break;

            case 200:
                ToastUtil.TextToast(this, "素材已成功提交审核");
                finish();
                break;
            case 0:
                List<MaterialCategoryBean> resultData = (List<MaterialCategoryBean>) message.obj;
                // A null or empty list shows a "category does not exist" toast and leaves the
                // cached list unchanged.
                if (resultData == null || resultData.size() <= 0) {
                    ToastUtil.TextToast(this, "栏目不存在");
                } else {
                    list.clear();
                    list.addAll(resultData);
                    // The list is now non-empty, so this call shows the picker instead of fetching
                    // again.
                    selectTag();
                }
                break;

        }
    }

    private LoadingDailog loading;

    @OnClick({2131364297, 2131364302, 2131364430, 2131362810})
    public void onViewClicked(View view) {
        // Back closes the screen, submit validates and sends the post, and the category row opens
        // the picker; any other id does nothing.
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.tv_submit:
                addItem();
                break;
            case R.id.itemFl:
                selectTag();
                break;
        }

    }

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_catedory)
    TextView etCatedory;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * On the first call, or while list is empty, it only asks the presenter for categories and
     * returns; the reply with code 0 calls it again. Otherwise it shows a one-column picker of
     * category names, and choosing one fills the category field and sets currMaterialCategoryBean.
     */
    public void selectTag() {
        if (list == null || list.size() == 0) {
            mPresenter.getMaterialCategory(Message.obtain(this, "msg"));
            return;
        }

        //选项选择器
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                etCatedory.setText(list.get(options1).getName());
                etCatedory.setTextColor(getResources().getColor(R.color.black));
                currMaterialCategoryBean = list.get(options1);
            }
        })
                .isDialog(false)
                .setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.sure)).build();


        List<String> tagsData = new ArrayList<>();

        for (MaterialCategoryBean tagsBean : list) {
            tagsData.add(tagsBean.getName());
        }

        optionsPickerView.setPicker(tagsData);

        Dialog mDialog = optionsPickerView.getDialog();

        // Only when the picker supplies a dialog is its container stretched to full width and its
        // window moved to the bottom with a slide animation.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }


        optionsPickerView.show();
    }

    /**
     * Cached categories; empty means they have not been fetched yet.
     */
    List<MaterialCategoryBean> list = new ArrayList<>();

    /**
     * Sends one upload request per selected image, using its compressed path. An empty path shows
     * a toast and ends the loop, so that image and any after it are not uploaded.
     */
    private void updateStoreIcon(final List<LocalMedia> images) {
        for (int i = 0; i < images.size(); i++) {
            final String path = images.get(i).getCompressPath();
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(path);
            mPresenter.ue_upload_type(Message.obtain(this, "msg"), file);
        }
    }

    /**
     * Set only by the picker; addItem requires it in addition to the category text.
     */
    MaterialCategoryBean currMaterialCategoryBean = null;

    /**
     * Checks the title, then the category, then the description, stopping at the first missing
     * value with a toast. Pictures are optional: with none, thumb stays "". Otherwise it is each
     * path followed by a comma, e.g. "a,b,".
     */
    private void addItem() {
        String title = etTitle.getText().toString();
        String taxonomy_name = etCatedory.getText().toString();
        String description = etContent.getText().toString();
        if (TextUtils.isEmpty(title)){
            ToastUtil.TextToast(this, "请输入标题");
            return;
        }

        if (TextUtils.isEmpty(taxonomy_name)||currMaterialCategoryBean==null){
            ToastUtil.TextToast(this, "请选择栏目");
            return;
        }

        String taxonomy_term_id = currMaterialCategoryBean.getId();
        if (TextUtils.isEmpty(description)){
            ToastUtil.TextToast(this, "请输入内容");
            return;
        }


        String thumb = "";
        for (PicBean o : mPicData) {
            thumb +=o.getPath()+",";
        }

        // Arguments are positional: the logged-in user's id, the chosen category id, description,
        // thumb and title, with fixed "0" and "1" near the end.
        mPresenter.addItem(Message.obtain(this, "msg"),"", LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                "",
                taxonomy_term_id,
                "",
                "",
                description,
                "",
                "",
                "",
                "",
                thumb,
                "",
                "",
                "",
                title,
                "",
                "0",
                "1",
                ""
        );

    }
}
