/*
 * Binds DetailScreeningActivity's eight view fields to views under a given root and clears them
 * again. The one-argument constructor takes the activity window's decor view as the root and hands
 * off to the two-argument constructor, which looks up each id and casts the view to the field's
 * type. unbind nulls the same eight fields. The set assigned in the constructor and the set
 * cleared in unbind must be kept in step whenever a field is added or removed.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.LineBreakLayout;

public class DetailScreeningActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private DetailScreeningActivity target;

    public DetailScreeningActivity_ViewBinding(DetailScreeningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailScreeningActivity_ViewBinding(DetailScreeningActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent from
        // source or the view has another type. A layout missing any of these views therefore
        // cannot be bound.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.detail_screening_order_number_edt = Utils.findRequiredViewAsType(source, R.id.detail_screening_order_number_edt, "field 'detail_screening_order_number_edt'", EditText.class);
        target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
        target.detail_screening_ok_tv = Utils.findRequiredViewAsType(source, R.id.detail_screening_ok_tv, "field 'detail_screening_ok_tv'", TextView.class);
        target.detail_screening_reset_tv = Utils.findRequiredViewAsType(source, R.id.detail_screening_reset_tv, "field 'detail_screening_reset_tv'", TextView.class);
        target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
        target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailScreeningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_back_img = null;
        target.title_center_text = null;
        target.detail_screening_order_number_edt = null;
        target.lineBreakLayout = null;
        target.detail_screening_ok_tv = null;
        target.detail_screening_reset_tv = null;
        target.start_time_tv = null;
        target.end_time_tv = null;
    }
}
