/*
 * Shows a paged list of image posts for one category. The list is either fetched page by page
 * through FindPresenter.loadByMaterial or, in person mode, taken from a list passed in the
 * arguments. ref sends requests built from the page, search, categoryId and user_id fields. In
 * handleMessage, what 1 replaces the list for page 1 and appends for later pages, and what 2 to 6
 * close the dialog and reload from page 1. Refresh, load-more, search and tab selection each set
 * page before calling ref.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.common.MyClickListener;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.find.ImageDetailsActivity;
import com.evvatec.mvpart.small_circle.tools.MyMultiItemQuickAdapter;
import com.evvatec.mvpart.small_circle.util.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ImageFragment extends BaseFragment<FindPresenter> implements IView {

    @BindView(R.id.fragment_search_material_srl)
    SmartRefreshLayout fragment_search_material_srl;
    @BindView(R.id.recycle_image)
    RecyclerView recycleImage;

    /**
     * Created once in initAdapter and backed by mData; rows are redrawn through setNewData after
     * mData changes.
     */
    private MyMultiItemQuickAdapter<FindImageListBean, BaseViewHolder> adapter;
    private List<FindImageListBean> mData = new ArrayList<>();
    private LoadingDailog loading;
    /**
     * Keyword sent with each request; null or empty means no keyword. Both search and setData set
     * it.
     */
    String search;
    private String categoryId = "";
    private String recommend = "0";
    /**
     * Page number the next ref call asks for, starting at 1.
     */
    private int page = 1;
    /**
     * Last page whose result reached handleMessage. After pages 1 and 2 have arrived it is 2, so
     * load-more asks for page 3. If a load-more result never arrives, the value stays the same and
     * the same page is requested again.
     */
    private int loadedPage = 0;
    /**
     * Sent to the presenter with each request. It stays empty when nobody is logged in, and in
     * person mode it holds the id passed in the arguments.
     */
    private String user_id = "";
    /**
     * Filled only in person mode, from the title argument; the value "my" hides the publisher name
     * on each row.
     */
    private String title = "";
    /**
     * Sent unchanged with every request, as is recommend.
     */
    private String type = "0";

    Unbinder unbinder;

    private static final String KEY = "title";
    private static final String ID = "id";

    private boolean isPerson = false;

    /**
     * Creates a normal list page with no user id and no preset list, so initData starts loading at
     * once.
     */
    public static ImageFragment newInstance(String s, String id) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, s);
        bundle.putString(ID, id);
        bundle.putBoolean("isPerson", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates a person-mode page that shows dataList as given and makes no requests; userId
     * becomes the user_id field.
     */
    public static ImageFragment newInstance(String s, String id, String userId, ArrayList<FindImageListBean> dataList, boolean isPerson) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, s);
        bundle.putString(ID, id);
        bundle.putBoolean("isPerson", isPerson);
        bundle.putString("user_id", userId);
        bundle.putParcelableArrayList("mData", dataList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void search(String search) {
        // Sets the keyword and restarts from page 1. The list is cleared only when the page 1
        // result arrives, not now.
        this.search = search;
        page = 1;
        ref();
    }

    @Override
    public void searchTabLayout() {
        // Called when this page's tab is chosen; reloads page 1 with the keyword already held.
        super.searchTabLayout();
        page = 1;
        ref();
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        categoryId = getArguments().getString(ID);

        // initListener creates the adapter, so it must run before the person-mode branch calls
        // setNewData.
        initListener();
        if (LoginUserInfoUtil.isLogin()) {
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        try {
            // A preset list, even an empty one, replaces mData; a missing list or a read failure
            // leaves mData as it was.
            ArrayList<FindImageListBean> dataList = getArguments().getParcelableArrayList("mData");
            if (dataList != null) {
                if (dataList.size() >= 0) {
                    mData.clear();
                    mData.addAll(dataList);
                }
            }
        } catch (Exception e) {

        }
        isPerson = getArguments().getBoolean("isPerson", false);
        // Person mode takes the user id and title from the arguments and shows the preset list
        // without a request. Otherwise the logged-in user's id is used and page 1 is requested.
        if (isPerson) {
            user_id = getArguments().getString("user_id");
            title = getArguments().getString("title");
            adapter.setNewData(mData);
        } else {
            if (LoginUserInfoUtil.isLogin()) {
                user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
            }
            ref();
        }
    }

    private void initListener() {
        // The dialog can be closed with back but not by touching outside it; showMessage and the
        // action results in handleMessage cancel it.
        loading = new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        initAdapter();

        fragment_search_material_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // In person mode there is nothing to fetch, so the indicator is closed at once.
                if (isPerson) {
                    refreshLayout.finishRefresh();
                } else {
                    // Refresh restarts at page 1, which makes handleMessage clear the list before
                    // adding the result.
                    page = 1;
                    ref();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isPerson) {
                    refreshLayout.finishLoadMore();
                } else {
                    // page is set to the one after the last page loaded before the request, so
                    // the result for that page is appended.
                    page = loadedPage + 1;
                    ref();
                }
            }
        });
    }

    private void initAdapter() {
        // The null check keeps the first adapter and layout manager if this runs again.
        if (null == adapter) {
            recycleImage.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new MyMultiItemQuickAdapter<FindImageListBean, BaseViewHolder>(mData) {
                @Override
                protected void setItemTypes() {
                    // Maps item types to layouts. convert binds only types 1 and 2, so a type -1
                    // row shows its layout unfilled.
                    addItemType(1, R.layout.item_image_type1);
                    addItemType(2, R.layout.item_image_type2);
                    addItemType(-1, R.layout.item_image_type3);
                }

                @Override
                protected void convert(BaseViewHolder helper, FindImageListBean item) {
                    if (item.getItemType() == 1) {
                        addImagesType(helper, item);
                    } else if (item.getItemType() == 2) {
                        addOneImageType(helper, item);
                    }

                }

                private void addImagesType(BaseViewHolder helper, FindImageListBean item) {
                    // Splits the comma-separated image field and keeps the first three entries;
                    // for example "a,b,c,d" gives a, b and c. An empty field gives no thumbnails.
                    List<String> imgList = new ArrayList<>();
                    if (!item.getImage().equals("")) {
                        String[] image = item.getImage().split(",");

                        for (int i = 0; i < image.length; i++) {
                            if (i < 3) {
                                imgList.add(image[i]);
                            }
                        }
                    }
                    addCommonImageType(helper, item);
                    RecyclerView recycleRow = (RecyclerView) helper.getView(R.id.recycle_item);
                    recycleRow.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
                    // A new horizontal adapter is set on every bind, and tapping any thumbnail
                    // opens the same details screen as tapping the row.
                    recycleRow.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_list, imgList) {
                        @Override
                        protected void convert(BaseViewHolder helper, String path) {
                            ImageView zoomImageView = (ImageView) helper.getView(R.id.iv_image);
                            zoomImageView.setOnClickListener(new MyClickListener<BaseViewHolder, String>(helper, path) {
                                @Override
                                public void onClickItem(View v, BaseViewHolder helper, String path) {
                                    itemClick(item);
                                }
                            });
                            GlideUtils.loadImage(getContext(), path, zoomImageView);
                        }
                    });
                }

                private void addOneImageType(BaseViewHolder helper, FindImageListBean item) {
                    ImageView imageView = (ImageView) helper.getView(R.id.imageItem);

                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // Copies the width into the height, so the image is square when the layout
                    // gives a fixed width.
                    params.height = params.width;
                    imageView.setLayoutParams(params);

                    if (!TextUtils.isEmpty(item.getImage())) {
                        // All commas are removed before loading, so a single URL stored as
                        // "x.jpg," loads as "x.jpg".
                        String url = item.getImage().replace(",", "");
                        GlideUtils.loadImage(getContext(), url, imageView);
                    }
                    addCommonImageType(helper, item);
                }

                private void addCommonImageType(BaseViewHolder helper, FindImageListBean item) {
                    // The publisher name gets an "@" prefix. The counts are concatenated onto an
                    // empty string, so setText receives text rather than an int that would be read
                    // as a resource id.
                    helper.setText(R.id.tvNickName, "@" + item.getPublisher());
                    helper.setText(R.id.tvGz, "" + item.getBrowsenum());
                    helper.setText(R.id.tvPl, "" + item.getCommentnum());
                    helper.itemView.setOnClickListener(new MyClickListener<BaseViewHolder, FindImageListBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, FindImageListBean item) {
                            itemClick(item);
                        }
                    });

                    TextView textView = (TextView) helper.getView(R.id.tvTitle);
                    TextView coupon_id = (TextView) helper.getView(R.id.coupon_id);
                    textView.setText(item.getTitle() + "");
                    // The coupon marker shows only when the item has a coupon id.
                    if (TextUtils.isEmpty(item.getCouponId())) {
                        coupon_id.setVisibility(View.GONE);
                    } else {
                        coupon_id.setVisibility(View.VISIBLE);
                    }

                    if (title.equals("my")) {
                        helper.getView(R.id.tvNickName).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tvNickName).setVisibility(View.VISIBLE);
                    }
                }
            };
            recycleImage.setAdapter(adapter);
        }
    }

    private void itemClick(FindImageListBean item) {
        // Logs the item as JSON, then opens ImageDetailsActivity with the item's id and couponId
        // as extras.
        LogUtil.i("itemClick:" + new Gson().toJson(item));
        Intent it = new Intent(getActivity(), ImageDetailsActivity.class);
        it.putExtra("id", item.getId());
        it.putExtra("couponId", item.getCouponId());
        startActivity(it);
    }

    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {
        // Only stores the value as the keyword; nothing is reloaded until the next ref.
        search = (String) data;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more indicator.
        fragment_search_material_srl.finishRefresh();
        fragment_search_material_srl.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

        // Ends whichever indicator is running, then cancels the dialog.
        if (fragment_search_material_srl.getState() == RefreshState.Refreshing) {
            fragment_search_material_srl.finishRefresh();
        }
        if (fragment_search_material_srl.getState() == RefreshState.Loading) {
            fragment_search_material_srl.finishLoadMore();
        }
        if (loading != null) {
            loading.cancel();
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
                // what 1 carries one page of records.
                PageData refresh = (PageData) message.obj;
                // Page 1 replaces the list and later pages append. For example, a refresh after
                // two pages clears mData, adds the new records and sets loadedPage back to 1.
                if (page == 1) {
                    mData.clear();
                }
                // loadedPage is updated only here, once a result has arrived, so load-more
                // continues after the last page actually received.
                loadedPage = page;
                mData.addAll(refresh.getRecords());
                adapter.setNewData(mData);
                break;
            // Cases 2 to 6 are handled alike: close the dialog and reload page 1.
            case 2:
                if (loading != null) {
                    loading.cancel();
                }
                page = 1;ref();
                break;
            case 3:
                if (loading != null) {
                    loading.cancel();
                }
                page = 1;ref();
                break;

            case 4:
                if (loading != null) {
                    loading.cancel();
                }
                page = 1;ref();
                break;
            case 5:
                if (loading != null) {
                    loading.cancel();
                }
                page = 1;ref();
                break;
            case 6:
                if (loading != null) {
                    loading.cancel();
                }
                page = 1;ref();
                break;
        }
    }

    private void ref() {
        // A null or empty search is sent as an empty keyword; the page number is sent as text.
        if (TextUtils.isEmpty(search)) {
            mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", "", categoryId, user_id, type, recommend);
        } else {
            mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", search, categoryId, user_id, type, recommend);
        }
    }
}
