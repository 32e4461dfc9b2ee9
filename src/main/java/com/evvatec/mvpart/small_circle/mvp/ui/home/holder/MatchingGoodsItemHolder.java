/*
 * Shows one product from a ProductBean in a list row: cover image, name, normal and VIP price,
 * comment count and grade. The context given to the constructor is kept for Glide's asynchronous
 * image load into the rounded image view.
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

public class MatchingGoodsItemHolder extends BaseHolder<ProductBean> {
    @BindView(R.id.item_matching_goods_iv)
    RoundAngleImageView item_matching_goods_iv;
    @BindView(R.id.item_matching_goods_name_tv)
    TextView item_matching_goods_name_tv;
    @BindView(R.id.item_matching_goods_price_tv)
    TextView item_matching_goods_price_tv;
    @BindView(R.id.item_matching_goods_vip_price_tv)
    TextView item_matching_goods_vip_price_tv;
    @BindView(R.id.item_matching_goods_evaluation_tv)
    TextView item_matching_goods_evaluation_tv;
    @BindView(R.id.item_matching_goods_score_tv)
    TextView item_matching_goods_score_tv;
    /**
     * Context passed to Glide.with, held for the holder's whole life.
     */
    private Context mContext;

    public MatchingGoodsItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(ProductBean data, int position) {
        // The same placeholder is used while loading and when the load fails, so a bad cover URL
        // leaves the placeholder rather than an empty view.
        Glide.with(mContext).load(data.getCoverImg())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_zhanwei)
                        .error(R.mipmap.img_zhanwei)
                ).into(item_matching_goods_iv);
        item_matching_goods_name_tv.setText(data.getName());
        item_matching_goods_price_tv.setText(data.getPrice());
        item_matching_goods_vip_price_tv.setText(data.getVipPrice());
        // The comment count is followed by a fixed suffix, so a count of 12 shows as "12" followed
        // by that suffix.
        item_matching_goods_evaluation_tv.setText(data.getNumberComments() + "条评价");
        item_matching_goods_score_tv.setText(data.getGrade());
    }

}
