/*
 * Shows one CumulativeSalesBean per row: a cover image loaded with Glide, plus name, cumulative
 * count, member-gift count and category text. The view fields are filled before setData runs, and
 * Glide requests start from the Context passed to the constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CumulativeSalesBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class ShippingStatisticsItemHolder extends BaseHolder<CumulativeSalesBean> {
    @BindView(R.id.item_shipping_statistics_iv)
    RoundAngleImageView item_shipping_statistics_iv;
    @BindView(R.id.item_shipping_statistics_name_tv)
    TextView item_shipping_statistics_name_tv;
    @BindView(R.id.item_shipping_statistics_number_tv)
    TextView item_shipping_statistics_number_tv;
    @BindView(R.id.item_shipping_statistics_vip_number_tv)
    TextView item_shipping_statistics_vip_number_tv;
    @BindView(R.id.item_shipping_statistics_category_tv)
    TextView item_shipping_statistics_category_tv;

    private Context mContext;

    public ShippingStatisticsItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(CumulativeSalesBean data, int position) {
        // centerCrop fills the rounded image view; img_zhanwei appears while the image loads and
        // stays if the load fails.
        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(item_shipping_statistics_iv);
        item_shipping_statistics_name_tv.setText(data.getName());
        item_shipping_statistics_number_tv.setText(data.getCumulative());
        // e.g. a getCumulativeNumber() of 5 gives "其中5是赠送给会员".
        item_shipping_statistics_vip_number_tv.setText("其中" + data.getCumulativeNumber() + "是赠送给会员");
        // The category gets the prefix "分类："; string concatenation turns a null category into
        // "null".
        item_shipping_statistics_category_tv.setText("分类：" + data.getCategory());
    }
}
