/*
 * Attaches a RecommendedProductItemHolder to its row layout: the constructor finds the rounded
 * cover image and the name, price and VIP price text views by id and stores them in the holder,
 * and unbind sets all four back to null. findRequiredViewAsType throws if an id is missing or the
 * view is not of the requested class, so either all of the holder's fields are set or construction
 * fails.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class RecommendedProductItemHolder_ViewBinding implements Unbinder {
    private RecommendedProductItemHolder target;

    public RecommendedProductItemHolder_ViewBinding(RecommendedProductItemHolder target, View source) {
        this.target = target;

        target.item_recommended_product_iv = Utils.findRequiredViewAsType(source, R.id.item_recommended_product_iv, "field 'item_recommended_product_iv'", RoundAngleImageView.class);
        target.item_recommended_product_name_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_product_name_tv, "field 'item_recommended_product_name_tv'", TextView.class);
        target.item_recommended_product_price_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_product_price_tv, "field 'item_recommended_product_price_tv'", TextView.class);
        target.item_recommended_product_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_product_vip_price_tv, "field 'item_recommended_product_vip_price_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendedProductItemHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_recommended_product_iv = null;
        target.item_recommended_product_name_tv = null;
        target.item_recommended_product_price_tv = null;
        target.item_recommended_product_vip_price_tv = null;
    }
}
