/*
 * Fills one grid cell of a product list from a ProductBean: cover image, name, monthly sales,
 * comment count, grade, VIP price and price. The views come from the bound fields below. setData
 * only writes values into them, so each call overwrites everything a recycled cell showed before.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class ClassifiedGoodsGridItemHolder extends BaseHolder<ProductBean> {

    @BindView(R.id.item_classified_goods_grid_iv)
    RoundAngleImageView item_classified_goods_grid_iv;
    @BindView(R.id.item_classified_goods_grid_name_tv)
    TextView item_classified_goods_grid_name_tv;
    @BindView(R.id.item_classified_goods_grid_vip_price_tv)
    TextView item_classified_goods_grid_vip_price_tv;
    @BindView(R.id.item_classified_goods_grid_price_tv)
    TextView item_classified_goods_grid_price_tv;
    @BindView(R.id.item_classified_goods_grid_sales_tv)
    TextView item_classified_goods_grid_sales_tv;
    @BindView(R.id.item_classified_goods_grid_evaluation_tv)
    TextView item_classified_goods_grid_evaluation_tv;
    @BindView(R.id.item_classified_goods_grid_score_tv)
    TextView item_classified_goods_grid_score_tv;
    /**
     * Context used for Glide.with, held for the holder's lifetime.
     */
    private Context mContext;

    public ClassifiedGoodsGridItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(ProductBean data, int position) {
        // centerCrop scales the cover to fill the image view and trims the overflow. No
        // placeholder or error drawable is given for this load.
        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().centerCrop()).into(item_classified_goods_grid_iv);
        item_classified_goods_grid_name_tv.setText(data.getName());
        // Sales gets a fixed label prefix and the comment count a fixed suffix; a count of 12
        // becomes "12条评价".
        item_classified_goods_grid_sales_tv.setText("月销:" + data.getSalesVolume());
        item_classified_goods_grid_evaluation_tv.setText(data.getNumberComments() + "条评价");
        item_classified_goods_grid_score_tv.setText(data.getGrade());
        // Both prices are shown exactly as the bean returns them, with no symbol or number
        // formatting added here.
        item_classified_goods_grid_vip_price_tv.setText(data.getVipPrice());
        item_classified_goods_grid_price_tv.setText(data.getPrice());
    }
}
