/*
 * Shows the logged-in user's message list as a paged list with swipe-to-delete, whose rows open
 * other screens. initData installs the swipe menu and click handlers, binds the adapter to mData
 * and requests page 1. Refresh and load-more reuse the same messages call with the current page,
 * always passing the user's id and the fixed value "3". handleMessage applies what == 0 results to
 * mData; for what == 1 it shows a short text and reloads page 1. showMessage is the error path
 * that closes the refresh layout and undoes a load-more page step.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ReviewPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgencyInformationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgentActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.FranchiseeInformationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.find.FindUserInfoActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeMainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ReviewAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.TransactionDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ReviewFragment extends BaseFragment<ReviewPresenter> implements IView {
    @BindView(R.id.review_rv)
    SwipeMenuRecyclerView review_rv;
    @BindView(R.id.review_srl)
    SmartRefreshLayout review_srl;
    /**
     * Shared with the adapter and indexed by both click listeners, so the positions they receive
     * refer to this list; it is only changed in place.
     */
    private List<MessagesBean> mData = new ArrayList<>();
    private ReviewAdapter reviewAdapter;
    /**
     * 1-based page of the last filled request; it is bumped before load-more and stepped back on
     * an error or an empty page.
     */
    private int page = 1;

    public static ReviewFragment newInstance() {
        return new ReviewFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_review, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The swipe creator and click listener are field initializers, set when the fragment is
        // constructed, so they are ready here even though they are declared further down.
        review_rv.setSwipeMenuCreator(mSwipeMenuCreator);
        review_rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        ArtUtils.configRecyclerView(review_rv, new LinearLayoutManager(getContext()));
        reviewAdapter = new ReviewAdapter(mData, getContext());
        review_rv.setAdapter(reviewAdapter);
        // First load; the user id is read from LoginUserInfoUtil on every request rather than
        // cached in a field.
        mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "3", page + "");

        initListener();
    }

    private void initListener() {
        review_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first; an empty or failed page undoes this, e.g. 4 -> 5 -> empty -> 4.
                page += 1;
                mPresenter.messages(Message.obtain(ReviewFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "3", page + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.messages(Message.obtain(ReviewFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "3", page + "");
            }
        });

        reviewAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Routes by the row's type string. Types "0" and "1" open the same details screen
                // and differ only in the type extra ("3" vs "4"). Types "2" and "4" open screens
                // with no extras, and "6" to "9" share one screen. Any other type does nothing.
                switch (mData.get(position).getType()){
                    case "0":
                        startActivity(new Intent(getContext(), TransactionDetailsActivity.class).putExtra("userConsumptionId",mData.get(position).getLinkId()).putExtra("type","3"));
                        break;
                    case "1":
                        startActivity(new Intent(getContext(), TransactionDetailsActivity.class).putExtra("userConsumptionId",mData.get(position).getLinkId()).putExtra("type","4"));
                        break;
                    case "2":
                        startActivity(new Intent(getContext(), FranchiseeMainActivity.class));
                        break;
                    case "3":
                        startActivity(new Intent(getContext(), AgencyInformationActivity.class).putExtra("id",mData.get(position).getLinkId()));
                        break;
                    case "4":
                        startActivity(new Intent(getContext(), AgentActivity.class));
                        break;
                    case "5":
                        startActivity(new Intent(getContext(), FranchiseeInformationActivity.class).putExtra("id",mData.get(position).getLinkId()));
                        break;
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                        startActivity(new Intent(getContext(), FindUserInfoActivity.class).putExtra("id",mData.get(position).getLinkId()));
                        break;
                }
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public ReviewPresenter obtainPresenter() {
        return new ReviewPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // On load-more failure, close the footer and undo onLoadMore's increment, keeping page at
        // least 1.
        if (review_srl.getState() == RefreshState.Loading) {
            review_srl.finishLoadMore();
            if (page != 1) {
                page -= 1;
            }
        }
        // A failed refresh only closes the header; mData keeps its old rows.
        if (review_srl.getState() == RefreshState.Refreshing) {
            review_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0://获取消息列表
                if (review_srl.getState() == RefreshState.Loading) {
                    review_srl.finishLoadMore();
                }
                if (review_srl.getState() == RefreshState.Refreshing) {
                    review_srl.finishRefresh();
                }
                List<MessagesBean> messagesBeanList = (List<MessagesBean>) message.obj;
                // Page 1 replaces the list and later pages append; clearing before the emptiness
                // check means an empty first page shows an empty list.
                if (page == 1) {
                    mData.clear();
                }

                // Null and empty results are treated alike: nothing is added, and a later page is
                // rolled back so the next pull retries it.
                if (messagesBeanList == null || messagesBeanList.size() == 0) {
                    if (page != 1) {
                        page -= 1;
                    }
                } else {
                    mData.addAll(messagesBeanList);
                }

                reviewAdapter.notifyDataSetChanged();
                break;
            case 1:
                // The deleted row is not removed locally; resetting to page 1 and reloading makes
                // case 0 clear and refill mData.
                ArtUtils.makeText(getContext(), "删除成功");
                page = 1;
                mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "3", page + "");
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    /**
     * 创建菜单：
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets the same single right-side item, 90dp converted to pixels for this
            // screen and as tall as the row; the left menu stays empty and position is not used.
            int width = ArtUtils.dip2px(getContext(), 90);
            SwipeMenuItem rightItem1 = new SwipeMenuItem(getContext())
                    .setBackground(R.color.color_ee5d70)
                    .setText("删除")
                    .setTextSize(17)
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setWidth(width)
                    .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(rightItem1);
        }
    };

    /**
     * 菜单点击：
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Close the open menu before asking the presenter to delete, so the row is not left
            // swiped open while the list reloads.
            menuBridge.closeMenu();
            menuBridge.getDirection();
            menuBridge.getPosition();
            // adapterPosition indexes mData directly, so the list must still match the adapter
            // when the item is tapped; the user id, that row's message id and "3" go to
            // messageDel.
            mPresenter.messageDel(Message.obtain(ReviewFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), mData.get(adapterPosition).getMsgId(), "3");
        }
    };
}
