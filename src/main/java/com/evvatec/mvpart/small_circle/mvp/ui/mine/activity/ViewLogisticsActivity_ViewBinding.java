/*
 * Connects ViewLogisticsActivity's five view fields to views found by id under a root view, and
 * unbind clears them again. Each lookup throws when an id is missing or has the wrong view class.
 * unbind throws IllegalStateException on a second call because target is cleared on the first one.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ViewLogisticsActivity_ViewBinding implements Unbinder {
    private ViewLogisticsActivity target;

    /**
     * Searches from the window's decor view, which covers the activity's whole view tree.
     */
    @UiThread
    public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target, View source) {
        this.target = target;

        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.view_logistics_waybillNumber_tv = Utils.findRequiredViewAsType(source, R.id.view_logistics_waybillNumber_tv, "field 'view_logistics_waybillNumber_tv'", TextView.class);
        target.view_logistics_logisticsCompany_tv = Utils.findRequiredViewAsType(source, R.id.view_logistics_logisticsCompany_tv, "field 'view_logistics_logisticsCompany_tv'", TextView.class);
        target.view_logistics_rv = Utils.findRequiredViewAsType(source, R.id.view_logistics_rv, "field 'view_logistics_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewLogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, the activity's handlers must not touch its views, or they
        // throw NullPointerException.
        target.title_center_text = null;
        target.title_back_img = null;
        target.view_logistics_waybillNumber_tv = null;
        target.view_logistics_logisticsCompany_tv = null;
        target.view_logistics_rv = null;

    }
}
