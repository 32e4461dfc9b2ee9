/*
 * Binds GiveCoinPhoneActivity's four views and routes clicks on its back image and complete button
 * to onViewClicked. The constructor finds each view by id, fills the matching field, and keeps the
 * two clickable views so their listeners can be removed later. unbind() runs once: it nulls the
 * activity's fields, then detaches both listeners and drops the stored views.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class GiveCoinPhoneActivity_ViewBinding implements Unbinder {
    private GiveCoinPhoneActivity target;

    /**
     * Kept only so unbind can clear the listeners; the activity never sees these.
     */
    private View view2131362632;
    private View view2131364297;

    public GiveCoinPhoneActivity_ViewBinding(GiveCoinPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below call onViewClicked on it.
     */
    public GiveCoinPhoneActivity_ViewBinding(final GiveCoinPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view first as a plain View and casts it separately. This lets the same lookup
        // serve both the field and the click listener, and the error text names both.
        view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
        target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
        view2131364297 = view;
        // The debouncing listener drops repeat clicks that arrive too quickly after one that was
        // just handled, so a double tap does not trigger two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.giveCoinPhoneEdt = Utils.findRequiredViewAsType(source, R.id.give_coin_phone_edt, "field 'giveCoinPhoneEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.give_coin_complete_btn, "field 'giveCoinCompleteBtn' and method 'onViewClicked'");
        target.giveCoinCompleteBtn = Utils.castView(view, R.id.give_coin_complete_btn, "field 'giveCoinCompleteBtn'", Button.class);
        view2131362632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GiveCoinPhoneActivity target = this.target;
        // A second unbind throws, which also prevents calling setOnClickListener on the
        // already-nulled stored views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackImg = null;
        target.titleCenterText = null;
        target.giveCoinPhoneEdt = null;
        target.giveCoinCompleteBtn = null;

        // Removes the listeners so the views no longer hold the anonymous classes, and through
        // them the activity.
        view2131364297.setOnClickListener(null);
        view2131364297 = null;
        view2131362632.setOnClickListener(null);
        view2131362632 = null;
    }
}
