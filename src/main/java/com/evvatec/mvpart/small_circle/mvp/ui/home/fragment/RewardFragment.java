/*
 * Shows a paged list of MessagesBean items that the user can pull to refresh, extend by loading
 * more, swipe to delete, or tap to open TransactionDetailsActivity. Every fetch goes through
 * mPresenter.messages with the logged-in user's id, the fixed argument "2" and the current page as
 * a string, and each reply comes back later in handleMessage. The page field is the shared state:
 * refresh and a successful delete reset it to 1, load-more increments it, and it is stepped back
 * when a later page comes back empty or showMessage arrives during load-more. mData is the list
 * given to RewardAdapter, and it is changed in place before notifyDataSetChanged is called.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.RewardPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.RewardAdapter;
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

/**
 * 奖励
 */
public class RewardFragment extends BaseFragment<RewardPresenter> implements IView {
    @BindView(R.id.reward_srl)
    SmartRefreshLayout reward_srl;
    @BindView(R.id.reward_rv)
    SwipeMenuRecyclerView reward_rv;
    private RewardAdapter rewardAdapter;
    /**
     * This same instance is given to RewardAdapter and is read by position in both click
     * listeners, so its positions match the rows on screen.
     */
    private List<MessagesBean> mData = new ArrayList<>();
    /**
     * One-based number of the page most recently requested.
     */
    private int page=1;

    public static RewardFragment newInstance() {
        RewardFragment fragment = new RewardFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reward, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        reward_rv.setSwipeMenuCreator(mSwipeMenuCreator);
        reward_rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        ArtUtils.configRecyclerView(reward_rv, new LinearLayoutManager(getContext()));
        rewardAdapter = new RewardAdapter(mData,getContext());
        reward_rv.setAdapter(rewardAdapter);
        // Requests page 1 on first display, and its result arrives as what 0 in handleMessage.
        mPresenter.messages(Message.obtain(this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),"2",page+"");
        initListener();
    }

    private void initListener() {
        reward_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request so that the next page is fetched, and rolled back
                // in handleMessage or showMessage if that page is empty or the load ends with a
                // message.
                page++;
                mPresenter.messages(Message.obtain(RewardFragment.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),"2",page+"");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting the page back to 1 makes handleMessage clear mData before it adds the
                // fresh results.
                page=1;
                mPresenter.messages(Message.obtain(RewardFragment.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),"2",page+"");
            }
        });
        rewardAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The item is read from mData, not from the data argument, so this relies on mData
                // and the adapter sharing positions.
                String type =mData.get(position).getType();
                String userConsumptionId="";
                // Maps message types "0" to "8" onto the detail types "5" to "13", which is the
                // type plus five, so "3" becomes "8". Any other type leaves userConsumptionId at
                // its initial value.
                switch (type) {
                    case "0":
                        userConsumptionId="5";
                        break;
                    case "1":
                        userConsumptionId="6";
                        break;
                    case "2":
                        userConsumptionId="7";
                        break;
                    case "3":
                        userConsumptionId="8";
                        break;
                    case "4":
                        userConsumptionId="9";
                        break;
                    case "5":
                        userConsumptionId="10";
                        break;
                    case "6":
                        userConsumptionId="11";
                        break;
                    case "7":
                        userConsumptionId="12";
                        break;
                    case "8":
                        userConsumptionId="13";
                        break;
                }
                // The item's linkId is sent under the key "userConsumptionId", and the mapped
                // number is sent under "type".
                startActivity(new Intent(getContext(), TransactionDetailsActivity.class).putExtra("userConsumptionId",mData.get(position).getLinkId()).putExtra("type",userConsumptionId));
            }
        });
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each delete button is 90dp wide, converted to pixels for the screen density.
            int width = ArtUtils.dip2px(getContext(), 90);
            // 1.MATCH_PARENT 自适应高度，保持和Item一样高，
            // 2.指定具体的高，比如80;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                // Only the right menu gets an item, so the rows open a menu on that side only.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.color_ee5d70)
                        .setText("删除")
                        .setTextSize(17)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(deleteItem); // 添加菜单到右侧。
            }
        }
    };
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the swiped row before the delete request is sent.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // The row position picks the msgId. The list is not changed here, because it is
            // reloaded from page 1 when handleMessage gets what 1.
            mPresenter.messageDel(Message.obtain(RewardFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),mData.get(position).getMsgId(),"2");
        }
    };
    @Override
    public void setData(Object data) {

    }

    @Override
    public RewardPresenter obtainPresenter() {
        // Builds the presenter from the app component of the host activity.
        return new RewardPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // If a load-more is still pending, it is finished and its page step is undone. For
        // example, page 2 becomes 1 again, so the next load-more asks for page 2 again.
        if (reward_srl.getState()== RefreshState.Loading){
            reward_srl.finishLoadMore();
            if (page!=1){
                page--;
            }
        }
        // A pending refresh is only finished, since page is already 1 in that case.
        if (reward_srl.getState()== RefreshState.Refreshing){
            reward_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // what 0 carries a list of messages in message.obj, and both the load-more and
                // refresh indicators are stopped before the list is used.
                if (reward_srl.getState()== RefreshState.Loading){
                    reward_srl.finishLoadMore();
                }
                if (reward_srl.getState()== RefreshState.Refreshing){
                    reward_srl.finishRefresh();
                }
                List<MessagesBean> data = (List<MessagesBean>) message.obj;
                // Page 1 replaces the whole list, and later pages are appended to it.
                if (page==1){
                    mData.clear();
                }
                // A null or empty page after the first undoes the increment. For example, if page
                // 4 returns nothing, page goes back to 3, so the next load-more retries page 4.
                if (data==null||data.size()==0){
                    if (page!=1){
                        page--;
                    }
                }
                if (data!=null){
                    mData.addAll(data);
                }
                // Redraws the full list, because mData may have been cleared and appended in this
                // pass.
                rewardAdapter.notifyDataSetChanged();
                break;
            case 1:
                // what 1 is the delete reply. Rather than removing the row locally, the code
                // reloads the list from page 1.
                ArtUtils.makeText(getContext(), "删除成功");
                page=1;
                mPresenter.messages(Message.obtain(this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),"2",page+"");
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
