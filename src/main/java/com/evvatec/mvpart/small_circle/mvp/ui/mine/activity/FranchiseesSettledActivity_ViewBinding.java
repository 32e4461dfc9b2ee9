/*
 * Binds the nine views of the franchisee joining screen into FranchiseesSettledActivity's fields
 * and clears them again. The constructor looks up each view by id and fills the matching field.
 * unbind() reverses this once, nulling every field. No listeners are set here; the activity
 * attaches its own clicks and radio handling in initListener.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class FranchiseesSettledActivity_ViewBinding implements Unbinder {
    private FranchiseesSettledActivity target;

    /**
     * Searches the whole window through its decor view.
     */
    public FranchiseesSettledActivity_ViewBinding(FranchiseesSettledActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws at once if the id is missing or the view has the wrong type, so layout
     * mismatches surface when binding.
     */
    public FranchiseesSettledActivity_ViewBinding(FranchiseesSettledActivity target, View source) {
        this.target = target;

        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);

        target.franchisees_settled_franchisee_type_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_franchisee_type_tv, "field 'franchisees_settled_franchisee_type_tv'", TextView.class);
        target.franchisees_settled_content_web = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_content_web, "field 'franchisees_settled_content_web'", WebView.class);
        target.franchisees_settled_price_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_price_tv, "field 'franchisees_settled_price_tv'", TextView.class);
        target.franchisees_settled_buy_now_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_buy_now_tv, "field 'franchisees_settled_buy_now_tv'", TextView.class);
        target.franchisees_settled_tips_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_tips_tv, "field 'franchisees_settled_tips_tv'", TextView.class);
        target.franchisees_settled_img_iv = Utils.findRequiredViewAsType(source, R.id.franchisees_settled_img_iv, "field 'franchisees_settled_img_iv'", ImageView.class);
        // The field name differs from its id order_year_rg; renaming either one has to keep this
        // mapping intact.
        target.orderYearRg = Utils.findRequiredViewAsType(source, R.id.order_year_rg, "field 'orderYearRg'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // A second call throws, because the first one has already nulled target.
        FranchiseesSettledActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity's view fields are null, so any later use of them fails.
        target.title_center_text = null;
        target.title_back_img = null;

        target.franchisees_settled_franchisee_type_tv = null;
        target.franchisees_settled_content_web = null;
        target.franchisees_settled_price_tv = null;
        target.franchisees_settled_buy_now_tv = null;
        target.franchisees_settled_tips_tv = null;
        target.franchisees_settled_img_iv = null;
        target.orderYearRg = null;
    }
}
