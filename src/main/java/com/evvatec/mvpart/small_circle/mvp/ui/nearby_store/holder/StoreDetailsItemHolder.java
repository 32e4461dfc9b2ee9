/*
 * Shows one product of a store as just its cover image, loaded by Glide into a
 * RoundAngleImageView, with img_zhanwei shown while it loads. The Context from the adapter is what
 * Glide is started with.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.holder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class StoreDetailsItemHolder extends BaseHolder<ProductBean> {

    @BindView(R.id.item_store_details_iv)
    RoundAngleImageView item_store_details_iv;
    private Context mContext;

    public StoreDetailsItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(ProductBean data, int position) {

        // No other ProductBean field is shown, and no error image is set.
        Glide.with(mContext)
                .load(data.getCoverImg())
                .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei))
                .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei))
                .into(item_store_details_iv);
    }
}
