/*
 * Binds one recommended product: its cover image via Glide with center-crop, its name, and its
 * regular and VIP prices picked from its price list. Each price passes through
 * StringUtils.floadFormatStrTwoPoint before display. The views come from
 * RecommendedProductItemHolder_ViewBinding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DataBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class RecommendedProductItemHolder extends BaseHolder<DataBean.Recommend> {
    @BindView(R.id.item_recommended_product_iv)
    RoundAngleImageView item_recommended_product_iv;
    @BindView(R.id.item_recommended_product_name_tv)
    TextView item_recommended_product_name_tv;
    @BindView(R.id.item_recommended_product_price_tv)
    TextView item_recommended_product_price_tv;
    @BindView(R.id.item_recommended_product_vip_price_tv)
    TextView item_recommended_product_vip_price_tv;
    private Context mContext;

    public RecommendedProductItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(DataBean.Recommend data, int position) {
        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().centerCrop()).into(item_recommended_product_iv);
        item_recommended_product_name_tv.setText(data.getName());
        // Both price views start empty, so a null price list leaves them blank.
        item_recommended_product_price_tv.setText("");
        item_recommended_product_vip_price_tv.setText("");
        // Resetting before the loop also matters for recycled rows: without it, a product with no
        // matching price entry would show the previous product's values.
        if (data.getProductPrices() != null) {
            for (int i = 0; i < data.getProductPrices().size(); i++) {
                // Type "1" fills the VIP view from the product's getVipPrice(), not from this
                // entry, and type "0" fills the regular view from this entry's price. Other types
                // are ignored, and a later entry of the same type overwrites an earlier one.
                if (data.getProductPrices().get(i).getType().equals("1")) {
                    item_recommended_product_vip_price_tv.setText(StringUtils.floadFormatStrTwoPoint(data.getVipPrice()));
                } else if (data.getProductPrices().get(i).getType().equals("0")) {
                    item_recommended_product_price_tv.setText(StringUtils.floadFormatStrTwoPoint(data.getProductPrices().get(i).getPrice()));
                }
            }
        }
    }
}
