/*
 * Binds the activity's seven view fields by id, looking them up under the window's decor view or a
 * given root view. Each lookup fails when its view is missing or has another type. unbind nulls
 * all seven fields and may run only once.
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

public class RecommendedAgentDetailsActivity_ViewBinding implements Unbinder {
  private RecommendedAgentDetailsActivity target;

  /**
   * Uses the decor view as the root, so the activity's layout must already be set before this
   * runs.
   */
  public RecommendedAgentDetailsActivity_ViewBinding(RecommendedAgentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendedAgentDetailsActivity_ViewBinding(RecommendedAgentDetailsActivity target,
      View source) {
    this.target = target;

    // Each description string is used in the error raised when that view cannot be found or cast.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.recommended_agent_details_money_tv = Utils.findRequiredViewAsType(source, R.id.recommended_agent_details_money_tv, "field 'recommended_agent_details_money_tv'", TextView.class);
    target.recommended_agent_details_number_tv = Utils.findRequiredViewAsType(source, R.id.recommended_agent_details_number_tv, "field 'recommended_agent_details_number_tv'", TextView.class);
    target.recommended_agent_details_srl = Utils.findRequiredViewAsType(source, R.id.recommended_agent_details_srl, "field 'recommended_agent_details_srl'", SmartRefreshLayout.class);
    target.recommended_agent_details_rv = Utils.findRequiredViewAsType(source, R.id.recommended_agent_details_rv, "field 'recommended_agent_details_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendedAgentDetailsActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above catch repeated calls.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.recommended_agent_details_money_tv = null;
    target.recommended_agent_details_number_tv = null;
    target.recommended_agent_details_srl = null;
    target.recommended_agent_details_rv = null;
  }
}
