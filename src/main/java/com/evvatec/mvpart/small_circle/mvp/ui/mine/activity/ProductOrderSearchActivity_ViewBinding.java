/*
 * Connects ProductOrderSearchActivity's five @BindView fields to the views with the same ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument one searches any given root. Utils.findRequiredViewAsType fails when a
 * view is absent or has the wrong type.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductOrderSearchActivity_ViewBinding implements Unbinder {
    private ProductOrderSearchActivity target;

    @UiThread
    public ProductOrderSearchActivity_ViewBinding(ProductOrderSearchActivity target) {
        // Binding against the decor view means the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductOrderSearchActivity_ViewBinding(ProductOrderSearchActivity target, View source) {
        this.target = target;

        target.product_order_search_type_tv = Utils.findRequiredViewAsType(source, R.id.product_order_search_type_tv, "field 'product_order_search_type_tv'", TextView.class);
        target.product_order_search_input_edt = Utils.findRequiredViewAsType(source, R.id.product_order_search_input_edt, "field 'product_order_search_input_edt'", EditText.class);
        target.product_order_search_cancel_tv = Utils.findRequiredViewAsType(source, R.id.product_order_search_cancel_tv, "field 'product_order_search_cancel_tv'", TextView.class);
        target.fragment_product_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_product_order_srl, "field 'fragment_product_order_srl'", SmartRefreshLayout.class);
        target.fragment_product_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_product_order_rv, "field 'fragment_product_order_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductOrderSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a second unbind hits the null check above and
        // throws IllegalStateException.
        this.target = null;

        // Nulling each field means any later use of a view through the activity fails with a
        // NullPointerException.
        target.product_order_search_type_tv = null;
        target.product_order_search_input_edt = null;
        target.product_order_search_cancel_tv = null;
        target.fragment_product_order_srl = null;
        target.fragment_product_order_rv = null;
    }
}
