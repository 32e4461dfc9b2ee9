/*
 * Shows the points redemption area: a two-column grid of exchange items and the user's points
 * balance. initData first fills the balance from the cached login info, then asks the presenter
 * for the items through exchangeHome. Pull-to-refresh repeats the same request. handleMessage with
 * what 0 stops the refresh indicator. Only when the returned list is non-empty does it replace
 * mData and overwrite the balance with the value from the response.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ExchangeBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyIntegralRedeemPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyIntegralRedeemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyIntegralRedeemActivity extends BaseActivity<MyIntegralRedeemPresenter> implements IView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Created over mData, so refreshed lists reach the grid through notifyDataSetChanged.
     */
    MyIntegralRedeemAdapter adapter;

    /**
     * Cleared and refilled in place on each non-empty response, never reassigned, because the
     * adapter holds this list.
     */
    List<ExchangeBean.ExchangeListBean> mData = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        titleCenterText.setText("积分兑换专区");
        titleCenterText.setTextColor(Color.WHITE);
        titleBackImg.setVisibility(View.VISIBLE);
        titleBackImg.setImageResource(R.mipmap.icon_arrow_white);
        titleBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Initial balance from the login cache, shown until a non-empty response supplies the
        // server's value.
        integralTv.setText("积分余额：" + LoginUserInfoUtil.getLoginUserInfoBean().getIntegral() + "积分");

        mPresenter.exchangeHome(Message.obtain(this, "msg"));

        // Span count 2 lays the items out in two columns.
        recycle.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MyIntegralRedeemAdapter(mData, this);
        recycle.setAdapter(adapter);

        // Paging is off; the whole list comes from one exchangeHome call, which is why onLoadMore
        // is empty.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Uses the outer activity as the message target, the same as the first request.
                mPresenter.exchangeHome(Message.obtain(MyIntegralRedeemActivity.this, "msg"));
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public MyIntegralRedeemPresenter obtainPresenter() {
        return new MyIntegralRedeemPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_integral_redeem;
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
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                ExchangeBean exchangeBean = (ExchangeBean) message.obj;
                // Called before the check so the refresh indicator stops even for a null or empty
                // response.
                srl.finishRefresh();
                // A null or empty list leaves the current items and balance unchanged rather than
                // clearing them.
                if (exchangeBean != null && exchangeBean.getExchangeList() != null && exchangeBean.getExchangeList().size() > 0) {
                    mData.clear();
                    mData.addAll(exchangeBean.getExchangeList());
                    adapter.notifyDataSetChanged();
                    integralTv.setText("积分余额：" + exchangeBean.getIntegral() + "积分");
                }
                break;

        }
    }
}
