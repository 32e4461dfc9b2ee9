/*
 * Binds the views of the franchisee order payment screen into the fields of
 * FranchiseeOrderPayActivity and clears them again. The constructor looks up each view by id under
 * a source view and stores it in the matching field of the target activity. unbind() runs once
 * after that: it sets every one of those fields back to null and rejects a second call. No click
 * listeners are attached here, so the activity has to wire up its own listeners after binding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

/**
 * Holds the activity whose fields were filled. It is nulled by unbind(), which marks the binding
 * as spent.
 */
public class FranchiseeOrderPayActivity_ViewBinding implements Unbinder {
    private FranchiseeOrderPayActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    public FranchiseeOrderPayActivity_ViewBinding(FranchiseeOrderPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws at once if the id is missing under source or the view has a different
     * type. A layout change therefore fails here, at bind time, instead of surfacing later as a
     * null field.
     */
    public FranchiseeOrderPayActivity_ViewBinding(FranchiseeOrderPayActivity target, View source) {
        this.target = target;

        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.franchisee_order_pay_price_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_price_tv, "field 'franchisee_order_pay_price_tv'", TextView.class);
        target.franchisee_order_pay_pay_type_rg = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_pay_type_rg, "field 'franchisee_order_pay_pay_type_rg'", RadioGroup.class);
        target.franchisee_order_pay_balance_rb = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_balance_rb, "field 'franchisee_order_pay_balance_rb'", RadioButton.class);
        target.franchisee_order_pay_bank_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_bank_rl, "field 'franchisee_order_pay_bank_rl'", RelativeLayout.class);
        target.franchisee_order_pay_bank_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_bank_tv, "field 'franchisee_order_pay_bank_tv'", TextView.class);
        target.franchisee_order_pay_bank_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_bank_number_tv, "field 'franchisee_order_pay_bank_number_tv'", TextView.class);
        target.franchisee_order_pay_bank_user_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_bank_user_tv, "field 'franchisee_order_pay_bank_user_tv'", TextView.class);
        target.franchisee_order_pay_instructions_web = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_instructions_web, "field 'franchisee_order_pay_instructions_web'", WebView.class);

        target.franchisee_order_pay_confirm_rl = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_confirm_rl, "field 'franchisee_order_pay_confirm_rl'", RelativeLayout.class);
        target.franchisee_order_pay_confirm_price_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_confirm_price_tv, "field 'franchisee_order_pay_confirm_price_tv'", TextView.class);
        target.franchisee_order_pay_balance_recharge_tv = Utils.findRequiredViewAsType(source, R.id.franchisee_order_pay_balance_recharge_tv, "field 'franchisee_order_pay_balance_recharge_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field. The check then makes a second
        // unbind() throw instead of running against a null target.
        FranchiseeOrderPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity stops referencing views after unbinding. Code
        // that touches these fields after this point gets a NullPointerException.
        target.title_center_text = null;
        target.title_back_img = null;
        target.franchisee_order_pay_price_tv = null;
        target.franchisee_order_pay_pay_type_rg = null;
        target.franchisee_order_pay_balance_rb = null;
        target.franchisee_order_pay_bank_rl = null;
        target.franchisee_order_pay_bank_tv = null;
        target.franchisee_order_pay_bank_number_tv = null;
        target.franchisee_order_pay_bank_user_tv = null;
        target.franchisee_order_pay_instructions_web = null;

        target.franchisee_order_pay_confirm_rl = null;
        target.franchisee_order_pay_confirm_price_tv = null;
        target.franchisee_order_pay_balance_recharge_tv = null;

    }
}
