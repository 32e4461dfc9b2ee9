/*
 * Connects the activity's view fields to the views with matching ids and releases them again. The
 * constructor fills every field from the source view, and unbind clears them. The activity's
 * initData and listeners rely on these fields already being set.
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

public class RecommendedRegisteredDetailsActivity_ViewBinding implements Unbinder {
    private RecommendedRegisteredDetailsActivity target;

    public RecommendedRegisteredDetailsActivity_ViewBinding(RecommendedRegisteredDetailsActivity target) {
        // Without an explicit source view, lookups start from the window's decor view, so the
        // activity's content must be set before construction.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendedRegisteredDetailsActivity_ViewBinding(RecommendedRegisteredDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, rather than leaving the field null.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        target.recommended_registered_details_money_tv = Utils.findRequiredViewAsType(source, R.id.recommended_registered_details_money_tv, "field 'recommended_registered_details_money_tv'", TextView.class);
        target.recommended_registered_details_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_registered_details_number_tv, "field 'recommended_registered_details_number_tv'", TextView.class);
        target.recommended_registered_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_registered_vip_number_tv, "field 'recommended_registered_vip_number_tv'", TextView.class);
        target.recommended_registered_details_srl = Utils.findRequiredViewAsType(source, R.id.recommended_registered_details_srl, "field 'recommended_registered_details_srl'", SmartRefreshLayout.class);
        target.recommended_registered_details_rv = Utils.findRequiredViewAsType(source, R.id.recommended_registered_details_rv, "field 'recommended_registered_details_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendedRegisteredDetailsActivity target = this.target;
        // A second unbind throws, because the first call clears target; this object then no longer
        // refers to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so no view work may follow unbinding.
        target.title_back_img = null;
        target.title_center_text = null;
        target.title_right_text = null;
        target.recommended_registered_details_money_tv = null;
        target.recommended_registered_details_number_tv = null;
        target.recommended_registered_vip_number_tv = null;
        target.recommended_registered_details_srl = null;
        target.recommended_registered_details_rv = null;
    }
}
