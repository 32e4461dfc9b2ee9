/*
 * Injects the four views that the cart fragment's @BindView fields need. The constructor looks up
 * each id in the given root view and assigns the fragment's package-private fields.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls
 * those fields and drops the fragment reference, so a second unbind throws.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
    private ShoppingCartFragment target;

    public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error text if the lookup fails.
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);

        target.shopping_cart_mi = Utils.findRequiredViewAsType(source, R.id.shopping_cart_mi, "field 'shopping_cart_mi'", MagicIndicator.class);
        target.shopping_cart_view_pager = Utils.findRequiredViewAsType(source, R.id.shopping_cart_view_pager, "field 'shopping_cart_view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShoppingCartFragment target = this.target;
        // A cleared target means unbind already ran. Repeating it is treated as an illegal state
        // rather than ignored.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped before the fields are nulled, so the binder no longer keeps the
        // fragment alive.
        this.target = null;

        target.title_center_text = null;
        target.title_right_text = null;
        target.shopping_cart_mi = null;
        target.shopping_cart_view_pager = null;
    }
}
