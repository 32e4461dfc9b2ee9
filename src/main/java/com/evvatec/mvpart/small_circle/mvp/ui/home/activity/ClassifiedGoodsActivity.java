/*
 * Shows one category's products in a paged list that can be re-sorted and switched between a
 * single-column list and a two-column grid. initData reads the category from the intent, attaches
 * an adapter built from mData to each RecyclerView, and asks the presenter for page 1. The sort
 * controls, pull-to-refresh and load-more all call loadByProduct again with the current rank and
 * page fields. Results come back through handleMessage, which clears mData for page 1 and appends
 * for later pages, notifies both adapters and switches to the empty-state text when nothing is
 * left. showMessage ends any refresh or load-more in progress and steps the page counter back
 * after a failed load-more.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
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

/**
 * @Description: 首页分类商品界面
 */

public class ClassifiedGoodsActivity extends BaseActivity<ClassifiedGoodsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.classified_goods_head_iv)
    ImageView classified_goods_head_iv;//分类头图
    @BindView(R.id.classified_goods_title_back_img)
    ImageView classified_goods_title_back_img;//返回

    @BindView(R.id.classified_goods_title_center_text)
    TextView classified_goods_title_center_text;//标题

    @BindView(R.id.classified_goods_search_iv)
    ImageView classified_goods_search_iv;//搜索

    @BindView(R.id.classified_goods_price_check)
    CheckBox classified_goods_price_check;//商品价格
    @BindView(R.id.classified_goods_sales_volume_tv)
    TextView classified_goods_sales_volume_tv;//商品销量

    @BindView(R.id.classified_goods_score_tv)
    TextView classified_goods_score_tv;//商品评分
    @BindView(R.id.classified_goods_display_method_check)
    CheckBox classified_goods_display_method_check;//商品展示形式

    @BindView(R.id.classified_goods_bg)
    LinearLayout classified_goods_bg;

    @BindView(R.id.classified_goods_list_rv)
    RecyclerView classified_goods_list_rv;//商品列表

    @BindView(R.id.classified_goods_grid_rv)
    RecyclerView classified_goods_grid_rv;//商品网格
    /**
     * There are two adapters but one data list, so every change to mData must be followed by a
     * notify on both adapters.
     */
    private ClassifiedGoodsAdapter classifiedGoodsAdapter;
    private ClassifiedGoodsGridAdapter classifiedGoodsGridAdapter;

    /**
     * Passed to both adapters and filled only in handleMessage, which also notifies both adapters
     * after each change.
     */
    private List<ProductBean> mData = new ArrayList<>();
    @BindView(R.id.classified_goods_srl)
    SmartRefreshLayout classified_goods_srl;//下拉刷新

    @BindView(R.id.classified_no_product_tv)
    TextView classified_no_product_tv;
    /**
     * Sort key sent to loadByProduct. It starts at "3". The price checkbox sets it to "2" when
     * checked and "3" when unchecked. A tap on sales volume sets "1", and a tap on score sets "0".
     */
    private String rank = "3";
    /**
     * 1-based page number, sent as a string. Every sort change and every refresh resets it to 1.
     * Load-more increments it, and showMessage decrements it when a load-more fails.
     */
    private int page = 1;
    /**
     * Only ever assigned the empty string in this class, so every request sends "" for this
     * argument.
     */
    private String welfareGoods = "";
    /**
     * Read from the "category" intent extra. Its id goes into every product request, and it is
     * forwarded to the search screen.
     */
    private CategoryBean category;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_classified_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Default title, replaced by the category name when a category was passed in.
        classified_goods_title_center_text.setText("彩妆");
        category = (CategoryBean) getIntent().getSerializableExtra("category");
        // Both RecyclerViews are configured once, here. The display-mode checkbox only changes
        // which one is visible.
        ArtUtils.configRecyclerView(classified_goods_list_rv, new LinearLayoutManager(this));
        classifiedGoodsAdapter = new ClassifiedGoodsAdapter(mData, this);
        classified_goods_list_rv.setAdapter(classifiedGoodsAdapter);

        // Two columns per row for the grid form.
        ArtUtils.configRecyclerView(classified_goods_grid_rv, new GridLayoutManager(this, 2));
        classifiedGoodsGridAdapter = new ClassifiedGoodsGridAdapter(mData, this);
        classified_goods_grid_rv.setAdapter(classifiedGoodsGridAdapter);

        if (category != null) {
            welfareGoods = "";
            classified_goods_title_center_text.setText(category.getName());
            // Loads the category's big icon center-cropped into the header, showing img_banner
            // while loading and on error.
            Glide.with(this)
                    .load(category.getBigIcon())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.img_banner)
                            .error(R.mipmap.img_banner))
                    .into(classified_goods_head_iv);
        }
        // First request, sent with the initial rank "3" and page 1. No loading dialog is shown for
        // it, and the product list arrives later in handleMessage.
        mPresenter.loadByProduct(Message.obtain(this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");


        initListener();
    }

    private void initListener() {
        // The activity itself is the click listener, and onClick tells the five views apart by id.
        classified_goods_title_back_img.setOnClickListener(this);
        classified_goods_search_iv.setOnClickListener(this);
        classified_goods_price_check.setOnClickListener(this);
        classified_goods_sales_volume_tv.setOnClickListener(this);
        classified_goods_score_tv.setOnClickListener(this);

        // Tapping the price checkbox restyles the headers in onClick, while this listener reloads
        // from page 1. It shows the loading dialog that hideLoading later cancels.
        classified_goods_price_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LoadingDialogUtil.show(ClassifiedGoodsActivity.this);
                if (isChecked) {
                    rank = "2";
                    page = 1;
                    mPresenter.loadByProduct(Message.obtain(ClassifiedGoodsActivity.this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");
                } else {
                    rank = "3";
                    page = 1;
                    mPresenter.loadByProduct(Message.obtain(ClassifiedGoodsActivity.this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");
                }
            }

        });

        // Checked shows the list layout and unchecked shows the grid. Both stay bound to the same
        // data.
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

        // Type "0" opens ProductDetailsActivity and any other type opens ServiceDetailsActivity.
        // The item's id is passed under "productId".
        classifiedGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (mData.get(position).getType().equals("0")) {
                    startActivity(new Intent(ClassifiedGoodsActivity.this, ProductDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                } else {
                    startActivity(new Intent(ClassifiedGoodsActivity.this, ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                }
            }
        });

        // Same routing as the list adapter, since both index mData by the same position.
        classifiedGoodsGridAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (mData.get(position).getType().equals("0")) {
                    startActivity(new Intent(ClassifiedGoodsActivity.this, ProductDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                } else {
                    startActivity(new Intent(ClassifiedGoodsActivity.this, ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                }
            }
        });

        classified_goods_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request. If that load fails, showMessage
                // undoes the increment, so the next load-more asks for the same page again (2
                // becomes 3, then returns to 2).
                page++;
                mPresenter.loadByProduct(Message.obtain(ClassifiedGoodsActivity.this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes handleMessage clear mData before adding, so a refresh
                // replaces the list.
                page = 1;
                mPresenter.loadByProduct(Message.obtain(ClassifiedGoodsActivity.this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");
            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog shown by the price, sales-volume and score handlers.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        // Whichever indicator is running is stopped, so the refresh layout does not stay in its
        // busy state after a message.
        if (classified_goods_srl.getState() == RefreshState.Refreshing) {
            classified_goods_srl.finishRefresh();
        }
        if (classified_goods_srl.getState() == RefreshState.Loading) {
            classified_goods_srl.finishLoadMore();
            // Only a load-more rolls the page back, and never below 1. For example, a failed
            // request for page 3 leaves page at 2.
            if (page != 1) {
                page = page - 1;
            }
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled, and its obj is read as the list of ProductBean for the requested
        // page.
        switch (message.what) {
            case 0:
                if (classified_goods_srl.getState() == RefreshState.Refreshing) {
                    classified_goods_srl.finishRefresh();
                }
                if (classified_goods_srl.getState() == RefreshState.Loading) {
                    classified_goods_srl.finishLoadMore();
                }
                // Page 1 means a fresh load (initial, sort change or refresh), so old items are
                // dropped. Later pages are appended.
                if (page == 1) {
                    mData.clear();
                }
                List<ProductBean> productlist = (List<ProductBean>) message.obj;
                mData.addAll(productlist);

                classifiedGoodsAdapter.notifyDataSetChanged();
                classifiedGoodsGridAdapter.notifyDataSetChanged();
                // When the combined list is empty, the no-product text replaces the refresh
                // layout, and with it both lists.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.classified_goods_title_back_img:
                finish();
                break;
            case R.id.classified_goods_search_iv:
                startActivity(new Intent(ClassifiedGoodsActivity.this, ClassifiedSearchActivity.class).putExtra("category", category).putExtra("type", "1"));
                break;

            // Only restyles the headers here. The reload for the price sort runs in the
            // checked-change listener set in initListener.
            case R.id.classified_goods_price_check:
                classified_goods_price_check.setTextSize(18);
                classified_goods_sales_volume_tv.setTextSize(15);
                classified_goods_score_tv.setTextSize(15);
                classified_goods_price_check.getPaint().setFakeBoldText(true);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(false);
                classified_goods_score_tv.getPaint().setFakeBoldText(false);
                break;
            // The chosen header is drawn at 18 and bold, and the others go back to 15 and normal.
            // Then the list reloads from page 1 with the new rank.
            case R.id.classified_goods_sales_volume_tv:
                rank = "1";
                classified_goods_price_check.setTextSize(15);
                classified_goods_sales_volume_tv.setTextSize(18);
                classified_goods_score_tv.setTextSize(15);
                classified_goods_price_check.getPaint().setFakeBoldText(false);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(true);
                classified_goods_score_tv.getPaint().setFakeBoldText(false);
                page = 1;
                LoadingDialogUtil.show(ClassifiedGoodsActivity.this);
                mPresenter.loadByProduct(Message.obtain(ClassifiedGoodsActivity.this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");
                break;
            case R.id.classified_goods_score_tv:
                // Same steps as sales volume, but with rank "0" and the score header highlighted.
                rank = "0";
                classified_goods_price_check.setTextSize(15);
                classified_goods_sales_volume_tv.setTextSize(15);
                classified_goods_score_tv.setTextSize(18);
                classified_goods_price_check.getPaint().setFakeBoldText(false);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(false);
                classified_goods_score_tv.getPaint().setFakeBoldText(true);
                page = 1;
                LoadingDialogUtil.show(ClassifiedGoodsActivity.this);
                mPresenter.loadByProduct(Message.obtain(ClassifiedGoodsActivity.this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");
                break;
            default:
        }
    }

    @Override
    public ClassifiedGoodsPresenter obtainPresenter() {
        // Builds the presenter from the application component taken from this context.
        return new ClassifiedGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
