/*
 * Shows today's earnings for a supplier as a total amount, a count and a list of entries. initData
 * sends two presenter requests with the intent's "id": one for the count and one for the list.
 * Each reply comes back through handleMessage and is told apart by message.what. what 0 fills the
 * total and count text views, and what 1 appends the received entries to list and rebuilds the
 * adapter over it. Each row shows an explanation, a time, an amount and, when present, an avatar.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.SupplierPresenter;
import com.evvatec.mvpart.small_circle.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class TodayProfitActivity extends BaseActivity<SupplierPresenter> implements IView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * setData creates a new adapter on every list reply, and each one wraps the same list.
     */
    private BaseQuickAdapter<SupplierEarningsBean, BaseViewHolder> adapter;
    /**
     * Collects every entry received. Replies are appended and never replace what is already here.
     */
    private List<SupplierEarningsBean> list = new ArrayList<>();
    @BindView(R.id.tv_supplier_today_count)
    TextView tv_supplier_today_count;
    @BindView(R.id.tv_supplier_today_profit)
    TextView tv_supplier_today_profit;
    private SupplierEarningsBean supplierEarningsBean;
    private EarningCountBean earningCountBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_today_profit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("今日收益");
        // Both requests use the same id and "1". Each reply is handled by its own what case, so
        // they may arrive in either order.
        mPresenter.earningCount(Message.obtain(this, "msg"), getIntent().getStringExtra("id"), "1");
        mPresenter.supplierEarningsList(Message.obtain(this, "msg"), getIntent().getStringExtra("id"), "1", "", "");
        // The layout manager is set here, before any reply, and the adapter is attached later in
        // setData. LinearLayoutManager lays out rows vertically by default.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public SupplierPresenter obtainPresenter() {
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back_img, R.id.title_center_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_center_text:
                break;
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                earningCountBean = (EarningCountBean) message.obj;
                // The total is shown after a yen sign. For example, a total of "12.50" is shown as
                // "￥12.50".
                tv_supplier_today_profit.setText("￥" + earningCountBean.getTotal());
                // TextUtils.isEmpty is true for both null and "", so in either case the count
                // shows "0" instead of being blank.
                if (TextUtils.isEmpty(earningCountBean.getTotalCount())) {
                    tv_supplier_today_count.setText("0");
                } else {
                    tv_supplier_today_count.setText(earningCountBean.getTotalCount());
                }
                break;

            case 1:
                // The entries are appended, not swapped in. For example, two replies of 3 entries
                // each give 6 rows.
                List<SupplierEarningsBean> obj = (List<SupplierEarningsBean>) message.obj;
                list.addAll(obj);
                setData();
                break;


        }
    }

    /**
     * Builds a BaseQuickAdapter that inflates item_today_profit for each entry in list and fills
     * it in convert, then sets it on recycleView. The adapter wraps list itself, so the rows
     * follow whatever list holds when the adapter is set.
     */
    private void setData() {
        adapter = new BaseQuickAdapter<SupplierEarningsBean, BaseViewHolder>
                (R.layout.item_today_profit, list) {
            @Override
            protected void convert(BaseViewHolder helper, final SupplierEarningsBean item) {
                helper.getAdapterPosition();
                ImageView iv_cover = helper.getView(R.id.iv_cover);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_money = helper.getView(R.id.tv_money);

                tv_name.setText(item.getExplain());
                tv_time.setText(item.getCreateTime());
                // The amount is shown with a leading plus sign. For example, a money value of 5 is
                // shown as "+5".
                tv_money.setText("+" + item.getMoney());
                // The avatar is loaded only when its URL is non-empty. Otherwise no image load is
                // started for the row.
                if (!TextUtils.isEmpty(item.getAvatar())) {
                    GlideUtils.loadImage(TodayProfitActivity.this, item.getAvatar(), iv_cover);
                }
            }
        };
        recycleView.setAdapter(adapter);
    }
}
