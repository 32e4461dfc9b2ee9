/*
 * Shows a paged list of material items under pull-to-refresh, loaded through the presenter's
 * loadByMaterial with the page, the category id, the login user id and a recommend flag. The first
 * page loads in initData, and load-more advances the page. Pull-to-refresh, the
 * "UpDataMaterialList" event and message codes 2 to 6 all restart at page 1. Replies arrive in
 * handleMessage as code 1 with a PageData whose records replace the list on page 1 or append to it
 * otherwise. Tapping a row opens a detail activity chosen by the item's type.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.GraphicDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.VideoDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.MaterialFindAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 素材搜索页面
 */
public class MaterialFindFragment extends BaseFragment<MaterialFindPresenter> implements IView {


    @BindView(R.id.fragment_search_material_srl)
    SmartRefreshLayout fragment_search_material_srl;
    @BindView(R.id.fragment_search_material_rv)
    RecyclerView fragment_search_material_rv;

    private MaterialFindAdapter searchMaterialAdapter;
    private List<MaterialBean> mData = new ArrayList<>();
    /**
     * Read from the arguments in initData; an empty or missing id switches recommend to "1".
     */
    private String categoryId = "";
    private String recommend = "0"; // 0=正常带有分类的,1=热门
    /**
     * One-based page counter shared by every load path; it is stepped back when a later page
     * returns no records.
     */
    private int page = 1;
    private String user_id = ""; // 登录用户

    /**
     * Holds the last string posted under the setShareID tag.
     */
    private String share_id = "";//转发素材ID


    public static MaterialFindFragment newInstance(String categoryId) {
        MaterialFindFragment fragment = new MaterialFindFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable but read with getString; this works because the value stored is
        // a String.
        bundle.putSerializable("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_material, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Needs the arguments set by newInstance; a fragment created any other way has none here.
        categoryId = getArguments().getString("categoryId");
        // Example: newInstance("") or newInstance(null) gives recommend "1"; newInstance("5")
        // gives recommend "0".
        if (TextUtils.isEmpty(categoryId)) {
            recommend = "1"; // 热门
        } else {
            recommend = "0";
        }

        ArtUtils.configRecyclerView(fragment_search_material_rv, new LinearLayoutManager(getContext()));
        // The adapter also gets the presenter, so rows can issue their own requests.
        searchMaterialAdapter = new MaterialFindAdapter(mData, getContext(), mPresenter);
        fragment_search_material_rv.setAdapter(searchMaterialAdapter);

        // Without a login, user_id stays "" and is sent that way.
        if (LoginUserInfoUtil.isLogin()) {
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        // The first request is page "1"; the second argument is always sent empty by every call in
        // this class.
        mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", "", categoryId, user_id, recommend);

        initListener();
    }

    private void initListener() {
        searchMaterialAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
//                0 图文
//                1 视频
                switch (mData.get(position).getType()) {
                    case "0":
                        startActivity(new Intent(getContext(), GraphicDetailsActivity.class).putExtra("id", mData.get(position).getId()));
                        break;
                    case "1":
                        startActivity(new Intent(getContext(), VideoDetailsActivity.class).putExtra("id", mData.get(position).getId()));
                        break;
                }
            }
        });

        fragment_search_material_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so the reply in handleMessage sees the
                // page it asked for.
                page++;
                mPresenter.loadByMaterial(Message.obtain(MaterialFindFragment.this, "msg"), page + "", "", categoryId, user_id, recommend);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.loadByMaterial(Message.obtain(MaterialFindFragment.this, "msg"), page + "", "", categoryId, user_id, recommend);
            }
        });

    }

    /**
     * The posted string is ignored; any "UpDataMaterialList" event reloads from page 1.
     */
    @Subscriber(tag = "UpDataMaterialList")
    public void upDataList(String msg) {
        page = 1;
        mPresenter.loadByMaterial(Message.obtain(MaterialFindFragment.this, "msg"), page + "", "", categoryId, user_id, recommend);
    }

    @Override
    public MaterialFindPresenter obtainPresenter() {
        return new MaterialFindPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    @Subscriber(tag = "addTransmit")
    public void addTransmit(String msg) {
    }

    @Subscriber(tag = "setShareID")
    public void setShareID(String msg) {
        share_id = msg;
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Both animations are stopped, whichever one started the request.
        fragment_search_material_srl.finishRefresh();
        fragment_search_material_srl.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // On an error message, only the running animation is ended; page is not stepped back here.
        if (fragment_search_material_srl.getState() == RefreshState.Refreshing) {
            fragment_search_material_srl.finishRefresh();
        }
        if (fragment_search_material_srl.getState() == RefreshState.Loading) {
            fragment_search_material_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                if (fragment_search_material_srl.getState() == RefreshState.Refreshing) {
                    fragment_search_material_srl.finishRefresh();
                }
                if (fragment_search_material_srl.getState() == RefreshState.Loading) {
                    fragment_search_material_srl.finishLoadMore();
                }
                // The reply object must be a PageData, or this cast throws.
                PageData data = (PageData) message.obj;
                // Clearing on page 1 makes a refresh replace the list rather than append to it.
                if (page == 1) {
                    mData.clear();
                }
                // Example: load-more moves page to 3, the reply has no records, so page returns to
                // 2 and the next load-more asks for 3 again.
                if (data.getRecords() == null || data.getRecords().size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (data.getRecords() != null) {
                    mData.addAll(data.getRecords());
                }
                searchMaterialAdapter.notifyDataSetChanged();
                break;
            // Codes 2 through 6 share one path: reset to page 1 and reload the whole list.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // 全部请求数据
                page = 1;
                mPresenter.loadByMaterial(Message.obtain(MaterialFindFragment.this, "msg"), page + "", "", categoryId, user_id, recommend);

                break;
        }
    }

    @Override
    public void setData(Object data) {

    }
}
