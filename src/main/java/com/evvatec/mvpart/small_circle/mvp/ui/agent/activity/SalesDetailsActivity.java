/*
 * Shows the sales details of one product. initData reads a merchant id, a product id and an
 * optional parcelled record from the launching Intent, attaches a CustomAdapter to the ExcelPanel
 * and asks the presenter for the sales details. The presenter's reply arrives in handleMessage,
 * which stores the SalesVolumeDetailsBean and calls setData to fill the table and the header. The
 * header prefers the Intent record and falls back to the bean's cumulative details. Tapping the
 * header opens a product or service detail screen, but only once the bean has arrived.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SalesVolumeDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShipmentAccoutBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.SalesDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.CustomAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * describe：销量详情
 */
public class SalesDetailsActivity extends BaseActivity<SalesDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    /**
     * 头部参数
     */
    private List<String> mData = new ArrayList<>();

    /**
     * Returns the layout for this screen; every view bound in the ViewBinding is looked up as
     * required, so each bound id must exist in this layout.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sales_details;
    }

    private CustomAdapter customAdapter;

    @BindView(R.id.sales_details_img_iv)
    RoundAngleImageView sales_details_img_iv;//商品图
    @BindView(R.id.sales_details_title_tv)
    TextView sales_details_title_tv;//商品名称
    @BindView(R.id.sales_details_sale_number_tv)
    TextView sales_details_sale_number_tv;//当前总销售量
    @BindView(R.id.sales_details_vip_number_tv)
    TextView sales_details_vip_number_tv;//赠送
    @BindView(R.id.sales_details_category_tv)
    TextView sales_details_category_tv;//标签
    @BindView(R.id.content_container)
    ExcelPanel content_container;//详情
    @BindView(R.id.goods_ll)
    LinearLayout goods_ll;//头部

    private String allianceBusinessId = "";//商家id
    private String productId = "";//商品id
    private ShipmentAccoutBean.RecordsBean recordsBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        // If an extra is absent, getStringExtra returns null, which replaces the empty-string
        // default and is passed on to the presenter as is.
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        productId = getIntent().getStringExtra("productId");
        // Null when the launcher sent no record; setData and the header click then rely only on
        // the fetched bean.
        recordsBean = getIntent().getParcelableExtra("recordsBean");

        title_center_text.setText("销量详情");
        title_back_img.setVisibility(View.VISIBLE);

        // The adapter has to be attached before the request is made, because setData hands the
        // fetched rows straight to it.
        customAdapter = new CustomAdapter(this);
        content_container.setAdapter(customAdapter);

        // The result is delivered through handleMessage, so salesVolumeDetailsBean stays null
        // until then.
        mPresenter.getSalesVolumeDetails(Message.obtain(this, "msg"), allianceBusinessId, productId);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        goods_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 数据尚未加载完成
                if (salesVolumeDetailsBean == null) {
                    return;
                }
                // A product type of "0" opens ProductDetailsActivity; any other value, including
                // null (TextUtils.equals accepts null), opens ServiceDetailsActivity, with the
                // cumulative details' id as productId in both cases.
                if (salesVolumeDetailsBean.getCumulativeSalesDetails() != null) {
                    if (TextUtils.equals("0", salesVolumeDetailsBean.getCumulativeSalesDetails().getProductType())) {
                        startActivity(new Intent(SalesDetailsActivity.this, ProductDetailsActivity.class).putExtra("productId", salesVolumeDetailsBean.getCumulativeSalesDetails().getId()));
                    } else {
                        startActivity(new Intent(SalesDetailsActivity.this, ServiceDetailsActivity.class).putExtra("productId", salesVolumeDetailsBean.getCumulativeSalesDetails().getId()));
                    }
                } else if (salesVolumeDetailsBean.getCumulativeSalesDetails() == null && recordsBean != null) {
                    // Without cumulative details, the id comes from the Intent record and always
                    // goes to the service screen; with neither, the tap does nothing.
                    startActivity(new Intent(SalesDetailsActivity.this, ServiceDetailsActivity.class).putExtra("productId", recordsBean.getProduct_id()));
                }
            }
        });
    }

    /**
     * Assigned only in handleMessage; the header click checks it for null to ignore taps made
     * before the data arrives.
     */
    private SalesVolumeDetailsBean salesVolumeDetailsBean;

    /**
     * Runs right after handleMessage stores the bean. The Intent record wins over the bean's
     * cumulative details even when both exist; with neither, the header keeps whatever the layout
     * shows.
     */
    private void setData() {
        customAdapter.setAllData(null, null, salesVolumeDetailsBean.getDetails());
        if (recordsBean != null) {
            Glide.with(this)
                    .load(recordsBean.getCover_img())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.img_zhanwei)
                            .error(R.mipmap.img_zhanwei))
                    .into(sales_details_img_iv);
            // Concatenating with "" turns a null field into the text "null" instead of throwing;
            // the same applies to the three lines that follow.
            sales_details_title_tv.setText("" + recordsBean.getProduct_name());
            sales_details_sale_number_tv.setText("" + recordsBean.getSale_count());
            sales_details_vip_number_tv.setText("其中" + recordsBean.getGive_count() + "是赠送给会员");
            sales_details_category_tv.setText("分类:" + recordsBean.getTags());
        } else if (salesVolumeDetailsBean.getCumulativeSalesDetails() != null) {
            Glide.with(this)
                    .load(salesVolumeDetailsBean.getCumulativeSalesDetails().getCoverImg())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.img_zhanwei)
                            .error(R.mipmap.img_zhanwei))
                    .into(sales_details_img_iv);
            sales_details_title_tv.setText(salesVolumeDetailsBean.getCumulativeSalesDetails().getName());
            sales_details_sale_number_tv.setText(salesVolumeDetailsBean.getCumulativeSalesDetails().getCumulative());
            sales_details_vip_number_tv.setText("其中" + salesVolumeDetailsBean.getCumulativeSalesDetails().getCumulativeNumber() + "是赠送给会员");
            sales_details_category_tv.setText("分类:" + salesVolumeDetailsBean.getCumulativeSalesDetails().getCategory());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only code 0 is handled; any other code is ignored, and the bean is replaced each time a
        // code-0 message arrives.
        if (message.what == 0) {
            salesVolumeDetailsBean = (SalesVolumeDetailsBean) message.obj;
            setData();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back_img) {
            finish();
        }
    }

    @Override
    public SalesDetailsPresenter obtainPresenter() {
        return new SalesDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
