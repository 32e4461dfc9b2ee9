/*
 * Fills a small row for a matching product with only its cover image and VIP price. It takes items
 * of the nested ProductData.Data.MatchProduct type, and keeps the constructor's context for Glide.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class MatchingProductItemHolder extends BaseHolder<ProductData.Data.MatchProduct> {
    @BindView(R.id.item_matching_product_iv)
    RoundAngleImageView item_matching_product_iv;
    @BindView(R.id.item_matching_product_vip_price)
    TextView item_matching_product_vip_price;
    /**
     * Context used only for Glide.with.
     */
    private Context mContext;

    public MatchingProductItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(ProductData.Data.MatchProduct data, int position) {
        // Only centerCrop is applied, with no placeholder or error image, unlike the other product
        // holders here.
        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().centerCrop()).into(item_matching_product_iv);
        item_matching_product_vip_price.setText(data.getVipPrice());
    }

}
