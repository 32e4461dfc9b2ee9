/*
 * Looks up fourteen views by resource id in the supplier information activity's layout and stores
 * each in a field of that activity, then clears those fields on unbind. Construction must come
 * after the activity's layout is in place, and unbind may run only once per binding. Between the
 * two calls the activity reads the views through its own fields; afterwards those fields are null.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class SupplierInformationActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity's fields; a null value marks the bindings as
     * already cleared.
     */
    private SupplierInformationActivity target;

    public SupplierInformationActivity_ViewBinding(SupplierInformationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public SupplierInformationActivity_ViewBinding(SupplierInformationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the requested
        // class, and the quoted text names the field in that error. A layout without, say,
        // title_back_img therefore fails here at construction instead of surfacing later as a null
        // view.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.franchisee_information_tips_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_information_tips_rl, "field 'franchisee_information_tips_rl'", RelativeLayout.class);
        target.franchisee_information_tips_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_information_tips_tv, "field 'franchisee_information_tips_tv'", TextView.class);
        target.franchisee_information_store_name_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_store_name_edt, "field 'franchisee_information_store_name_edt'", EditText.class);
        target.franchisee_information_user_name_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_user_name_edt, "field 'franchisee_information_user_name_edt'", EditText.class);
        target.franchisee_information_id_card_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_id_card_edt, "field 'franchisee_information_id_card_edt'", EditText.class);
        target.franchisee_information_store_phone_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_store_phone_edt, "field 'franchisee_information_store_phone_edt'", EditText.class);
        target.franchisee_information_city_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_information_city_tv, "field 'franchisee_information_city_tv'", TextView.class);
        target.franchisee_information_address_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_address_edt, "field 'franchisee_information_address_edt'", EditText.class);
        target.franchisee_information_invitation_code_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_invitation_code_edt, "field 'franchisee_information_invitation_code_edt'", EditText.class);
        target.franchisee_information_introduction_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_introduction_edt, "field 'franchisee_information_introduction_edt'", EditText.class);
        target.franchisee_information_next_btn = Utils.findRequiredViewAsType(source, R.id.franchisee_information_next_btn, "field 'franchisee_information_next_btn'", Button.class);
        target.franchisee_information_city_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_information_city_ll, "field 'franchisee_information_city_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be reset first while the activity's view fields are still
        // cleared below through it.
        SupplierInformationActivity target = this.target;
        // A second unbind call fails loudly here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields read null, so any of its code that touches these
        // views after unbind gets a NullPointerException.
        target.title_back_img = null;
        target.title_center_text = null;
        target.franchisee_information_tips_rl = null;
        target.franchisee_information_tips_tv = null;
        target.franchisee_information_store_name_edt = null;
        target.franchisee_information_user_name_edt = null;
        target.franchisee_information_id_card_edt = null;
        target.franchisee_information_store_phone_edt = null;
        target.franchisee_information_city_tv = null;
        target.franchisee_information_address_edt = null;
        target.franchisee_information_invitation_code_edt = null;
        target.franchisee_information_introduction_edt = null;
        target.franchisee_information_next_btn = null;
        target.franchisee_information_city_ll = null;
    }
}
