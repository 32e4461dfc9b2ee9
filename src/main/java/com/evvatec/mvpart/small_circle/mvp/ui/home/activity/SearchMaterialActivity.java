/*
 * Shows paged material search results for the term passed as the "search" extra and lets the user
 * open, collect or like an item. The page counter is shared by the first load, pull-to-refresh,
 * load-more and the failure path in showMessage. Each load goes through mPresenter.loadByMaterial
 * with page as a string, and the replies arrive in handleMessage. Code 1 carries a PageData of
 * records, while codes 2 to 5 close the loading dialog and reload page 1. Collect and like
 * requests start from tagged events, run only for a logged-in user and show the loading dialog
 * until a reply or showMessage closes it.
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

import com.android.tu.loadingdialog.LoadingDailog;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.SearchMaterialPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.SearchMaterialAdapter;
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

import org.simple.eventbus.Subscriber;

public class SearchMaterialActivity extends BaseActivity<SearchMaterialPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.search_material_input_tv)
    TextView search_material_input_tv;
    @BindView(R.id.search_material_type_tv)
    TextView search_material_type_tv;
    @BindView(R.id.search_material_title_back_img)
    ImageView search_material_title_back_img;
    @BindView(R.id.search_material_srl)
    SmartRefreshLayout search_material_srl;
    @BindView(R.id.search_material_rv)
    RecyclerView search_material_rv;

    /**
     * Built anew each time the type label is tapped.
     */
    private UpPopupWindowView menuOption;
    /**
     * Items shown in the list: a page-1 reply replaces them, later pages append.
     */
    private List<MaterialBean> mData = new ArrayList<>();
    private SearchMaterialAdapter searchMaterialAdapter;

    private String search = "";
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    /**
     * Shown while a collect or like request is running.
     */
    private LoadingDailog loading;

    @Override
    public void initData(Bundle savedInstanceState) {
        search = getIntent().getStringExtra("search");
        // The term shown here is also what every later page request and the goods option reuse.
        search_material_input_tv.setText(search);
        ArtUtils.configRecyclerView(search_material_rv, new LinearLayoutManager(this));
        searchMaterialAdapter = new SearchMaterialAdapter(mData, this);
        search_material_rv.setAdapter(searchMaterialAdapter);
        //请求网络
        mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", search, null);

        // Built after the first page request has been sent; back can close it, touching outside
        // cannot.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        initListener();
    }

    private void initListener() {
        search_material_title_back_img.setOnClickListener(this);
        search_material_type_tv.setOnClickListener(this);
        search_material_input_tv.setOnClickListener(this);
        searchMaterialAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Type "0" opens GraphicDetailsActivity and "1" opens VideoDetailsActivity, each
                // given the item's id; any other type does nothing, and a null type would throw
                // NullPointerException in this string switch.
                switch (mData.get(position).getType()) {
                    case "0"://图文详情
                        startActivity(new Intent(SearchMaterialActivity.this, GraphicDetailsActivity.class)
                                .putExtra("id", mData.get(position).getId()));
                        break;
                    case "1"://视频详情
                        startActivity(new Intent(SearchMaterialActivity.this, VideoDetailsActivity.class)
                                .putExtra("id", mData.get(position).getId()));
                        break;
                }
            }
        });

        search_material_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If that page comes back empty, or the
                // request fails while loading, it is lowered again: on page 3, load-more asks for
                // 4, and an empty reply sets page back to 3.
                page++;
                mPresenter.loadByMaterial(Message.obtain(SearchMaterialActivity.this, "msg"),
                        page + "", search, "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage replace the list instead of appending.
                page = 1;
                mPresenter.loadByMaterial(Message.obtain(SearchMaterialActivity.this, "msg"),
                        page + "", search, "");
            }
        });

    }


    @Subscriber(tag = "deleteCollect")
    public void deleteCollect(String collectId) {
        // Does nothing when no user is logged in; otherwise it shows the dialog and sends the
        // request with the logged-in user's id and the received collectId.
        if (LoginUserInfoUtil.isLogin()) {
            if (loading != null) {
                loading.show();
            }
            mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                    collectId, "2");
        }
    }

    @Subscriber(tag = "addMyCollect")
    public void addMyCollect(String collectId) {
        // Same flow as deleteCollect, for adding a collect.
        if (LoginUserInfoUtil.isLogin()) {
            if (loading != null) {
                loading.show();
            }
            mPresenter.addMyCollect(Message.obtain(this, "msg"),
                    LoginUserInfoUtil.getLoginUserInfoBean().getId(), collectId, "2");
        }
    }

    @Subscriber(tag = "removeLike")
    public void removeLike(String collectId) {
        // Same flow as deleteCollect, for removing a like.
        if (LoginUserInfoUtil.isLogin()) {
            if (loading != null) {
                loading.show();
            }
            mPresenter.removeLike(Message.obtain(this, "msg"),
                    LoginUserInfoUtil.getLoginUserInfoBean().getId(), collectId, "2");
        }
    }

    @Subscriber(tag = "addLike")
    public void addLike(String collectId) {
        // Same flow as deleteCollect, for adding a like.
        if (LoginUserInfoUtil.isLogin()) {
            if (loading != null) {
                loading.show();
            }
            mPresenter.addLike(Message.obtain(this, "msg"),
                    LoginUserInfoUtil.getLoginUserInfoBean().getId(), collectId, "2");
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more indicator, whichever is active.
        search_material_srl.finishRefresh();
        search_material_srl.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
        // Failure path: shows the text, closes the dialog and stops whichever indicator is
        // running.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (loading != null) {
            loading.cancel();
        }
        if (search_material_srl.getState() == RefreshState.Refreshing) {
            search_material_srl.finishRefresh();
        }
        // A failed load-more also undoes the increment from onLoadMore: if loading page 4 fails,
        // page returns to 3. Page 1 is never lowered.
        if (search_material_srl.getState() == RefreshState.Loading) {
            search_material_srl.finishLoadMore();
            if (page != 1) {
                page--;
            }
        }

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Reply to a page request.
            case 1://请求数据
                if (search_material_srl.getState() == RefreshState.Refreshing) {
                    search_material_srl.finishRefresh();
                }
                if (search_material_srl.getState() == RefreshState.Loading) {
                    search_material_srl.finishLoadMore();
                }
                // The cast relies on code 1 always carrying a PageData.
                PageData pageData = (PageData) message.obj;
                // Page 1 clears old results first, so a refresh or a new first load replaces the
                // list.
                if (page == 1) {
                    mData.clear();
                }
                if (pageData.getRecords() != null && pageData.getRecords().size() != 0) {
                    mData.addAll(pageData.getRecords());
                } else {
                    // An empty later page undoes the increment, so the next load-more asks for the
                    // same page number again.
                    if (page != 1) {
                        page--;
                    }
                }
                searchMaterialAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Closes the dialog and reloads from page 1, which replaces the whole list.
                if (loading != null) {
                    loading.cancel();
                }
                page = 1;
                mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", search, "");
                break;
            case 3:
                // Same handling as code 2.
                if (loading != null) {
                    loading.cancel();
                }
                page = 1;
                mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", search, "");
                break;
            case 4:
                // Same handling as code 2.
                if (loading != null) {
                    loading.cancel();
                }
                page = 1;
                mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", search, "");
                break;
            case 5:
                // Same handling as code 2.
                if (loading != null) {
                    loading.cancel();
                }
                page = 1;
                mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", search, "");
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout whose ids the @BindView fields refer to.
        return R.layout.activity_search_material;
    }

    @Override
    public SearchMaterialPresenter obtainPresenter() {
        return new SearchMaterialPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the three views registered in initListener.
        switch (v.getId()) {
            case R.id.search_material_title_back_img://返回上一层
                finish();
                break;
            case R.id.search_material_type_tv://选择下拉框
                initmenuOption(v);
                break;
            case R.id.search_material_input_tv://跳转到搜索商品
                // Opens the search input without finishing this screen; no "from" extra is passed,
                // so SearchGoodsActivity starts in goods mode.
                startActivity(new Intent(this, SearchGoodsActivity.class));
                break;
        }
    }

    /**
     * Shows the same goods/material dropdown as the search screen, but here choosing goods leaves
     * this screen.
     */
    private void initmenuOption(View v) {
        v.measure(0, 0);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);
        View view = View.inflate(this, R.layout.pupop_wondows_option, null);


        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Applies a fixed system UI visibility value to the window before the popup appears.
        attrs.systemUiVisibility = 2050;
        getWindow().setAttributes(attrs);
        menuOption.setContentView(view);
        // A non-focusable popup does not take input focus from the window.
        menuOption.setFocusable(false);
        TextView goods_tv = (TextView) view.findViewById(R.id.pupop_wondows_goods_tv);
        TextView material_tv = (TextView) view.findViewById(R.id.pupop_wondows_material_tv);

        goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-runs the same term as a goods search and finishes this activity, so going
                // back does not return here.
                startActivity(new Intent(SearchMaterialActivity.this, SearchResultsActivity.class)
                        .putExtra("search", search));
                menuOption.dismiss();
                finish();
            }
        });
        material_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Material keeps the current results; only the label is set again.
                search_material_type_tv.setText("素材");
                menuOption.dismiss();
            }
        });

        // Lets touches outside the popup reach it, so it can be dismissed by tapping elsewhere.
        menuOption.setOutsideTouchable(true);
        menuOption.showDown(v);
    }
}
