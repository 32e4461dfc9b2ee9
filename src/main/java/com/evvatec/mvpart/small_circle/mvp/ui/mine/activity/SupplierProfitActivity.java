/*
 * Shows a supplier's equity text. initData reads the supplier id from the launching intent, sets
 * the title and asks SupplierPresenter for the equity for that id. The reply comes back through
 * handleMessage: what 0 carries a SupplierEquityBean, and its content has its paragraph tags
 * stripped before it goes into tvService. The back image finishes the activity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierEquityBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.SupplierPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SupplierProfitActivity extends BaseActivity<SupplierPresenter> implements IView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * Read from the intent extra "id" and passed to the presenter unchanged, so it is null if the
     * caller supplied no such extra.
     */
    String id;
    SupplierEquityBean supplierEquityBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_supplier_profit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("供应商权益");
        // The message is obtained with this activity as its target, so the presenter's reply comes
        // back in handleMessage. The "24" is passed through unchanged.
        mPresenter.getSupplierEquity(Message.obtain(this, "msg"), id, "24");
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
        // The presenter is built from the application component that ArtUtils gets from this
        // context.
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the equity payload, and what 1 is received but changes nothing.
        switch (message.what) {
            case 0:
                supplierEquityBean = (SupplierEquityBean) message.obj;
                if (supplierEquityBean != null) {
                    // Only the literal "<p>" and "</p>" strings are removed. For example,
                    // "<p>A</p><p>B</p>" becomes "AB", and any other tag stays in the text.
                    String content = supplierEquityBean.getEquityDetails().getContent().replace("<p>", "").replace("</p>", "");
                    tvService.setText(content+"");
                }
                break;
            case 1:
                break;
        }
    }

}
