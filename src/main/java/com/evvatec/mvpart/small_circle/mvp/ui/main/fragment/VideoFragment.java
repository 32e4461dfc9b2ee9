/*
 * Shows a grid of material cards loaded page by page through FindPresenter, or a fixed list passed
 * in. The newInstance overload chosen sets isOther. In the default mode, ref requests a page with
 * the category, search term and user id, and handleMessage's case 1 replaces or extends mData from
 * the returned PageData. In the other mode, the list comes from the arguments, a 3-column grid is
 * used, and pull-to-refresh and load-more end immediately. page holds the page being requested and
 * loadedPage the last page received; together they drive paging. Each card scales its image height
 * to the bitmap's aspect ratio.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.common.MyClickListener;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.find.FindVideoDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.util.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class VideoFragment extends BaseFragment<FindPresenter> implements IView {

    @BindView(R.id.recycle_video)
    RecyclerView recycleVideo;

    private BaseQuickAdapter<FindImageListBean, BaseViewHolder> adapter;
    private List<FindImageListBean> mData = new ArrayList<>();
    /**
     * Argument keys shared by both newInstance overloads and initData.
     */
    private static final String KEY = "title";
    private static final String ID = "id";
    private String categoryId = "";
    /**
     * recommend and type are fixed values passed on every loadByMaterial call.
     */
    private String recommend = "0";
    /**
     * The page being requested. It is reset to 1 for refresh and search, and set to loadedPage + 1
     * for load-more.
     */
    private int page = 1;
    /**
     * Changed only when a page result arrives, so a failed load does not move paging forward.
     */
    private int loadedPage = 0;
    private LoadingDailog loading;
    @BindView(R.id.fragment_search_material_srl)
    SmartRefreshLayout fragment_search_material_srl;
    private String user_id = "";
    String search;
    private String share_id = "";
    private String type = "1";
    private boolean isOther = false;

    /**
     * Default mode: no preset list, so data comes from the presenter.
     */
    public static VideoFragment newInstance(String title, String id) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putString(ID, id);
        bundle.putBoolean("isOther", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Other mode: the given list is shown as is. It travels as a parcelable list, so
     * FindImageListBean must be Parcelable.
     */
    public static VideoFragment newInstance(String title, String id, String user_id, ArrayList<FindImageListBean> mData) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putString(ID, id);
        bundle.putBoolean("isOther", true);
        bundle.putString("user_id", user_id);
        bundle.putParcelableArrayList("mData", mData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void search(String str) {
        // Resets to page 1 so the results replace the current list instead of being appended.
        search = str;
        page = 1;
        ref();
    }

    @Override
    public void searchTabLayout() {
        super.searchTabLayout();
        page = 1;
        ref();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments is assumed non-null, which holds for fragments created through newInstance.
        categoryId = getArguments().getString(ID);
        // isOther must be read before initListener, because addList picks the layout manager from
        // it.
        isOther = getArguments().getBoolean("isOther", false);
        initListener();
        try {
            // This local list shadows the field. Its entries are copied into the field list, which
            // the adapter holds. In default mode there is no such argument, so the field list
            // stays empty until the first page arrives.
            ArrayList<FindImageListBean> mData = getArguments().getParcelableArrayList("mData");
            if (mData != null && mData.size() >= 0) {
                this.mData.clear();
                this.mData.addAll(mData);
            }
        } catch (Exception e) {
        }

        if (isOther) {
            user_id = getArguments().getString("user_id");
            // Other mode shows only the passed list and never calls ref.
            adapter.setNewData(mData);
        } else {
            if (LoginUserInfoUtil.isLogin()) {
                // A logged-out user sends an empty user id.
                user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
            }
            ref();
        }
    }

    private void initListener() {
        // The dialog can be dismissed with back but not by touching outside it.
        loading = new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        // Creates the adapter before the refresh listener can trigger any load.
        addList();
        fragment_search_material_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Other mode has nothing to fetch, so the spinner is closed at once.
                if (isOther) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Example: after pages 1 to 3 loaded, this asks for 4. If page 4 fails, loadedPage
                // stays 3 and the next pull asks for 4 again.
                page = loadedPage + 1;
                ref();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isOther) {
                    refreshLayout.finishRefresh();
                    return;
                }
                page = 1;
                ref();
            }
        });
    }

    public void addList() {
        // Builds the adapter and layout manager once: a 3-column grid in other mode, or a 2-column
        // vertical staggered grid otherwise.
        if (adapter == null) {
            if (isOther)
                recycleVideo.setLayoutManager(new GridLayoutManager(getContext(), 3));
            else
                recycleVideo.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // The adapter wraps the field list itself, so changes to mData show up after
            // setNewData.
            adapter = new BaseQuickAdapter<FindImageListBean, BaseViewHolder>(R.layout.item_video, mData) {

                @Override
                protected void convert(BaseViewHolder helper, FindImageListBean item) {
                    // The coupon badge shows only when the item has a non-empty coupon id.
                    if (TextUtils.isEmpty(item.getCouponId())) {//优惠显示
                        helper.getView(R.id.imageHasYouHui).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.imageHasYouHui).setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.tvTitle, item.getTitle());
                    ImageView imageView = helper.getView(R.id.imageAvater);
                    final ImageView iv_video_pic = helper.getView(R.id.iv_video_pic);
                    // Tags the view with its item so a late bitmap can detect that the view was
                    // recycled for another item.
                    iv_video_pic.setTag(R.id.iv_video_pic, item);
                    Glide.with(getContext())
                            .asBitmap()//强制转化成bitmap
                            .load(item.getImage())
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Skips the result when the holder now shows a different item;
                                    // resizing would give it the wrong height.
                                    if (iv_video_pic.getTag(R.id.iv_video_pic) != item)
                                        return;
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    // A zero dimension would cause a division by zero in the
                                    // height calculation.
                                    if (width==0||height==0)
                                        return;
                                    Log.d(TAG, "width" + " " + width);
                                    Log.d(TAG, "height" + " " + height);
                                    ViewGroup.LayoutParams layoutParams = iv_video_pic.getLayoutParams();
                                    // Estimated column width is half of the screen width minus
                                    // 40px. Example: a 1080px screen gives 520, and a 400x600
                                    // bitmap then gets a height of 520/400*600 = 780.
                                    int i = ((ScreenUtils.getScreenWidth() - 40) / 2);
                                    layoutParams.height = (int) (((float) i / width) * height);
                                    iv_video_pic.setLayoutParams(layoutParams);
                                    // The image is loaded into the view after its height has been
                                    // set.
                                    GlideUtils.loadImage(getContext(), item.getImage(), iv_video_pic);
                                }

                            });


                    GlideUtils.loadImage(getContext(), item.getAvater(), imageView);
                    helper.setText(R.id.tvNickName, item.getPublisher() + "");
                    TextView tvLikeNum = helper.getView(R.id.tvLikeNum);
                    tvLikeNum.setText(item.getLikenum() + "");
                    tvLikeNum.setOnClickListener(new MyClickListener<BaseViewHolder, FindImageListBean>(helper, item) {
                        @Override
                        public void onClickItem(View view, BaseViewHolder baseViewHolder, FindImageListBean findImageListBean) {
                            // Only logged-out users are sent to login. A logged-in tap does
                            // nothing here.
                            if (!LoginUserInfoUtil.isLogin()) {
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            }
                        }
                    });
                    helper.itemView.setOnClickListener(new MyClickListener<BaseViewHolder, FindImageListBean>(helper, item) {
                        @Override
                        public void onClickItem(View view, BaseViewHolder baseViewHolder, FindImageListBean findImageListBean) {
                            // Opens the details screen with the item id and its coupon id, which
                            // may be empty.
                            Intent intent = new Intent(getActivity(), FindVideoDetailsActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("couponId", item.getCouponId());
                            startActivity(intent);
                        }
                    });
                }
            };
            recycleVideo.setAdapter(adapter);
        }

    }

    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object str) {
        // Casts to String, so a non-String argument throws ClassCastException. No reload is
        // triggered.
        search = (String) str;
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more spinner, whatever state the layout is in.
        fragment_search_material_srl.finishRefresh();
        fragment_search_material_srl.finishLoadMore();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // Closes whichever spinner is active so it does not keep spinning after an error message.
        if (fragment_search_material_srl.getState() == RefreshState.Refreshing)
            fragment_search_material_srl.finishRefresh();
        if (fragment_search_material_srl.getState() == RefreshState.Loading)
            fragment_search_material_srl.finishLoadMore();
        if (loading != null)
            loading.cancel();
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // A page result. message.obj must be a PageData.
            case 1:
                if (fragment_search_material_srl.getState() == RefreshState.Refreshing)
                    fragment_search_material_srl.finishRefresh();
                if (fragment_search_material_srl.getState() == RefreshState.Loading)
                    fragment_search_material_srl.finishLoadMore();
                PageData pageData = (PageData) message.obj;
                // Page 1 replaces the list; any later page is appended. Example: with 20 items
                // shown, page 2 returning 20 records gives 40.
                if (page == 1) {
                    mData.clear();
                }
                // Records that page succeeded, which is the basis for the next load-more.
                loadedPage = page;
                mData.addAll(pageData.getRecords());
                adapter.setNewData(mData);
                break;
            // Cases 2 to 6 all close the dialog and reload from page 1.
            case 2:
            case 3:
            case 4:
            case 5:
                if (loading != null)
                    loading.cancel();
                page = 1;
                ref();
                break;
            case 6:
                if (loading != null)
                    loading.cancel();
                page = 1;
                ref();
                break;

        }
    }

    private void ref() {
        // TextUtils.isEmpty treats a null search as empty, so an empty keyword is sent. The page
        // number is sent as a string. The Message carries this view as its target, and page
        // results come back through handleMessage's case 1.
        if (TextUtils.isEmpty(search))
            mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", "", categoryId, user_id, type, recommend);
        else
            mPresenter.loadByMaterial(Message.obtain(this, "msg"), page + "", search, categoryId, user_id, type, recommend);
    }
}
