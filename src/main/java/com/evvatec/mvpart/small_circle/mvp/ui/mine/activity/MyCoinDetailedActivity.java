/*
 * Lists paged coin records for one coin type, together with income and expenditure totals. The
 * type comes from the "type" extra: "0" titles the screen for self-use coins, and any other value
 * for giftable coins. initData asks the presenter for page 1. Pull-to-refresh resets page to 1 and
 * load-more increments it, and both call the same request with a page size of "30". Results come
 * back through handleMessage as a MyCoinDetailedBean. setData then ends the refresh or load
 * animation, replaces or extends mData, steps page back on an empty result and updates the totals.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyCoinDetailedPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyCoinDetailedAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyCoinDetailedActivity extends BaseActivity<MyCoinDetailedPresenter> implements IView {


    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.expend)
    TextView expend;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * 1-based page index. Load-more advances it before the request, and setData moves it back when
     * that page comes back empty.
     */
    private int page = 1;
    /**
     * Sent as empty strings on every request; nothing in this class changes them.
     */
    private String startTime = "", endTime = "";
    String type;
    MyCoinDetailedBean bean;

    MyCoinDetailedAdapter adapter;
    /**
     * Mutated in place and never reassigned; the adapter receives this list when it is created.
     */
    private List<MyCoinDetailedBean.DetailsBean.RecordsBean> mData = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_coin_detailed;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        titleBackImg.setVisibility(View.VISIBLE);
        // type must be present: a missing extra makes this call throw NullPointerException.
        if (type.equals("0")) {
            titleCenterText.setText("自用小圆圈币明细");
        } else {
            titleCenterText.setText("可赠送小圆圈币明细");
        }

        titleRightIm.setImageResource(R.mipmap.ic_sx);
        // First request: page "1", size "30", the login user's id, empty start and end times, the
        // type, and a last argument that is empty.
        mPresenter.getUserCoinConsumption(Message.obtain(this, "msg"), page + "", "30", LoginUserInfoUtil.getLoginUserInfoBean().getId(), startTime, endTime, type, "");
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyCoinDetailedAdapter(mData, this);
        recycle.setAdapter(adapter);


        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2, load-more sends page 3. If page 3 returns no
                // records, setData moves page back to 2, and the next load-more sends 3 again.
                page++;
                mPresenter.getUserCoinConsumption(Message.obtain(MyCoinDetailedActivity.this, "msg"), page + "", "30", LoginUserInfoUtil.getLoginUserInfoBean().getId(), startTime, endTime, type, "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear mData before it appends the fresh first page.
                page = 1;
                mPresenter.getUserCoinConsumption(Message.obtain(MyCoinDetailedActivity.this, "msg"), page + "", "30", LoginUserInfoUtil.getLoginUserInfoBean().getId(), startTime, endTime, type, "");
            }
        });
        Date date = new Date();
        // Shows the current year and month in the device's default locale. This text is for
        // display only and does not set startTime or endTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        String nowdate = simpleDateFormat.format(date);
        time.setText(nowdate);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // Only what 0 is handled, and its obj must be a MyCoinDetailedBean or the cast throws
        // ClassCastException.
        switch (msg.what) {
            case 0:
                bean = (MyCoinDetailedBean) msg.obj;
                setData();
                break;
        }
    }

    private void setData() {
        // Ends whichever indicator is running for the gesture that caused this result; if neither
        // state is active, nothing is finished.
        if (srl.getState() == RefreshState.Loading) {
            srl.finishLoadMore();
        }
        if (srl.getState() == RefreshState.Refreshing) {
            srl.finishRefresh();
        }
        // Page 1 means a first load or a refresh, so earlier rows are dropped before the new rows
        // are added.
        if (page == 1) {
            mData.clear();
        }
        if (bean != null && bean.getDetails() != null && bean.getDetails().getRecords() != null && bean.getDetails().getRecords().size() != 0) {

        } else {
            // nothing came back for this page, so the next load asks for it again
            if (page != 1) {
                // Page 1 is never decremented, so page stays at least 1.
                page--;
            }
        }
        if (bean != null && bean.getDetails() != null && bean.getDetails().getRecords() != null && bean.getDetails().getRecords().size() != 0) {
            // Records are appended, so load-more pages build up below the earlier ones.
            mData.addAll(bean.getDetails().getRecords());
            adapter.notifyDataSetChanged();
        }

        // The totals fall back to "0" when no bean arrived or the field is empty; with a null bean
        // the label reads "收入0".
        income.setText("收入" + (bean == null || TextUtils.isEmpty(bean.getIncome()) ? "0" : bean.getIncome()));
        expend.setText("支出" + (bean == null || TextUtils.isEmpty(bean.getExpend()) ? "0" : bean.getExpend()));
        // Runs even when no records were added, so a refresh that came back empty still shows the
        // cleared list.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public MyCoinDetailedPresenter obtainPresenter() {
        return new MyCoinDetailedPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @OnClick({R.id.title_back_img, R.id.title_right_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_im:
                // type is forwarded as an int, so it must be a numeric string: "0" becomes 0, and
                // a non-numeric value throws NumberFormatException.
                startActivity(new Intent(MyCoinDetailedActivity.this, MyCoinDetailedScreenActivity.class).putExtra("type", Integer.parseInt(type)));
                break;
        }
    }

    /**
     * Bound to the same view as the title_right_im case above. A tap runs this empty method first
     * and then onViewClicked(View).
     */
    @OnClick(R.id.title_right_im)
    public void onViewClicked() {
    }
}
