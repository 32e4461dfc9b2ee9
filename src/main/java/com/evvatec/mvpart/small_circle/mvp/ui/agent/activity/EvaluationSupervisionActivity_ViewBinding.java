/*
 * Connects each view field of EvaluationSupervisionActivity to the view with the matching id and
 * later clears those fields through ButterKnife's Unbinder interface. The constructor fills every
 * field from the given root view, and unbind nulls them all and drops the target, so unbind can
 * run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluationSupervisionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private EvaluationSupervisionActivity target;

    public EvaluationSupervisionActivity_ViewBinding(EvaluationSupervisionActivity target) {
        // With only the activity given, views are looked up under the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationSupervisionActivity_ViewBinding(EvaluationSupervisionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing under
        // source or the view is not of the requested type. Because of that, every field here is
        // non-null once the constructor returns.
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.evaluation_supervision_srl = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_srl, "field 'evaluation_supervision_srl'", SmartRefreshLayout.class);
        target.evaluation_supervision_manager_iv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_manager_iv, "field 'evaluation_supervision_manager_iv'", CircleImageView.class);
        target.evaluation_business_manager_name_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_business_manager_name_tv, "field 'evaluation_business_manager_name_tv'", TextView.class);
        target.evaluation_business_manager_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_business_manager_tv, "field 'evaluation_business_manager_tv'", TextView.class);
        target.evaluation_supervision_supervision_iv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_supervision_iv, "field 'evaluation_supervision_supervision_iv'", CircleImageView.class);
        target.evaluation_supervision_name_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_name_tv, "field 'evaluation_supervision_name_tv'", TextView.class);
        target.evaluation_supervision_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_tv, "field 'evaluation_supervision_tv'", TextView.class);
        target.evaluation_supervision_rv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_rv, "field 'evaluation_supervision_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EvaluationSupervisionActivity target = this.target;
        // A second unbind call ends here with an exception, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the activity is no longer held by this
        // object even while its fields are being nulled.
        this.target = null;

        target.title_back_img = null;
        target.title_center_text = null;
        target.evaluation_supervision_srl = null;
        target.evaluation_supervision_manager_iv = null;
        target.evaluation_business_manager_name_tv = null;
        target.evaluation_business_manager_tv = null;
        target.evaluation_supervision_supervision_iv = null;
        target.evaluation_supervision_name_tv = null;
        target.evaluation_supervision_tv = null;
        target.evaluation_supervision_rv = null;
    }
}
