/*
 * Lets the user rate an order's products and, unless the order details give distribution mode "2",
 * the store that served it, attach up to nine photos to each, and submit everything through
 * ProductEvaluationPresenter. Star listeners write integer strings into fields, and two picture
 * grids hold display paths while matching LocalMedia lists hold the picker's selections for
 * upload. Submitting validates the input, starts the product and store photo uploads, and waits in
 * handleMessage until both upload flags are set. It then sends the evaluation with the
 * comma-joined image URLs; success posts an UpDataOrder event and closes the screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ProductEvaluationPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.PictureSelectorAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RatingBar;
import com.evvatec.mvpart.small_circle.util.PicUtil;
import com.evvatec.mvpart.small_circle.util.picture.GlideEngine;
import com.evvatec.mvpart.small_circle.util.picture.MyCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Describe：商品评价晒单
 */
public class ProductEvaluationActivity extends BaseActivity<ProductEvaluationPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    /**
     * Four store ratings, each with a label that shows 差评, 中评 or 好评 for its current star count.
     */
    @BindView(R.id.product_evaluation_service_attitude_rtb)
    RatingBar product_evaluation_service_attitude_rtb;
    @BindView(R.id.product_evaluation_service_attitude_tv)
    TextView product_evaluation_service_attitude_tv;
    @BindView(R.id.product_evaluation_velocity_rtb)
    RatingBar product_evaluation_velocity_rtb;
    @BindView(R.id.product_evaluation_velocity_tv)
    TextView product_evaluation_velocity_tv;
    @BindView(R.id.product_evaluation_service_quality_rtb)
    RatingBar product_evaluation_service_quality_rtb;
    @BindView(R.id.product_evaluation_service_quality_tv)
    TextView product_evaluation_service_quality_tv;
    @BindView(R.id.product_evaluation_service_time_rtb)
    RatingBar product_evaluation_service_time_rtb;
    @BindView(R.id.product_evaluation_service_time_tv)
    TextView product_evaluation_service_time_tv;
    @BindView(R.id.product_evaluation_evaluation_content_edt)
    EditText product_evaluation_evaluation_content_edt;

    /**
     * Overall product rating and its 差评/中评/好评 label; this score is always required, unlike the
     * store block below.
     */
    @BindView(R.id.product_evaluation_grade_rating)
    RatingBar product_evaluation_grade_rating;
    @BindView(R.id.product_evaluation_grade_tv)
    TextView product_evaluation_grade_tv;
    @BindView(R.id.product_evaluation_evaluste_content_edt)
    EditText product_evaluation_evaluste_content_edt;
    /**
     * Store rating block, hidden in initData when the distribution mode is "2"; submit then skips
     * the store fields.
     */
    @BindView(R.id.product_evaluation_store_evaluation_ll)
    LinearLayout product_evaluation_store_evaluation_ll;
    /**
     * Product and store photo grids, laid out four per row by initData.
     */
    @BindView(R.id.product_evaluation_product_rv)
    RecyclerView product_evaluation_product_rv;
    @BindView(R.id.product_evaluation_shop_rv)
    RecyclerView product_evaluation_shop_rv;
    @BindView(R.id.product_evaluation_submit_btn)
    Button product_evaluation_submit_btn;

    /**
     * Adapters bound to mDataProduct and mDataStore; every change to those lists must be followed
     * by notifyDataSetChanged on the matching adapter.
     */
    private PictureSelectorAdapter pictureSelectorAdapter;
    private PictureSelectorAdapter storeSelectorAdapter;

    /**
     * Display paths for each grid. A trailing empty string is the add slot; it is dropped once
     * nine photos fill the grid and appended again after a deletion.
     */
    private List<String> mDataProduct = new ArrayList<>();
    private List<String> mDataStore = new ArrayList<>();
    /**
     * Picker selections uploaded on submit. Deletion removes the same position here and in the
     * display list, which lines up because the add slot always sits at the end.
     */
    private List<LocalMedia> selectProductList = new ArrayList<>();
    private List<LocalMedia> selectStoreList = new ArrayList<>();

    /**
     * Wait dialog shown during submission and cancelled on success or on any message from
     * showMessage.
     */
    private LoadingDailog loading;

    /**
     * Which grid opened the picker, "0" for product and "1" for store, so albumCallback knows
     * which list to replace.
     */
    private String selectType;
    /**
     * Ratings are sent as integer strings; an untouched bar keeps "5".
     */
    private String serviceAttitude = "5";
    private String velocity = "5";
    private String serviceQuality = "5";
    private String serviceTime = "5";
    /**
     * Average of the four store ratings, filled in by submit only while the store block is in use.
     */
    private String synthesizeGrade = "";
    private String evaluationContent = "";
    /**
     * Comma-joined store photo URLs from upload result what 1; images below holds the product
     * photo URLs from what 0.
     */
    private String image = "";
    private String orderId = "";
    private String allianceBusinessId = "";
    private String userId = "";
    private String grade = "5";
    private String evalusteContent = "";
    /**
     * Comma-joined product ids of the order, rebuilt on every submit.
     */
    private String productIds = "";
    private String images = "";

    private OrderDetailsData orderDetailsData;
    private OrderBean orderBean;
    /**
     * Stays empty when no orderDetailsData was passed, so the store block is then shown.
     */
    private String modeDistribution = "";
    /**
     * Set when the product or store upload has finished or was not needed; the evaluation is sent
     * only once both are true.
     */
    private boolean productLoad = false;
    private boolean storeLoad = false;
    /**
     * Passed from the intent straight through to the evaluation request.
     */
    private String type;

    /**
     * Pan mode moves the window so the focused comment box stays visible above the keyboard
     * instead of resizing the layout.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //设置窗体输入模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_product_evaluation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The screen may be opened with either an OrderDetailsData or an OrderBean extra; submit
        // reads order id, business id and product ids from whichever is present.
        orderDetailsData = (OrderDetailsData) getIntent().getSerializableExtra("orderDetailsData");
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        type = getIntent().getStringExtra("type");
        title_center_text.setText("评价晒单");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(product_evaluation_shop_rv, new GridLayoutManager(this, 4));
        ArtUtils.configRecyclerView(product_evaluation_product_rv, new GridLayoutManager(this, 4));

        pictureSelectorAdapter = new PictureSelectorAdapter(mDataProduct, this, "0");
        storeSelectorAdapter = new PictureSelectorAdapter(mDataStore, this, "1");
        product_evaluation_product_rv.setAdapter(pictureSelectorAdapter);
        product_evaluation_shop_rv.setAdapter(storeSelectorAdapter);

        if (orderDetailsData != null) {
            modeDistribution = orderDetailsData.getModeDistribution();
        }
        if(modeDistribution.equals("2")){
            product_evaluation_store_evaluation_ll.setVisibility(View.GONE);
        }else {
            product_evaluation_store_evaluation_ll.setVisibility(View.VISIBLE);
        }

        // Each grid starts with just the add slot, so the first tap on it opens the picker.
        mDataProduct.add("");
        mDataStore.add("");
        pictureSelectorAdapter.notifyDataSetChanged();
        storeSelectorAdapter.notifyDataSetChanged();

        // Back key can dismiss the dialog, but a touch outside it cannot.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        product_evaluation_submit_btn.setOnClickListener(this);
        // While a finger is down or moving on the comment box, its parent is told not to
        // intercept, so the box scrolls its own text instead of the surrounding view; lifting the
        // finger hands control back. Returning false lets the EditText still handle the touch
        // normally.
        product_evaluation_evaluste_content_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        product_evaluation_evaluation_content_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        product_evaluation_evaluste_content_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Cuts the text to 200 characters and restores the cursor. The setText call runs
                // this watcher again, but the length is then 200, so it stops there. For example,
                // pasting to 210 characters with the cursor at 210 leaves 200 characters with the
                // cursor clamped to 200.
                Editable editable1 = product_evaluation_evaluste_content_edt.getText();
                if (editable1.length() > 200) {
                    int selEndIndex = Selection.getSelectionEnd(editable1);
                    String str = editable1.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 200);
                    product_evaluation_evaluste_content_edt.setText(newStr);

                    // setText installs a new Editable, so the text is fetched again before moving
                    // the cursor.
                    editable1 = product_evaluation_evaluste_content_edt.getText();
                    //新字符串的长度
                    int newLen = editable1.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable1.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable1, selEndIndex);
                    ArtUtils.makeText(ProductEvaluationActivity.this,"评价限制200字");
                }
            }
        });

        product_evaluation_evaluation_content_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Same 200-character limit and cursor handling as the product comment box, applied
                // to the store comment.
                Editable editable1 = product_evaluation_evaluation_content_edt.getText();
                if (editable1.length() > 200) {
                    int selEndIndex = Selection.getSelectionEnd(editable1);
                    String str = editable1.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 200);
                    product_evaluation_evaluation_content_edt.setText(newStr);

                    editable1 = product_evaluation_evaluation_content_edt.getText();
                    //新字符串的长度
                    int newLen = editable1.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable1.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable1, selEndIndex);
                    ArtUtils.makeText(ProductEvaluationActivity.this,"评价限制200字");
                }
            }
        });

        pictureSelectorAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only the empty add slot opens the picker; taps on existing photos do nothing
                // here. A new pick replaces the whole selection for this grid instead of adding to
                // it.
                if (mDataProduct.get(position) == null || mDataProduct.get(position).equals("")) {
                    selectType = "0";
                    PictureSelector.create(ProductEvaluationActivity.this).openGallery(SelectMimeType.ofImage())
                            .setCompressEngine(new MyCompressEngine())
                            .setMaxSelectNum(9)
                            .setImageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            albumCallback(result);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });

        storeSelectorAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Same as the product grid, but marks the store grid as the picker's target.
                if (mDataStore.get(position) == null || mDataStore.get(position).equals("")) {
                    selectType = "1";
                    PictureSelector.create(ProductEvaluationActivity.this).openGallery(SelectMimeType.ofImage())
                            .setCompressEngine(new MyCompressEngine())
                            .setMaxSelectNum(9)
                            .setImageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            albumCallback(result);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });
        product_evaluation_grade_rating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Label bands: up to 2 stars is 差评, exactly 3 is 中评, anything else is 好评. The
                // stored value is the star count cut to an int, so 4.5 shows 好评 and sends "4".
                if (RatingCount <= 2) {
                    product_evaluation_grade_tv.setText("差评");
                } else if (RatingCount == 3.0) {
                    product_evaluation_grade_tv.setText("中评");
                } else {
                    product_evaluation_grade_tv.setText("好评");
                }
                grade = (int) RatingCount + "";
            }
        });
        product_evaluation_service_attitude_rtb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                if (RatingCount <= 2) {
                    product_evaluation_service_attitude_tv.setText("差评");
                } else if (RatingCount == 3.0) {
                    product_evaluation_service_attitude_tv.setText("中评");
                } else {
                    product_evaluation_service_attitude_tv.setText("好评");
                }
                serviceAttitude = (int) RatingCount + "";
            }
        });
        product_evaluation_velocity_rtb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                if (RatingCount <= 2) {
                    product_evaluation_velocity_tv.setText("差评");
                } else if (RatingCount == 3.0) {
                    product_evaluation_velocity_tv.setText("中评");
                } else {
                    product_evaluation_velocity_tv.setText("好评");
                }
                velocity = (int) RatingCount + "";
            }
        });

        product_evaluation_service_quality_rtb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                if (RatingCount <= 2) {
                    product_evaluation_service_quality_tv.setText("差评");
                } else if (RatingCount == 3.0) {
                    product_evaluation_service_quality_tv.setText("中评");
                } else {
                    product_evaluation_service_quality_tv.setText("好评");
                }
                serviceQuality = (int) RatingCount + "";
            }
        });

        product_evaluation_service_time_rtb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                if (RatingCount <= 2) {
                    product_evaluation_service_time_tv.setText("差评");
                } else if (RatingCount == 3.0) {
                    product_evaluation_service_time_tv.setText("中评");
                } else {
                    product_evaluation_service_time_tv.setText("好评");
                }
                serviceTime = (int) RatingCount + "";
            }
        });
    }

    /**
     * Sends the picker result to the grid recorded in selectType; anything other than "0" goes to
     * the store grid.
     */
    private void albumCallback(ArrayList<LocalMedia> result) {
        if (selectType != null && selectType.equals("0")) {
            selectProductList = result;
            updateProductIcon(result);
        } else {
            selectStoreList = result;
            updateStoreIcon(result);
        }
    }

    /**
     * Rebuilds the product grid from the new selection. Each photo is compressed and inserted just
     * before the trailing add slot. When a ninth photo brings the list to ten entries, the last
     * entry, the add slot, is removed. A photo with an empty path shows a toast and stops, leaving
     * the photos added so far.
     */
    private void updateProductIcon(List<LocalMedia> images) {
        mDataProduct.clear();
        mDataProduct.add("");
        for (int i = 0; i < images.size(); i++) {
            String cutPath = images.get(i).getPath();
            if ("".equals(cutPath)) {
                Toast.makeText(ProductEvaluationActivity.this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            //图片压缩
            File tempFile;
            try {
                tempFile = PicUtil.zipImage(cutPath);
            } catch (NullPointerException e) {
                tempFile = PicUtil.zipImage("file://" + cutPath);
            }

            mDataProduct.add(mDataProduct.size() - 1, tempFile.getPath());
            if (mDataProduct.size() > 9) {
                mDataProduct.remove(mDataProduct.size() - 1);
            }
            pictureSelectorAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Same rebuild as updateProductIcon, for the store grid and its list.
     */
    private void updateStoreIcon(List<LocalMedia> images) {
        mDataStore.clear();
        mDataStore.add("");
        for (int i = 0; i < images.size(); i++) {
            String cutPath = images.get(i).getPath();
            if ("".equals(cutPath)) {
                Toast.makeText(ProductEvaluationActivity.this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            //图片压缩
            File tempFile;
            try {
                tempFile = PicUtil.zipImage(cutPath);
            } catch (NullPointerException e) {
                tempFile = PicUtil.zipImage("file://" + cutPath);
            }

            mDataStore.add(mDataStore.size() - 1, tempFile.getPath());
            if (mDataStore.size() > 9) {
                mDataStore.remove(mDataStore.size() - 1);
            }
            storeSelectorAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public ProductEvaluationPresenter obtainPresenter() {
        return new ProductEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    /**
     * Any message from the presenter is shown as a snackbar and also ends the wait dialog.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (loading != null) {
            loading.cancel();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the product photo URLs and what 1 the store photo URLs; each is
        // comma-joined, for example ["a","b"] gives "a,b". Whichever result arrives second sends
        // the evaluation. what 2 means the evaluation was accepted.
        switch (message.what) {
            case 0:
                productLoad = true;
                List<String> imageList = (List<String>) message.obj;

                for (int i = 0; i < imageList.size(); i++) {
                    if (images.equals("")) {
                        images += imageList.get(i);
                    } else {
                        images += "," + imageList.get(i);
                    }
                }
                if (storeLoad && productLoad) {
                    addEvaluate();
                }
                break;
            case 1:
                storeLoad = true;
                List<String> imageList1 = (List<String>) message.obj;
                for (int i = 0; i < imageList1.size(); i++) {
                    if (image.equals("")) {
                        image += imageList1.get(i);
                    } else {
                        image += "," + imageList1.get(i);
                    }
                }
                if (storeLoad && productLoad) {
                    addEvaluate();
                }
                break;
            case 2:
                if (loading != null) {
                    loading.cancel();
                }
                ArtUtils.makeText(this, "商品评价成功");
                // Posted under the UpDataOrder tag through EventBus, after which this screen
                // closes.
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                finish();
                break;
        }
    }

    /**
     * Receives the position posted under the DeleteProductPicture tag. After removal, if fewer
     * than nine entries remain and the last is a photo, the add slot is restored. For example,
     * deleting one of nine photos leaves eight photos plus the add slot.
     */
    @Subscriber(tag = "DeleteProductPicture")
    public void deleteProductPicture(int position) {
        mDataProduct.remove(position);
        selectProductList.remove(position);
        if (mDataProduct.size() < 9) {
            if (mDataProduct.get(mDataProduct.size() - 1) != null && !mDataProduct.get(mDataProduct.size() - 1).equals("")) {
                mDataProduct.add("");
            }
        }
        pictureSelectorAdapter.notifyDataSetChanged();
    }

    /**
     * Store-grid counterpart of deleteProductPicture, driven by the DeleteStorePicture tag.
     */
    @Subscriber(tag = "DeleteStorePicture")
    public void deleteStorePicture(int position) {
        mDataStore.remove(position);
        selectStoreList.remove(position);
        if (mDataStore.size() < 9) {
            if (mDataStore.get(mDataStore.size() - 1) != null && !mDataStore.get(mDataStore.size() - 1).equals("")) {
                mDataStore.add("");
            }
        }
        storeSelectorAdapter.notifyDataSetChanged();
    }

    /**
     * Sends all collected fields in one request; the user id is read at send time. The message
     * targets this view, so the presenter's reply arrives in handleMessage.
     */
    private void addEvaluate() {
        userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        mPresenter.addEvaluate(Message.obtain(this, "msg"), serviceAttitude, velocity, serviceQuality, serviceTime,
                synthesizeGrade, evaluationContent, image, orderId, allianceBusinessId, userId, grade, evalusteContent,
                productIds, images, type);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.product_evaluation_submit_btn:
                submit();
                break;
        }
    }

    /**
     * Validates the input, gathers order data, then starts whichever uploads are needed. If no
     * photos need uploading, it sends the evaluation at once.
     */
    private void submit() {
        evalusteContent = product_evaluation_evaluste_content_edt.getText().toString().trim();

        if (grade.equals("")) {
            ArtUtils.makeText(ProductEvaluationActivity.this, "请为商品评分");
            return;
        }

        if (evalusteContent.equals("")) {
            ArtUtils.makeText(ProductEvaluationActivity.this, "请填写商品评价内容");
            return;
        }

        // Store ratings and the store comment are checked only while the store block is in use.
        if(!modeDistribution.equals("2")){
            evaluationContent = product_evaluation_evaluation_content_edt.getText().toString().trim();

            if (serviceAttitude.equals("")) {
                ArtUtils.makeText(ProductEvaluationActivity.this, "请为服务态度评分");
                return;
            }
            if (velocity.equals("")) {
                ArtUtils.makeText(ProductEvaluationActivity.this, "请为提货速度评分");
                return;
            }
            if (serviceQuality.equals("")) {
                ArtUtils.makeText(ProductEvaluationActivity.this, "请为服务质量评分");
                return;
            }
            if (serviceTime.equals("")) {
                ArtUtils.makeText(ProductEvaluationActivity.this, "请为服务时间评分");
                return;
            }
            if (evaluationContent.equals("")) {
                ArtUtils.makeText(ProductEvaluationActivity.this, "请填写商铺评价内容");
                return;
            }

            // Integer average of the four store ratings, rounded down; 5, 5, 4 and 4 give 18 / 4 =
            // 4.
            int grade1 = (Integer.parseInt(serviceAttitude) + Integer.parseInt(velocity) + Integer.parseInt(serviceQuality) + Integer.parseInt(serviceTime)) / 4;
            synthesizeGrade = grade1 + "";
        }
        // When both order objects are present, orderDetailsData's order and business ids overwrite
        // orderBean's, and its product ids are appended after orderBean's.
        productIds = "";
        if (orderBean != null) {
            orderId = orderBean.getOrderId();
            allianceBusinessId = orderBean.getAllianceBusinessId();
            for (int i = 0; i < orderBean.getOrderDetails().size(); i++) {
                if (productIds.equals("")) {
                    productIds += ((OrderDetailsBean) orderBean.getOrderDetails().get(i)).getProductId();
                } else {
                    productIds += "," + ((OrderDetailsBean) orderBean.getOrderDetails().get(i)).getProductId();
                }
            }
        }

        if (orderDetailsData != null) {
            orderId = orderDetailsData.getOrderId();
            allianceBusinessId = orderDetailsData.getAllianceBusinessId();
            for (int i = 0; i < orderDetailsData.getOrderDetails().size(); i++) {
                if (productIds.equals("")) {
                    productIds += ((OrderDetailsBean) orderDetailsData.getOrderDetails().get(i)).getProductId();
                } else {
                    productIds += "," + ((OrderDetailsBean) orderDetailsData.getOrderDetails().get(i)).getProductId();
                }
            }
        }

        // URL strings and upload flags are reset, so a repeated submit does not append to the
        // previous result or send before the new uploads finish.
        images = "";
        image = "";
        productLoad = false;
        storeLoad = false;
        if (orderDetailsData != null) {
            // With distribution mode "2" there are no store photos to upload, so the store side
            // counts as done.
            if(!orderDetailsData.getModeDistribution().equals("2")){
                if (selectStoreList.size() != 0) {
                    mPresenter.multipleStoreUpdate(Message.obtain(this, "msg"), selectStoreList);
                } else {
                    storeLoad = true;
                }
            }else {
                storeLoad = true;
            }

            if (selectProductList.size() != 0) {
                mPresenter.multipleUpdate(Message.obtain(this, "msg"), selectProductList);
            } else {
                productLoad = true;
            }

        }

        if (orderBean != null) {
            if (selectStoreList.size() != 0) {
                mPresenter.multipleStoreUpdate(Message.obtain(this, "msg"), selectStoreList);
            } else {
                storeLoad = true;
            }

            if (selectProductList.size() != 0) {
                mPresenter.multipleUpdate(Message.obtain(this, "msg"), selectProductList);
            } else {
                productLoad = true;
            }
        }
        // The dialog is shown before the final check, so a submit with no photos sends immediately
        // while the dialog is visible; handleMessage what 2 or showMessage cancels it.
        if (loading != null) {
            loading.show();
        }
        if (storeLoad && productLoad) {
            addEvaluate();
        }


    }
}
