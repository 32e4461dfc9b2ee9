/*
 * Shows paged product search results for the query passed in the "search" extra. From here the
 * user can reopen the search screen, switch to material search, or open a product's detail page.
 * initData fills the query box, sets up the list and asks the presenter for page 1;
 * pull-to-refresh resets page to 1, and load-more adds 1 before each request. Results arrive in
 * handleMessage as what 0 with a List<ProductBean> in obj and are added to mData, the list the
 * adapter shows, while errors arrive in showMessage. Both callbacks end any running refresh or
 * load-more animation and can step page back.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DataBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.SearchResultsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ClassifiedGoodsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.UpPopupWindowView;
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

public class SearchResultsActivity extends BaseActivity<SearchResultsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.search_results_title_back_img)
    ImageView search_results_title_back_img;
    @BindView(R.id.search_results_cha_iv)
    ImageView search_results_cha_iv;
    @BindView(R.id.search_results_type_tv)
    TextView search_results_type_tv;
    @BindView(R.id.search_results_input_tv)
    TextView search_results_input_tv;
    @BindView(R.id.search_results_srl)
    SmartRefreshLayout search_results_srl;
    @BindView(R.id.search_results_rv)
    RecyclerView search_results_rv;

    /**
     * Product list handed to ClassifiedGoodsAdapter. handleMessage clears and fills it, then
     * notifies the adapter, and item clicks read it by position.
     */
    private List<ProductBean> mData=new ArrayList<>();
    private ClassifiedGoodsAdapter classifiedGoodsAdapter;
    private UpPopupWindowView menuOption;
    private DataBean dataBean;
    /**
     * Query text from the launching intent, reused by every presenter request and by the switch to
     * material search.
     */
    private String search="";
    /**
     * One-based page number, sent as a string with each request.
     */
    private int page=1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_results;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is missing, and that null is then shown and
        // sent as the query.
        search=getIntent().getStringExtra("search");
        search_results_input_tv.setText(search);
        ArtUtils.configRecyclerView(search_results_rv, new LinearLayoutManager(this));
        // Requests page 1 with only the keyword and page number filled in; the other positional
        // filter arguments are passed as empty strings.
        mPresenter.loadByProduct(Message.obtain(this, "msg"),"",search,"","",page+"","");
        classifiedGoodsAdapter=new ClassifiedGoodsAdapter(mData,this);
        search_results_rv.setAdapter(classifiedGoodsAdapter);
        // Must run after the adapter is created, since it registers the item click listener on it.
        initListener();
    }
    private void initListener() {
        search_results_title_back_img.setOnClickListener(this);
        search_results_type_tv.setOnClickListener(this);
        search_results_input_tv.setOnClickListener(this);
        search_results_cha_iv.setOnClickListener(this);
        classifiedGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                //跳转详情页
                Intent intent=new Intent(SearchResultsActivity.this,ProductDetailsActivity.class);
                // Passes the clicked product's id to the detail screen under the key "productId".
                intent.putExtra("productId",mData.get(position).getId());
                startActivity(intent);
            }
        });
        search_results_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; if that page fails or comes back empty,
                // showMessage or handleMessage steps it back.
                page++;
                mPresenter.loadByProduct(Message.obtain(SearchResultsActivity.this, "msg"),"",search,"","",page+"","");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, and handleMessage then clears mData before adding
                // the new first page.
                page = 1;
                mPresenter.loadByProduct(Message.obtain(SearchResultsActivity.this, "msg"),"",search,"","",page+"","");
            }
        });
    }


    @Override
    public SearchResultsPresenter obtainPresenter() {
        return new SearchResultsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {


    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message before any UI state changes.
        Preconditions.checkNotNull(message);
        // Stops whichever indicator is running so the layout does not stay refreshing or loading
        // after an error.
        if (search_results_srl.getState() == RefreshState.Refreshing) {
            search_results_srl.finishRefresh();
        }
        if (search_results_srl.getState() == RefreshState.Loading) {
            search_results_srl.finishLoadMore();
            // A failed load-more leaves page one ahead of the last page received; stepping back,
            // for example from 3 to 2, makes the next load-more ask for 3 again. Page 1 is never
            // lowered.
            if (page != 1) {
                page--;
            }
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://加载商品数据
                // Stops the running indicator first, as showMessage does, whether or not any data
                // arrived.
                if (search_results_srl.getState() == RefreshState.Refreshing) {
                    search_results_srl.finishRefresh();
                }
                if (search_results_srl.getState() == RefreshState.Loading) {
                    search_results_srl.finishLoadMore();
                }
                // A first-page reply replaces the list, and later pages are appended to it.
                if (page == 1) {
                    mData.clear();
                }
                // Fails with a ClassCastException if obj is not a List.
                List<ProductBean> data = (List<ProductBean> ) message.obj;
                // A null or empty later page means no more results, so page steps back, for
                // example from 4 to 3, and the next load-more asks for 4 again.
                if (data == null || data.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (data != null) {
                    mData.addAll(data);
                    if (page < 1 && data.size() < 10) {
                        mData.addAll(mData);
                    }
                }
                // Redraws the whole list even when nothing was added, so an empty first-page reply
                // shows an empty list.
                classifiedGoodsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_results_title_back_img:
                finish();
                break;
            case R.id.search_results_type_tv:
                this.initMenuOption(v);
                break;
            case R.id.search_results_input_tv:
                // Opens the search screen without finishing this one.
                startActivity(new Intent(this,SearchGoodsActivity.class));
                break;
        }
    }
    private void initMenuOption(View view) {
        // Measures with unspecified size specs so the view has a measured size before the popup is
        // placed.
        view.measure(0, 0);
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // A new popup is built on every tap; menuOption keeps only the latest one, which the item
        // clicks below dismiss.
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);
        // 设置布局的View
        final View contentView = View.inflate(this, R.layout.pupop_wondows_option, null);

        // Sets hide-navigation and immersive flags on the activity window before the popup
        // appears.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(attributes);
        menuOption.setContentView(contentView);

        // 其他参数
        menuOption.setFocusable(false);

        TextView pupop_wondows_goods_tv = contentView.findViewById(R.id.pupop_wondows_goods_tv);
        TextView pupop_wondows_material_tv = contentView.findViewById(R.id.pupop_wondows_material_tv);

        pupop_wondows_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps goods search: only the label changes and no new request is sent.
                search_results_type_tv.setText("商品");
                menuOption.dismiss();
            }
        });

        pupop_wondows_material_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Material search receives the same query, and this activity finishes so Back does
                // not return to these results.
                startActivity(new Intent(SearchResultsActivity.this,SearchMaterialActivity.class).putExtra("search",search));
                menuOption.dismiss();
                finish();
            }
        });

        // Touches outside the popup dismiss it, even though the popup is not focusable.
        menuOption.setOutsideTouchable(true);
        menuOption.showDown(view);
    }
}
