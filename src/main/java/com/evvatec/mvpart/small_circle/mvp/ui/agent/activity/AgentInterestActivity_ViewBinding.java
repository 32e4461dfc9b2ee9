/*
 * Fills AgentInterestActivity's six view fields from a root view by id, and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the root. Each
 * lookup is required, so a missing id or a wrong view type fails during construction. unbind may
 * run only once, and it then nulls every field it set.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class AgentInterestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected and rejected.
   */
  private AgentInterestActivity target;

  public AgentInterestActivity_ViewBinding(AgentInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentInterestActivity_ViewBinding(AgentInterestActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.agent_interest_validity_period_tv = Utils.findRequiredViewAsType(source, R.id.agent_interest_validity_period_tv, "field 'agent_interest_validity_period_tv'", TextView.class);
    // The WebView is looked up the same way as the text fields; AgentInterestActivity later loads
    // the equity HTML into it.
    target.agent_interest_content_web = Utils.findRequiredViewAsType(source, R.id.agent_interest_content_web, "field 'agent_interest_content_web'", WebView.class);
    target.agent_interest_price_tv = Utils.findRequiredViewAsType(source, R.id.agent_interest_price_tv, "field 'agent_interest_price_tv'", TextView.class);
    target.agent_interest_buy_now_tv = Utils.findRequiredViewAsType(source, R.id.agent_interest_buy_now_tv, "field 'agent_interest_buy_now_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.agent_interest_validity_period_tv = null;
    target.agent_interest_content_web = null;
    target.agent_interest_price_tv = null;
    target.agent_interest_buy_now_tv = null;
  }
}
