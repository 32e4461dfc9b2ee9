/*
 * Binds five view fields of MyVipUploudActivity and routes clicks on the back image and the upload
 * button to the activity's onViewClicked. It uses DebouncingOnClickListener, which drops repeated
 * clicks arriving in quick succession. The two clickable views are also kept here so unbind can
 * remove their listeners after the activity fields are nulled.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyVipUploudActivity_ViewBinding implements Unbinder {
    private MyVipUploudActivity target;

    /**
     * Kept separately from the target's fields because the listeners must still be detached in
     * unbind after those fields are set to null.
     */
    private View titleBackImgView;
    private View myVipUploudBtnView;

    public MyVipUploudActivity_ViewBinding(MyVipUploudActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyVipUploudActivity_ViewBinding(final MyVipUploudActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are split here because the same view serves both the field
        // and the click handler.
        view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
        target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
        titleBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views share onViewClicked; the activity tells them apart by the
                // id of p0.
                target.onViewClicked(p0);
            }
        });
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.myVipUploudFailMessage = Utils.findRequiredViewAsType(source, R.id.my_vip_uploud_fail_message, "field 'myVipUploudFailMessage'", TextView.class);
        target.myVipUploudMessage = Utils.findRequiredViewAsType(source, R.id.my_vip_uploud_message, "field 'myVipUploudMessage'", WebView.class);
        view = Utils.findRequiredView(source, R.id.my_vip_uploud_btn, "field 'myVipUploudBtn' and method 'onViewClicked'");
        target.myVipUploudBtn = Utils.castView(view, R.id.my_vip_uploud_btn, "field 'myVipUploudBtn'", TextView.class);
        myVipUploudBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyVipUploudActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackImg = null;
        target.titleCenterText = null;
        target.myVipUploudFailMessage = null;
        target.myVipUploudMessage = null;
        target.myVipUploudBtn = null;

        // Removing the listeners stops the views from holding references back to the target
        // through the anonymous classes.
        titleBackImgView.setOnClickListener(null);
        titleBackImgView = null;
        myVipUploudBtnView.setOnClickListener(null);
        myVipUploudBtnView = null;
    }
}
