/*
 * Fills each view field of RecommendedFranchiseeDetailsActivity by looking up its id in a source
 * view, and clears those fields again in unbind. The one-argument constructor uses the activity
 * window's decor view as the source. The error text passed with each id names the field, so a
 * missing view or a view of the wrong type is reported against that field.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendedFranchiseeDetailsActivity_ViewBinding implements Unbinder {
    private RecommendedFranchiseeDetailsActivity target;

    public RecommendedFranchiseeDetailsActivity_ViewBinding(RecommendedFranchiseeDetailsActivity target) {
        // Using the decor view lets every id in the activity's content layout be found, as well as
        // ids in the title bar.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendedFranchiseeDetailsActivity_ViewBinding(RecommendedFranchiseeDetailsActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given class, so a layout without one of
        // these ids fails here rather than later with a null field.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        target.recommended_franchisee_details_money_tv = Utils.findRequiredViewAsType(source, R.id.recommended_franchisee_details_money_tv, "field 'recommended_franchisee_details_money_tv'", TextView.class);
        target.recommended_franchisee_details_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_franchisee_details_number_tv, "field 'recommended_franchisee_details_number_tv'", TextView.class);
        target.recommended_franchisee_details_srl = Utils.findRequiredViewAsType(source, R.id.recommended_franchisee_details_srl, "field 'recommended_franchisee_details_srl'", SmartRefreshLayout.class);
        target.recommended_franchisee_details_rv = Utils.findRequiredViewAsType(source, R.id.recommended_franchisee_details_rv, "field 'recommended_franchisee_details_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendedFranchiseeDetailsActivity target = this.target;
        // target is cleared before the fields, so a second call to unbind throws here instead of
        // working on an activity that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are set to null so the activity no longer holds references to its views after
        // unbinding.
        target.title_back_img = null;
        target.title_center_text = null;
        target.title_right_text = null;
        target.recommended_franchisee_details_money_tv = null;
        target.recommended_franchisee_details_number_tv = null;
        target.recommended_franchisee_details_srl = null;
        target.recommended_franchisee_details_rv = null;
    }
}
