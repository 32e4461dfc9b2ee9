/*
 * Binds AutoRenewalActivity's fields to views found under a root view and routes clicks on five of
 * them to onViewClicked; unbind undoes all of this. The one-argument constructor uses the
 * activity's decor view as the root. Each clickable view is also kept in a private field so unbind
 * can remove its listener. unbind works once, and a second call throws IllegalStateException.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class AutoRenewalActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings have already been released.
     */
    private AutoRenewalActivity target;

    /**
     * These five fields hold the views that carry click listeners, kept only so unbind can detach
     * them.
     */
    private View view7f0a09c9;
    private View view7f0a00d3;
    private View view7f0a00d0;
    private View view7f0a00cf;
    private View view7f0a00d5;

    @UiThread
    public AutoRenewalActivity_ViewBinding(AutoRenewalActivity target) {
        // Delegates with the decor view as the root, so every id is searched for in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoRenewalActivity_ViewBinding(final AutoRenewalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with a message naming the field and
        // method; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
        target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
        view7f0a09c9 = view;
        // DebouncingOnClickListener filters rapid repeated clicks, then passes the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and type-checked in a single call.
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleShoppingCartNumTv = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_num_tv, "field 'titleShoppingCartNumTv'", TextView.class);
        target.titleShoppingCartPointRl = Utils.findRequiredViewAsType(source, R.id.title_shopping_cart_point_rl, "field 'titleShoppingCartPointRl'", RelativeLayout.class);
        target.titleRight2Im = Utils.findRequiredViewAsType(source, R.id.title_right2_im, "field 'titleRight2Im'", ImageView.class);
        target.titleBgLl = Utils.findRequiredViewAsType(source, R.id.title_bg_ll, "field 'titleBgLl'", LinearLayout.class);
        target.autoPayShop = Utils.findRequiredViewAsType(source, R.id.auto_pay_shop, "field 'autoPayShop'", TextView.class);
        target.autoPayScene = Utils.findRequiredViewAsType(source, R.id.auto_pay_scene, "field 'autoPayScene'", TextView.class);
        target.autoPayTypeName = Utils.findRequiredViewAsType(source, R.id.auto_pay_type_name, "field 'autoPayTypeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.auto_pay_type, "field 'autoPayType' and method 'onViewClicked'");
        target.autoPayType = Utils.castView(view, R.id.auto_pay_type, "field 'autoPayType'", RelativeLayout.class);
        view7f0a00d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_pay_comfirm, "field 'autoPayComfirm' and method 'onViewClicked'");
        target.autoPayComfirm = Utils.castView(view, R.id.auto_pay_comfirm, "field 'autoPayComfirm'", TextView.class);
        view7f0a00d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_pay_cancle, "field 'autoPayCancle' and method 'onViewClicked'");
        target.autoPayCancle = Utils.castView(view, R.id.auto_pay_cancle, "field 'autoPayCancle'", TextView.class);
        view7f0a00cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox only needs a field, because onViewClicked reads its checked state when
        // confirm is tapped.
        target.autoPayUserAgreementCb = Utils.findRequiredViewAsType(source, R.id.auto_pay_user_agreement_cb, "field 'autoPayUserAgreementCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.auto_pay_user_agreement, "field 'autoPayUserAgreement' and method 'onViewClicked'");
        target.autoPayUserAgreement = Utils.castView(view, R.id.auto_pay_user_agreement, "field 'autoPayUserAgreement'", TextView.class);
        view7f0a00d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.autoPayUserAgreementLl = Utils.findRequiredViewAsType(source, R.id.auto_pay_user_agreement_ll, "field 'autoPayUserAgreementLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AutoRenewalActivity target = this.target;
        // Guards against a second unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null so the activity keeps no view references after unbind; code
        // that reads them later gets null.
        target.titleBackImg = null;
        target.titleCenterText = null;
        target.titleShoppingCartNumTv = null;
        target.titleShoppingCartPointRl = null;
        target.titleRight2Im = null;
        target.titleBgLl = null;
        target.autoPayShop = null;
        target.autoPayScene = null;
        target.autoPayTypeName = null;
        target.autoPayType = null;
        target.autoPayComfirm = null;
        target.autoPayCancle = null;
        target.autoPayUserAgreementCb = null;
        target.autoPayUserAgreement = null;
        target.autoPayUserAgreementLl = null;

        // Removing each listener stops that view from calling back into the activity once the
        // bindings are released.
        view7f0a09c9.setOnClickListener(null);
        view7f0a09c9 = null;
        view7f0a00d3.setOnClickListener(null);
        view7f0a00d3 = null;
        view7f0a00d0.setOnClickListener(null);
        view7f0a00d0 = null;
        view7f0a00cf.setOnClickListener(null);
        view7f0a00cf = null;
        view7f0a00d5.setOnClickListener(null);
        view7f0a00d5 = null;
    }
}
