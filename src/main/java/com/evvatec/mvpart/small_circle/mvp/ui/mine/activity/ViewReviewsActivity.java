/*
 * Shows one order's review as read-only. It reads the order id from the launching intent, sets up
 * two three-column picture grids and asks the presenter for the review. The reply reaches
 * handleMessage, which passes the EvaluateBean to setData. setData fills the product rating, its
 * label, its text and its pictures. It shows the shop block with four ratings, text and pictures
 * when a shop evaluation is present, and hides it otherwise. Each grid's adapter wraps a list
 * field by reference, so setData refills that list in place and notifies the adapter; tapping a
 * picture opens ViewPagerActivity at that index.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluateBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ViewReviewsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.PictureAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RatingBar;
import com.evvatec.mvpart.small_circle.util.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 查看评价页面
 */

public class ViewReviewsActivity extends BaseActivity<ViewReviewsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;//中间的标题
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回

    @BindView(R.id.view_reviews_product_grade_rtb)//商品评分
            RatingBar view_reviews_product_grade_rtb;
    @BindView(R.id.view_reviews_product_grade_tv)//商品评价等级
            TextView view_reviews_product_grade_tv;
    @BindView(R.id.view_reviews_product_content_tv)//评价内容
            TextView view_reviews_product_content_tv;
    @BindView(R.id.activity_view_reviews_product_rv)//评价图片
            RecyclerView activity_view_reviews_product_rv;

    @BindView(R.id.view_reviews_store_ll)
    LinearLayout view_reviews_store_ll;//商家父评价
    @BindView(R.id.view_reviews_service_attitude_rtb)
    RatingBar view_reviews_service_attitude_rtb;//服务态度评分
    @BindView(R.id.view_reviews_service_attitude_tv)
    TextView view_reviews_service_attitude_tv;//服务态度等级
    @BindView(R.id.view_reviews_velocity_rtb)
    RatingBar view_reviews_velocity_rtb;//商家发货速度评分
    @BindView(R.id.view_reviews_velocity_tv)
    TextView view_reviews_velocity_tv;//商家发货速度等级
    @BindView(R.id.view_reviews_service_quality_rtb)
    RatingBar view_reviews_service_quality_rtb;//服务质量评分
    @BindView(R.id.view_reviews_service_quality_tv)
    TextView view_reviews_service_quality_tv;//服务质量等级
    @BindView(R.id.view_reviews_service_time_rtb)
    RatingBar view_reviews_service_time_rtb;//服务时效评分
    @BindView(R.id.view_reviews_service_time_tv)
    TextView view_reviews_service_time_tv;//服务时效等级
    @BindView(R.id.view_reviews_store_content_tv)
    TextView view_reviews_store_content_tv;//评价内容
    @BindView(R.id.activity_view_reviews_shop_rv)
    RecyclerView activity_view_reviews_shop_rv;
    /**
     * Adapters for the product grid and the shop grid; each holds the list passed to it in
     * initData, so later changes to that list show once the adapter is notified.
     */
    private PictureAdapter pictureAdapter;
    private PictureAdapter pictureStoreAdapter;
    /**
     * mData backs the product grid and mStore the shop grid; setData clears and refills them and
     * never reassigns them, because the adapters keep these exact list objects.
     */
    private List<String> mData = new ArrayList<String>();
    private List<String> mStore = new ArrayList<String>();
    /**
     * Replaced in initData by the "orderId" intent extra, which is null when the launching intent
     * does not carry it.
     */
    private String orderId = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_view_reviews;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        title_center_text.setText("查看评价");
        title_back_img.setVisibility(View.VISIBLE);
        // Both grids lay out three pictures per row.
        ArtUtils.configRecyclerView(activity_view_reviews_shop_rv, new GridLayoutManager(this, 3));
        ArtUtils.configRecyclerView(activity_view_reviews_product_rv, new GridLayoutManager(this, 3));
        // The 7.5dp gap is converted to pixels for the current screen density before the divider
        // is built.
        activity_view_reviews_product_rv.addItemDecoration(new GridDividerItemDecoration(this, ArtUtils.dip2px(this, 7.5f), true));
        activity_view_reviews_shop_rv.addItemDecoration(new GridDividerItemDecoration(this, ArtUtils.dip2px(this, 7.5f), true));

        // The adapters are created before the presenter request below, since setData calls
        // notifyDataSetChanged on them when the reply arrives.
        pictureAdapter = new PictureAdapter(mData, this);
        activity_view_reviews_product_rv.setAdapter(pictureAdapter);
        pictureStoreAdapter = new PictureAdapter(mStore, this);
        activity_view_reviews_shop_rv.setAdapter(pictureStoreAdapter);
        // Requests the review for this order; the result is handled in handleMessage, where what 0
        // carries an EvaluateBean.
        mPresenter.getEvaluate(Message.obtain(this, "msg"), orderId);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    /**
     * Each rating arrives as a string used twice. It is parsed as a float for the star bar, so a
     * non-numeric value makes parseFloat throw. It is also matched as text for the label: "1" or
     * "2" give 差评, "3" gives 中评, and "4" or "5" give 好评. Any other string, such as "4.5", leaves
     * the label's previous text.
     */
    private void setData(EvaluateBean evaluateBean) {
        view_reviews_product_grade_rtb.setStar(Float.parseFloat(evaluateBean.getEvaluate().getGrade()));
        switch (evaluateBean.getEvaluate().getGrade()) {
            case "1":
            case "2":
                view_reviews_product_grade_tv.setText("差评");
                break;
            case "3":
                view_reviews_product_grade_tv.setText("中评");
                break;
            case "4":
            case "5":
                view_reviews_product_grade_tv.setText("好评");
                break;
        }
        view_reviews_product_content_tv.setText(evaluateBean.getEvaluate().getEvalusteContent());
        mData.clear();
        // Pictures arrive as one comma-joined string, and null or empty skips this block. For
        // "a.jpg,b.jpg" split gives two entries. A trailing comma adds no empty entry, because
        // split drops trailing empty strings.
        if (evaluateBean.getEvaluate().getImages() != null && !evaluateBean.getEvaluate().getImages().equals("")) {
            String[] imgs = evaluateBean.getEvaluate().getImages().split(",");
            // productImgs is a separate list captured by the click listener, so taps use the
            // pictures of this load even if mData is cleared later.
            final List<String> productImgs = new ArrayList<String>();
            for (int i = 0; i < imgs.length; i++) {
                productImgs.add(imgs[i]);
            }
            mData.addAll(productImgs);
            pictureAdapter.notifyDataSetChanged();
            // A listener is registered only when the review has pictures.
            pictureAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    Intent intent = new Intent(ViewReviewsActivity.this, ViewPagerActivity.class);
                    intent.putExtra("position", position);
                    // Rebuilds the comma-joined string for ViewPagerActivity with a trailing
                    // separator, e.g. two pictures give "a.jpg,b.jpg,". The tapped position is
                    // sent as the starting index.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < productImgs.size(); i++) {
                        buffer.append(productImgs.get(i) + ",");
                    }
                    intent.putExtra("imgs", buffer.toString());
                    startActivity(intent);
                }
            });
        }

        // A null shop evaluation hides the whole shop block. Otherwise the four shop ratings
        // follow the same parse-and-label rule as the product grade.
        if (evaluateBean.getShopEvaluation() != null) {
            view_reviews_store_ll.setVisibility(View.VISIBLE);
            view_reviews_service_attitude_rtb.setStar(Float.parseFloat(evaluateBean.getShopEvaluation().getServiceAttitude()));
            switch (evaluateBean.getShopEvaluation().getServiceAttitude()) {
                case "1":
                case "2":
                    view_reviews_service_attitude_tv.setText("差评");
                    break;
                case "3":
                    view_reviews_service_attitude_tv.setText("中评");
                    break;
                case "4":
                case "5":
                    view_reviews_service_attitude_tv.setText("好评");
                    break;
            }

            view_reviews_velocity_rtb.setStar(Float.parseFloat(evaluateBean.getShopEvaluation().getVelocity()));
            switch (evaluateBean.getShopEvaluation().getVelocity()) {
                case "1":
                case "2":
                    view_reviews_velocity_tv.setText("差评");
                    break;
                case "3":
                    view_reviews_velocity_tv.setText("中评");
                    break;
                case "4":
                case "5":
                    view_reviews_velocity_tv.setText("好评");
                    break;
            }

            view_reviews_service_quality_rtb.setStar(Float.parseFloat(evaluateBean.getShopEvaluation().getServiceQuality()));
            switch (evaluateBean.getShopEvaluation().getServiceQuality()) {
                case "1":
                case "2":
                    view_reviews_service_quality_tv.setText("差评");
                    break;
                case "3":
                    view_reviews_service_quality_tv.setText("中评");
                    break;
                case "4":
                case "5":
                    view_reviews_service_quality_tv.setText("好评");
                    break;
            }

            view_reviews_service_time_rtb.setStar(Float.parseFloat(evaluateBean.getShopEvaluation().getServiceTime()));
            switch (evaluateBean.getShopEvaluation().getServiceTime()) {
                case "1":
                case "2":
                    view_reviews_service_time_tv.setText("差评");
                    break;
                case "3":
                    view_reviews_service_time_tv.setText("中评");
                    break;
                case "4":
                case "5":
                    view_reviews_service_time_tv.setText("好评");
                    break;
            }

            view_reviews_store_content_tv.setText(evaluateBean.getShopEvaluation().getEvaluationContent());
            // Shop pictures use the same split, copy and click handling as the product pictures,
            // but feed mStore and pictureStoreAdapter.
            mStore.clear();
            if (evaluateBean.getShopEvaluation().getImage() != null && !evaluateBean.getShopEvaluation().getImage().equals("")) {
                String[] imgs = evaluateBean.getShopEvaluation().getImage().split(",");
                final List<String> storeImgs = new ArrayList<String>();
                for (int i = 0; i < imgs.length; i++) {
                    storeImgs.add(imgs[i]);
                }
                mStore.addAll(storeImgs);
                pictureStoreAdapter.notifyDataSetChanged();
                pictureStoreAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int viewType, Object data, int position) {
                        Intent intent = new Intent(ViewReviewsActivity.this, ViewPagerActivity.class);
                        intent.putExtra("position", position);
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < storeImgs.size(); i++) {
                            buffer.append(storeImgs.get(i) + ",");
                        }
                        intent.putExtra("imgs", buffer.toString());
                        startActivity(intent);
                    }
                });
            }
        } else {
            view_reviews_store_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewReviewsPresenter obtainPresenter() {
        return new ViewReviewsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Only what 0 is handled, and its obj must be an EvaluateBean or the cast throws
     * ClassCastException; other codes are ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                setData((EvaluateBean) message.obj);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only the back arrow is registered, in initListener, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
