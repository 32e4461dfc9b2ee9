/*
 * Connects each view field of FranchiseeInformationActivity to the view with the matching id, and
 * clears them again through ButterKnife's Unbinder interface. The constructor fills the title bar,
 * the tips banner, the edit boxes for store and owner details, the clickable rows for business
 * hours, delivery time and city, and the next button. unbind nulls each of the same fields and
 * drops the target, so it can run only once.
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

public class FranchiseeInformationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between the constructor and unbind; a null value means the bindings are
     * already cleared.
     */
    private FranchiseeInformationActivity target;

    public FranchiseeInformationActivity_ViewBinding(FranchiseeInformationActivity target) {
        // This form looks up views under the activity window's decor view, so it must be called
        // after the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below fails with an error naming the field if its id is missing or the view has
     * a different type. When the constructor returns, all the listed fields are set.
     */
    public FranchiseeInformationActivity_ViewBinding(FranchiseeInformationActivity target, View source) {
        this.target = target;

        // These two title ids are the same ones EvaluationSupervisionActivity_ViewBinding binds
        // for that screen's back icon and title.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        // The tips banner is bound both as its RelativeLayout container and as its TextView, so
        // the activity can reach the container and the text separately.
        target.franchisee_information_tips_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_information_tips_rl, "field 'franchisee_information_tips_rl'", RelativeLayout.class);
        target.franchisee_information_tips_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_information_tips_tv, "field 'franchisee_information_tips_tv'", TextView.class);
        target.franchisee_information_store_name_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_store_name_edt, "field 'franchisee_information_store_name_edt'", EditText.class);
        target.franchisee_information_user_name_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_user_name_edt, "field 'franchisee_information_user_name_edt'", EditText.class);
        target.franchisee_information_id_card_edt = Utils.findRequiredViewAsType(source, R.id.franchisee_information_id_card_edt, "field 'franchisee_information_id_card_edt'", EditText.class);
        // Business hours, delivery time and city are each bound as a LinearLayout row plus a
        // TextView inside it; the rows are bound separately from the EditText fields.
        target.franchisee_information_business_hours_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_information_business_hours_ll, "field 'franchisee_information_business_hours_ll'", LinearLayout.class);
        target.franchisee_information_business_hours_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_information_business_hours_tv, "field 'franchisee_information_business_hours_tv'", TextView.class);
        target.franchisee_information_delivery_time_ll = Utils.findRequiredViewAsType(source, R.id.franchisee_information_delivery_time_ll, "field 'franchisee_information_delivery_time_ll'", LinearLayout.class);
        target.franchisee_information_delivery_time_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_information_delivery_time_tv, "field 'franchisee_information_delivery_time_tv'", TextView.class);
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
        FranchiseeInformationActivity target = this.target;
        // A repeated unbind call throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so no later call can reach the activity through this
        // object.
        this.target = null;

        // Every field set in the constructor is nulled here, which lets the activity's views be
        // released even if the activity object itself is still held.
        target.title_back_img = null;
        target.title_center_text = null;
        target.franchisee_information_tips_rl = null;
        target.franchisee_information_tips_tv = null;
        target.franchisee_information_store_name_edt = null;
        target.franchisee_information_user_name_edt = null;
        target.franchisee_information_id_card_edt = null;
        target.franchisee_information_business_hours_ll = null;
        target.franchisee_information_business_hours_tv = null;
        target.franchisee_information_delivery_time_ll = null;
        target.franchisee_information_delivery_time_tv = null;
        target.franchisee_information_store_phone_edt = null;
        target.franchisee_information_city_tv = null;
        target.franchisee_information_address_edt = null;
        target.franchisee_information_invitation_code_edt = null;
        target.franchisee_information_introduction_edt = null;
        target.franchisee_information_next_btn = null;
        target.franchisee_information_city_ll = null;
    }
}
