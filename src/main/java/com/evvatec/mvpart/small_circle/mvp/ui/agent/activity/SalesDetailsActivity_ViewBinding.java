/*
 * Binds SalesDetailsActivity's annotated view fields by looking up each id under a root view and
 * casting the result to the field's declared type; unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as the root, so it only finds the views
 * once the activity's layout has been set. unbind works once; a second call throws
 * IllegalStateException because the stored target has already been cleared.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class SalesDetailsActivity_ViewBinding implements Unbinder {
    private SalesDetailsActivity target;

    public SalesDetailsActivity_ViewBinding(SalesDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SalesDetailsActivity_ViewBinding(SalesDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field in its message, when the id is
        // missing from the root or the view is not of the expected type.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.sales_details_img_iv = Utils.findRequiredViewAsType(source, R.id.sales_details_img_iv, "field 'sales_details_img_iv'", RoundAngleImageView.class);
        target.sales_details_title_tv = Utils.findRequiredViewAsType(source, R.id.sales_details_title_tv, "field 'sales_details_title_tv'", TextView.class);
        target.sales_details_sale_number_tv = Utils.findRequiredViewAsType(source, R.id.sales_details_sale_number_tv, "field 'sales_details_sale_number_tv'", TextView.class);
        target.sales_details_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.sales_details_vip_number_tv, "field 'sales_details_vip_number_tv'", TextView.class);
        target.sales_details_category_tv = Utils.findRequiredViewAsType(source, R.id.sales_details_category_tv, "field 'sales_details_category_tv'", TextView.class);
        target.content_container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content_container'", ExcelPanel.class);
        target.goods_ll = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goods_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SalesDetailsActivity target = this.target;
        // A second unbind lands here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the activity is no longer held by this binder.
        this.target = null;

        // Nulling each field drops the activity's references to its views; any use of them after
        // unbind gets null.
        target.title_back_img = null;
        target.title_center_text = null;
        target.sales_details_img_iv = null;
        target.sales_details_title_tv = null;
        target.sales_details_sale_number_tv = null;
        target.sales_details_vip_number_tv = null;
        target.sales_details_category_tv = null;
        target.content_container = null;
        target.goods_ll = null;
    }
}
