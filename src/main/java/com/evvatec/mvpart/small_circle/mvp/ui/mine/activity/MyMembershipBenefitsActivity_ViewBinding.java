/*
 * Binds the membership benefits screen's back image, title text and right-hand title text to the
 * activity's fields, and nulls them in unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyMembershipBenefitsActivity_ViewBinding implements Unbinder {
    private MyMembershipBenefitsActivity target;

    public MyMembershipBenefitsActivity_ViewBinding(MyMembershipBenefitsActivity target) {
        // With no explicit source, views are searched for under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyMembershipBenefitsActivity_ViewBinding(MyMembershipBenefitsActivity target, View source) {
        this.target = target;

        // A missing or mistyped view makes construction throw, and the message names the field.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMembershipBenefitsActivity target = this.target;
        // unbind works only once: target is cleared before the fields, so a second call finds null
        // and throws instead of touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_back_img = null;
        target.title_center_text = null;
        target.title_right_text = null;
    }
}
