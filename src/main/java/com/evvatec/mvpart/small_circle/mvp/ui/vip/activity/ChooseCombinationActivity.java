/*
 * Lets the user pick one gift combination for a VIP plan and returns it to the caller. initData
 * reads the vipId extra, wires the list to mData and asks the presenter for combinations. The
 * presenter's results come back through handleMessage: code 0 fills the list, and codes 1 or 500
 * carry a stock check. Item clicks move the single selection tracked by mPosition. The confirm
 * button sends a stock check for that item; if it passes, the item is returned with result code
 * 1313 and the activity finishes.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VIPStockBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.vip.ChooseCombinationPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.adapter.ChooseCombinationAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 选择赠送组合
 */

public class ChooseCombinationActivity extends BaseActivity<ChooseCombinationPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.choose_combination_rv)
    RecyclerView choose_combination_rv;
    @BindView(R.id.choose_combination_ok_btn)
    Button choose_combination_ok_btn;

    private ChooseCombinationAdapter chooseCombinationAdapter;
    /**
     * Backing list shared with the adapter; it is only ever appended to, so the adapter must be
     * notified after each change.
     */
    private List<VipCombinationBean> mData = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Index of the selected entry in mData; it starts at 0, so confirm uses the first entry until
     * another row is tapped.
     */
    private int mPosition = 0;

    private String id;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_choose_combination;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // vipId extra from the launching Intent; it is null if absent and is passed unchanged to
        // the presenter.
        id = getIntent().getStringExtra("vipId");

        title_center_text.setText("选择赠送组合");
        title_back_img.setVisibility(View.VISIBLE);

        mLayoutManager = new LinearLayoutManager(this);
        ArtUtils.configRecyclerView(choose_combination_rv, mLayoutManager);

        chooseCombinationAdapter = new ChooseCombinationAdapter(mData, this);
        choose_combination_rv.setAdapter(chooseCombinationAdapter);
        // The list request goes out before the listeners are attached; its answer arrives later
        // through handleMessage with code 0.
        mPresenter.getVipCombination(Message.obtain(this, "msg"), id);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        choose_combination_ok_btn.setOnClickListener(this);
        chooseCombinationAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Clears the old flag before setting the new one, so at most one entry stays
                // selected; e.g. tapping row 2 while row 0 is selected unsets 0, sets 2 and stores
                // 2 as mPosition.
                mData.get(mPosition).setSelect(false);
                mData.get(position).setSelect(true);
                mPosition = position;
                chooseCombinationAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public ChooseCombinationPresenter obtainPresenter() {
        return new ChooseCombinationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                List<VipCombinationBean> vipCombinationBeans = (List<VipCombinationBean>) message.obj;
                // Appends to the existing entries rather than replacing them.
                mData.addAll(vipCombinationBeans);
                chooseCombinationAdapter.notifyDataSetChanged();
                break;
            case 1:
            case 500:
                VIPStockBean vipStockBean = (VIPStockBean) message.obj;
                // Type "0" means the stock check failed: the text from getAdequate is shown and
                // the activity stays open. Any other type returns the entry at mPosition.
                if (vipStockBean.getType().equals("0")) {
                    ArtUtils.makeText(ChooseCombinationActivity.this, vipStockBean.getAdequate());
                } else {
                    VipCombinationBean vipCombinationBean = mData.get(mPosition);
                    Intent intent = new Intent();
                    intent.putExtra("vipCombinationBean", vipCombinationBean);
                    // The caller receives result code 1313 with the vipCombinationBean extra;
                    // mData itself is not changed.
                    setResult(1313, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.choose_combination_ok_btn:
                // nothing to confirm while the list is still empty
                VipCombinationBean vipCombinationBean = mPosition < mData.size() ? mData.get(mPosition) : null;
                if (vipCombinationBean != null) {
                    mPresenter.getStock(Message.obtain(this, "msg"), vipCombinationBean.getCombinationId());
                }
                break;
        }
    }

    /**
     * Runs when an EventBus event tagged ScrollToPosition is posted with an int, and puts that row
     * at the top of the list with zero offset.
     */
    @Subscriber(tag = "ScrollToPosition")
    public void scrollToPosition(int pos) {
        mLayoutManager.scrollToPositionWithOffset(pos, 0);
    }

}
