/*
 * Screen that has fields for a title, a RecyclerView, an adapter and a list of VIPBenefitsBean
 * entries. initView returns the layout resource id and initData is empty. Messages are shown as a
 * snackbar, and the presenter is built from the app component found through this activity's
 * context.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VIPBenefitsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.GreatGiftPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.adapter.VIPAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GreatGiftActivity extends BaseActivity<GreatGiftPresenter> implements IView {

    /**
     * Filled by ButterKnife from the activity_great_gift layout, so the ids must exist there.
     */
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.vip_rv)
    RecyclerView vip_rv;
    private VIPAdapter vipAdapter;


    /**
     * Starts as an empty mutable list.
     */
    private List<VIPBenefitsBean> mData = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_great_gift;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, before snackbarText is reached.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Only rejects null: no message.what value is acted on.
        Preconditions.checkNotNull(message);
    }

    @Override
    public GreatGiftPresenter obtainPresenter() {
        // Each call builds a fresh presenter from the app component taken from this context.
        return new GreatGiftPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
