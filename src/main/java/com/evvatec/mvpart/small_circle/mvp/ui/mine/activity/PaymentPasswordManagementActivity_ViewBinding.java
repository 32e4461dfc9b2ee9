/*
 * Binds six view fields of PaymentPasswordManagementActivity by resource id and nulls them in
 * unbind. findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout
 * must contain all six.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class PaymentPasswordManagementActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a later unbind finds null and throws.
     */
    private PaymentPasswordManagementActivity target;

    public PaymentPasswordManagementActivity_ViewBinding(PaymentPasswordManagementActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentPasswordManagementActivity_ViewBinding(PaymentPasswordManagementActivity target, View source) {
        this.target = target;

        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.payment_password_management_phone_tv = Utils.findRequiredViewAsType(source, R.id.payment_password_management_phone_tv, "field 'payment_password_management_phone_tv'", TextView.class);
        target.payment_password_management_code_edt = Utils.findRequiredViewAsType(source, R.id.payment_password_management_code_edt, "field 'payment_password_management_code_edt'", EditText.class);
        target.payment_password_management_code_tv = Utils.findRequiredViewAsType(source, R.id.payment_password_management_code_tv, "field 'payment_password_management_code_tv'", TextView.class);
        target.payment_password_management_next_tv = Utils.findRequiredViewAsType(source, R.id.payment_password_management_next_tv, "field 'payment_password_management_next_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentPasswordManagementActivity target = this.target;
        // Guards against releasing the same bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views once the bindings are released.
        target.title_back_img = null;
        target.title_center_text = null;
        target.payment_password_management_phone_tv = null;
        target.payment_password_management_code_edt = null;
        target.payment_password_management_code_tv = null;
        target.payment_password_management_next_tv = null;
    }
}
