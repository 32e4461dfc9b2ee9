/*
 * Shows a paged product list filtered either by a category or by a coupon taken from the starting
 * intent. The user can re-sort it, switch between a one-column list and a two-column grid, and
 * page with pull-to-refresh and load-more. Every request goes through
 * ClassifiedGoodsPresenter.loadByProduct with the same fields categoryId, rank, page, welfareGoods
 * and couponId, so changing any of them before the call changes what is fetched. Results arrive in
 * handleMessage, which fills the one mData list both adapters display, and failures arrive in
 * showMessage. The page counter is raised before a load-more request and lowered again when that
 * request fails or returns nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ClassifiedGoodsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ClassifiedGoodsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ClassifiedGoodsGridAdapter;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class FuliGoodsActivity extends BaseActivity<ClassifiedGoodsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.classified_goods_head_iv)
    ImageView classified_goods_head_iv;
    @BindView(R.id.classified_goods_title_back_img)
    ImageView classified_goods_title_back_img;
    @BindView(R.id.classified_goods_title_center_text)
    TextView classified_goods_title_center_text;
    @BindView(R.id.classified_goods_search_iv)
    ImageView classified_goods_search_iv;
    @BindView(R.id.classified_goods_price_check)
    CheckBox classified_goods_price_check;
    @BindView(R.id.classified_goods_sales_volume_tv)
    TextView classified_goods_sales_volume_tv;
    @BindView(R.id.classified_goods_score_tv)
    TextView classified_goods_score_tv;
    @BindView(R.id.classified_goods_display_method_check)
    CheckBox classified_goods_display_method_check;
    @BindView(R.id.classified_goods_bg)
    LinearLayout classified_goods_bg;
    @BindView(R.id.classified_goods_list_rv)
    RecyclerView classified_goods_list_rv;
    @BindView(R.id.classified_goods_grid_rv)
    RecyclerView classified_goods_grid_rv;
    @BindView(R.id.classified_goods_srl)
    SmartRefreshLayout classified_goods_srl;
    @BindView(R.id.classified_no_product_tv)
    TextView classified_no_product_tv;
    @BindView(R.id.used_coupon_tv_id)
    TextView used_coupon_tv_id;

    /**
     * Read from the "category" intent extra; when present it supplies categoryId and the header
     * image, and is passed on to the search screen.
     */
    private CategoryBean category;
    private ClassifiedGoodsAdapter classifiedGoodsAdapter;
    private ClassifiedGoodsGridAdapter classifiedGoodsGridAdapter;
    /**
     * The same list object is handed to both adapters, so both must be notified after it changes,
     * and switching display mode needs no reload.
     */
    private List<ProductBean> mData = new ArrayList<>();
    private Intent intent;
    private CouponBean couponBean;
    /**
     * Coupon amount, used only to build the coupon banner text.
     */
    private String priceNum;

    /**
     * Request filters that stay empty unless the intent carries a category or coupon.
     */
    private String categoryId = "";
    private String couponId = "";
    /**
     * Sort code sent with every request; "3" matches the unchecked price box, and the controls set
     * "2", "1" or "0".
     */
    private String rank = "3";
    /**
     * One-based page index; a result that arrives while it is 1 replaces the list instead of
     * appending.
     */
    private int page = 1;
    /**
     * Set to "1" only when a category was passed and no coupon was.
     */
    private String welfareGoods = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id that the base class inflates before initData runs.
        return R.layout.activity_classified_goods;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Adapters are attached before the first request so the first result has somewhere to go.
        intent = getIntent();
        category = (CategoryBean) intent.getSerializableExtra("category");
        couponBean = (CouponBean) intent.getSerializableExtra("couponBean");
        ArtUtils.configRecyclerView(classified_goods_list_rv, new LinearLayoutManager(this));
        classifiedGoodsAdapter = new ClassifiedGoodsAdapter(mData, this);
        classified_goods_list_rv.setAdapter(classifiedGoodsAdapter);
        // The grid shows two products per row over the same data as the linear list.
        ArtUtils.configRecyclerView(classified_goods_grid_rv, new GridLayoutManager(this, 2));
        classifiedGoodsGridAdapter = new ClassifiedGoodsGridAdapter(mData, this);
        classified_goods_grid_rv.setAdapter(classifiedGoodsGridAdapter);
        if (category != null) {
            welfareGoods = "1";
            classified_goods_title_center_text.setText("福利专区");
            categoryId = category.getId();
            Glide.with(this)
                    .load(category.getBigIcon())
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_banner).error(R.mipmap.img_banner))
                    .into(classified_goods_head_iv);
        }
        // Runs after the category block, so when both extras are present the coupon wins:
        // welfareGoods goes back to empty and the title is overwritten, while categoryId stays
        // set.
        if (couponBean != null) {
            welfareGoods = "";
            couponId = couponBean.getId();
            priceNum = couponBean.getMoney();
            classified_goods_title_center_text.setText("优惠券可用商品");
            used_coupon_tv_id.setVisibility(View.VISIBLE);
            // Puts the coupon amount into the banner, so a money value of "10" shows 10 in the
            // sentence.
            used_coupon_tv_id.setText("以下商品可用使用此" + priceNum + "元优惠劵");
        }
        // First request is page 1 with the default rank; the two empty string arguments are the
        // same in every call in this class.
        mPresenter.loadByProduct(Message.obtain(this, "msg"), categoryId, "", "",
                rank, page + "", welfareGoods,couponId);
        initListener();
    }

    private void initListener() {
        classified_goods_title_back_img.setOnClickListener(this);
        classified_goods_search_iv.setOnClickListener(this);
        classified_goods_price_check.setOnClickListener(this);
        classified_goods_sales_volume_tv.setOnClickListener(this);
        classified_goods_score_tv.setOnClickListener(this);
        // Price sorting is requested here rather than in onClick: each toggle shows the loading
        // dialog, resets to page 1 and asks for rank "2" when checked or "3" when unchecked.
        classified_goods_price_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LoadingDialogUtil.show(FuliGoodsActivity.this);
                if (isChecked) {
                    rank = "2";
                    page = 1;
                    mPresenter.loadByProduct(Message.obtain(FuliGoodsActivity.this, "msg"), categoryId, "", "",
                            rank, page + "", welfareGoods,couponId);
                } else {
                    rank = "3";
                    page = 1;
                    mPresenter.loadByProduct(Message.obtain(FuliGoodsActivity.this, "msg"), categoryId, "", "",
                            rank, page + "", welfareGoods,couponId);
                }
            }
        });

        // Only swaps which RecyclerView is visible; checked shows the list, unchecked shows the
        // grid.
        classified_goods_display_method_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    classified_goods_list_rv.setVisibility(View.VISIBLE);
                    classified_goods_grid_rv.setVisibility(View.GONE);
                } else {
                    classified_goods_list_rv.setVisibility(View.GONE);
                    classified_goods_grid_rv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Position indexes mData directly; type "0" opens ProductDetailsActivity and any other
        // type opens ServiceDetailsActivity, both receiving the item id as "productId".
        classifiedGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (mData.get(position).getType().equals("0")) {
                    startActivity(new Intent(FuliGoodsActivity.this, ProductDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));
                } else {
                    startActivity(new Intent(FuliGoodsActivity.this, ServiceDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));
                }
            }
        });
        // Same routing as the list adapter, since both views show mData.
        classifiedGoodsGridAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (mData.get(position).getType().equals("0")) {
                    startActivity(new Intent(FuliGoodsActivity.this, ProductDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));
                } else {
                    startActivity(new Intent(FuliGoodsActivity.this, ServiceDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));
                }
            }
        });
        classified_goods_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before the request; showMessage or handleMessage lowers it again
                // if that page fails or comes back empty.
                page++;
                mPresenter.loadByProduct(Message.obtain(FuliGoodsActivity.this, "msg"),categoryId, "", "",
                        rank, page + "", welfareGoods,couponId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes handleMessage clear the list before adding the fresh
                // results.
                page = 1;
                mPresenter.loadByProduct(Message.obtain(FuliGoodsActivity.this, "msg"), categoryId, "", "",
                        rank, page + "", welfareGoods,couponId);
            }
        });
    }

    /**
     * Left empty; the loading dialog is shown explicitly before sort requests instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog opened by the sort controls.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Ends whichever refresh or load-more animation is running so the layout does not stay
        // stuck after a failed request.
        if (classified_goods_srl.getState() == RefreshState.Refreshing) {
            classified_goods_srl.finishRefresh();
        }
        if (classified_goods_srl.getState() == RefreshState.Loading) {
            classified_goods_srl.finishLoadMore();
            // Undoes the increment from onLoadMore, so a failed request for page 4 leaves page at
            // 3 and the next load-more asks for 4 again.
            if (page != 1) {
                page = page - 1;
            }
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only code 0, a product page result, is acted on; other codes are ignored.
        switch (message.what) {
            case 0:
                if (classified_goods_srl.getState() == RefreshState.Refreshing) {
                    classified_goods_srl.finishRefresh();
                }
                if (classified_goods_srl.getState() == RefreshState.Loading) {
                    classified_goods_srl.finishLoadMore();
                }
                // Clearing before addAll makes a refresh or re-sort replace the list instead of
                // appending to it.
                if (page == 1) {
                    mData.clear();
                }
                List<ProductBean> data = (List<ProductBean>) message.obj;
                // An empty later page rolls the counter back: if page 3 returns nothing, page
                // becomes 2, so the next load-more requests page 3 again.
                if (data == null || data.size() == 0) {
                    if (page != 1) {
                        page = page - 1;
                    }
                }
                if (data != null) {
                    mData.addAll(data);
                }
                // Both adapters share mData, so both are notified even though only one is visible.
                classifiedGoodsAdapter.notifyDataSetChanged();
                classifiedGoodsGridAdapter.notifyDataSetChanged();
                // Shows the no-product text in place of the refresh layout whenever the combined
                // list is empty, including after a first page with no items.
                if (mData.size() == 0) {
                    classified_no_product_tv.setVisibility(View.VISIBLE);
                    classified_goods_srl.setVisibility(View.GONE);
                } else {
                    classified_no_product_tv.setVisibility(View.GONE);
                    classified_goods_srl.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public ClassifiedGoodsPresenter obtainPresenter() {
        // Presenter is built from the app component obtained through this activity's context.
        return new ClassifiedGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.classified_goods_title_back_img:
                finish();
                break;
            case R.id.classified_goods_search_iv:
                // Forwards the current category (which may be null) and couponId, with type "1",
                // so the search screen can apply the same filter.
                startActivity(new Intent(FuliGoodsActivity.this, ClassifiedSearchActivity.class)
                        .putExtra("category", category)
                        .putExtra("couponId", couponId)
                        .putExtra("type", "1"));
                break;
            // Only restyles the headers here; the request for this sort is sent by the price box's
            // onCheckedChanged listener.
            case R.id.classified_goods_price_check:// 将第一个按钮的字体加粗，恢复后面按钮字体大小和加粗
                classified_goods_price_check.setTextSize(18);
                classified_goods_sales_volume_tv.setTextSize(15);
                classified_goods_score_tv.setTextSize(15);
                classified_goods_price_check.getPaint().setFakeBoldText(true);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(false);
                classified_goods_score_tv.getPaint().setFakeBoldText(false);
                break;
            case R.id.classified_goods_sales_volume_tv:
                // Sales sort sends rank "1", enlarges and bolds its own label, resets to the first
                // page and shows the loading dialog before requesting.
                rank = "1";
                classified_goods_price_check.setTextSize(15);
                classified_goods_sales_volume_tv.setTextSize(18);
                classified_goods_score_tv.setTextSize(15);
                classified_goods_price_check.getPaint().setFakeBoldText(false);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(true);
                classified_goods_score_tv.getPaint().setFakeBoldText(false);
                page = 1;
                LoadingDialogUtil.show(FuliGoodsActivity.this);
                mPresenter.loadByProduct(Message.obtain(FuliGoodsActivity.this, "msg"), categoryId, "", "",
                        rank, page + "", welfareGoods,couponId);
                break;
            case R.id.classified_goods_score_tv:
                // Score sort follows the same steps as sales but sends rank "0".
                rank = "0";
                classified_goods_price_check.setTextSize(15);
                classified_goods_sales_volume_tv.setTextSize(15);
                classified_goods_score_tv.setTextSize(18);
                classified_goods_price_check.getPaint().setFakeBoldText(false);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(false);
                classified_goods_score_tv.getPaint().setFakeBoldText(true);
                page = 1;
                LoadingDialogUtil.show(FuliGoodsActivity.this);
                mPresenter.loadByProduct(Message.obtain(FuliGoodsActivity.this, "msg"), categoryId, "", "",
                        rank, page + "", welfareGoods,couponId);
                break;
            default:
                break;
        }
    }
}
