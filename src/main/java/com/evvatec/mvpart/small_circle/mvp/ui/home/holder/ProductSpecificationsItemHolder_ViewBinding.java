/*
 * Attaches a ProductSpecificationsItemHolder to its layout by looking up the title TextView and
 * the values RecyclerView by id, and unbind nulls them both. A missing or wrongly typed view makes
 * findRequiredViewAsType throw when the binding is built.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ProductSpecificationsItemHolder_ViewBinding implements Unbinder {
    private ProductSpecificationsItemHolder target;

    public ProductSpecificationsItemHolder_ViewBinding(ProductSpecificationsItemHolder target, View source) {
        this.target = target;

        target.item_product_specifications_tv = Utils.findRequiredViewAsType(source, R.id.item_product_specifications_tv, "field 'item_product_specifications_tv'", TextView.class);
        target.item_product_specifications_rv = Utils.findRequiredViewAsType(source, R.id.item_product_specifications_rv, "field 'item_product_specifications_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductSpecificationsItemHolder target = this.target;
        // Nulling target before the views means a repeated unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_product_specifications_tv = null;
        target.item_product_specifications_rv = null;
    }
}
