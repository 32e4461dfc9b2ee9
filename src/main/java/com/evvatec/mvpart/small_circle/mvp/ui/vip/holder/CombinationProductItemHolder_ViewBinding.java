/*
 * Finds the six views of a CombinationProductItemHolder in the row view by id, checks each one's
 * type, and stores them in the holder's bound fields. unbind clears those fields and the stored
 * target.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class CombinationProductItemHolder_ViewBinding implements Unbinder {
    private CombinationProductItemHolder target;

    public CombinationProductItemHolder_ViewBinding(CombinationProductItemHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent from the inflated layout or the view has a
        // different class. The layout must therefore contain all six ids with these widget types,
        // including the custom RoundAngleImageView.
        target.item_combination_product_iv = Utils.findRequiredViewAsType(source, R.id.item_combination_product_iv, "field 'item_combination_product_iv'", RoundAngleImageView.class);
        target.item_combination_product_name_tv = Utils.findRequiredViewAsType(source, R.id.item_combination_product_name_tv, "field 'item_combination_product_name_tv'", TextView.class);
        target.item_combination_product_specification_ll = Utils.findRequiredViewAsType(source, R.id.item_combination_product_specification_ll, "field 'item_combination_product_specification_ll'", LinearLayout.class);
        target.item_combination_product_specification_tv = Utils.findRequiredViewAsType(source, R.id.item_combination_product_specification_tv, "field 'item_combination_product_specification_tv'", TextView.class);
        target.item_combination_product_price_tv = Utils.findRequiredViewAsType(source, R.id.item_combination_product_price_tv, "field 'item_combination_product_price_tv'", TextView.class);
        target.item_combination_product_num_tv = Utils.findRequiredViewAsType(source, R.id.item_combination_product_num_tv, "field 'item_combination_product_num_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so unbind works only
        // once: a second call finds null and throws IllegalStateException.
        CombinationProductItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the holder's references to the row views.
        target.item_combination_product_iv = null;
        target.item_combination_product_name_tv = null;
        target.item_combination_product_specification_ll = null;
        target.item_combination_product_specification_tv = null;
        target.item_combination_product_price_tv = null;
        target.item_combination_product_num_tv = null;
    }
}
