/*
 * Attaches an OrderItemHolder to its layout: the constructor finds the four views by id in the row
 * view and stores them in the holder's fields, and unbind clears them again. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws if the id is absent or the view has another
 * type, so the layout must contain all four.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class OrderItemHolder_ViewBinding implements Unbinder {
    private OrderItemHolder target;

    public OrderItemHolder_ViewBinding(OrderItemHolder target, View source) {
        this.target = target;

        target.item_order_iv = Utils.findRequiredViewAsType(source, R.id.item_order_iv, "field 'item_order_iv'", RoundAngleImageView.class);
        target.item_order_status_tv = Utils.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'item_order_status_tv'", TextView.class);
        target.item_order_time_tv = Utils.findRequiredViewAsType(source, R.id.item_order_time_tv, "field 'item_order_time_tv'", TextView.class);
        target.item_order_number_tv = Utils.findRequiredViewAsType(source, R.id.item_order_number_tv, "field 'item_order_number_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderItemHolder target = this.target;
        // Reading target into a local and nulling the field before clearing the views means a
        // second unbind call finds null here and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_order_iv = null;
        target.item_order_status_tv = null;
        target.item_order_time_tv = null;
        target.item_order_number_tv = null;
    }
}
