/*
 * Fills one product list row from a ProductBean with the same seven values as the grid cell
 * holder, using its own view ids. Glide loads the cover image cropped to fill the view. The text
 * views receive the name, monthly sales, comment count, grade and both prices, replacing whatever
 * a recycled row last showed.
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

public class ClassifiedGoodsItemHolder extends BaseHolder<ProductBean> {

    @BindView(R.id.item_classified_goods_iv)
    RoundAngleImageView item_classified_goods_iv;
    @BindView(R.id.item_classified_goods_name_tv)
    TextView item_classified_goods_name_tv;
    @BindView(R.id.item_classified_goods_vip_price_tv)
    TextView item_classified_goods_vip_price_tv;
    @BindView(R.id.item_classified_goods_price_tv)
    TextView item_classified_goods_price_tv;
    @BindView(R.id.item_classified_goods_sales_volume_tv)
    TextView item_classified_goods_sales_volume_tv;
    @BindView(R.id.item_classified_goods_number_comments_tv)
    TextView item_classified_goods_number_comments_tv;
    @BindView(R.id.item_classified_goods_grade_tv)
    TextView item_classified_goods_grade_tv;
    /**
     * Context used by Glide.with to start each image load.
     */
    private Context mContext;

    public ClassifiedGoodsItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(ProductBean data, int position) {
        // The load is tied to this image view, so binding the row again starts a new load into the
        // same view.
        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().centerCrop()).into(item_classified_goods_iv);
        item_classified_goods_name_tv.setText(data.getName());
        // For a salesVolume of 30 the text is "月销:30"; on the next line, a numberComments of 5
        // shows "5条评价".
        item_classified_goods_sales_volume_tv.setText("月销:" + data.getSalesVolume());
        item_classified_goods_number_comments_tv.setText(data.getNumberComments() + "条评价");
        item_classified_goods_grade_tv.setText(data.getGrade());
        // Prices are shown exactly as the bean returns them.
        item_classified_goods_vip_price_tv.setText(data.getVipPrice());
        item_classified_goods_price_tv.setText(data.getPrice());
    }

}
