/*
 * Connects TransactionDetailsActivity's fourteen view fields to views found by id in its layout,
 * and later releases them. The constructor looks up each id under a root view and assigns the
 * typed result to the matching activity field. unbind sets the same fields back to null and works
 * only once per binding. A binding therefore has to be created after the activity's layout is set
 * and before any of those fields are read.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; a null value also marks that unbind
     * has already run.
     */
    private TransactionDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's view
     * tree can be found.
     */
    @UiThread
    public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequiredViewAsType call throws IllegalStateException when the id is absent or
     * the found view is not of the requested class. The quoted field description names the failing
     * field in that error, so a layout missing any one of these ids cannot be bound at all.
     */
    @UiThread
    public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
        this.target = target;

        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.transaction_details_money_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_money_tv, "field 'transaction_details_money_tv'", TextView.class);
        target.transaction_details_type_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_type_tv, "field 'transaction_details_type_tv'", TextView.class);
        target.transaction_details_time_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_time_tv, "field 'transaction_details_time_tv'", TextView.class);
        target.transaction_details_order_number_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_order_number_tv, "field 'transaction_details_order_number_tv'", TextView.class);
        target.transaction_details_pay_type_ll = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_type_ll, "field 'transaction_details_pay_type_ll'", LinearLayout.class);
        target.transaction_details_pay_type_title_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_type_title_tv, "field 'transaction_details_pay_type_title_tv'", TextView.class);
        target.transaction_details_pay_type_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_type_tv, "field 'transaction_details_pay_type_tv'", TextView.class);
        target.transaction_details_handling_fee_ll = Utils.findRequiredViewAsType(source, R.id.transaction_details_handling_fee_ll, "field 'transaction_details_handling_fee_ll'", LinearLayout.class);
        target.transaction_details_handling_fee_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_handling_fee_tv, "field 'transaction_details_handling_fee_tv'", TextView.class);
        target.transaction_details_deduction_instructions_ll = Utils.findRequiredViewAsType(source, R.id.transaction_details_deduction_instructions_ll, "field 'transaction_details_deduction_instructions_ll'", LinearLayout.class);
        target.transaction_details_deduction_instructions_name_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_deduction_instructions_name_tv, "field 'transaction_details_deduction_instructions_name_tv'", TextView.class);
        target.transaction_details_deduction_instructions_tv = Utils.findRequiredViewAsType(source, R.id.transaction_details_deduction_instructions_tv, "field 'transaction_details_deduction_instructions_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target and clears it before touching any field, so a second call finds null and
        // throws IllegalStateException instead of running the clearing again.
        TransactionDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views; any later use of these
        // fields, for example in setData after unbind, throws NullPointerException.
        target.title_back_img = null;
        target.title_center_text = null;
        target.transaction_details_money_tv = null;
        target.transaction_details_type_tv = null;
        target.transaction_details_time_tv = null;
        target.transaction_details_order_number_tv = null;
        target.transaction_details_pay_type_ll = null;
        target.transaction_details_pay_type_title_tv = null;
        target.transaction_details_pay_type_tv = null;
        target.transaction_details_handling_fee_ll = null;
        target.transaction_details_handling_fee_tv = null;
        target.transaction_details_deduction_instructions_ll = null;
        target.transaction_details_deduction_instructions_name_tv = null;
        target.transaction_details_deduction_instructions_tv = null;

    }
}
