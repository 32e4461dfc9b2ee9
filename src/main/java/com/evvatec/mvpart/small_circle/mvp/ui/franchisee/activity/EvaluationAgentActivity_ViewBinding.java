/*
 * Looks up EvaluationAgentActivity's eleven views by id under a root view and stores them in its
 * fields, and unbind clears those fields again. This class sets no click listeners, because the
 * activity attaches its own in initListener. The one-argument constructor uses the window's decor
 * view, so the content view must already be set.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluationAgentActivity_ViewBinding implements Unbinder {
  private EvaluationAgentActivity target;

  public EvaluationAgentActivity_ViewBinding(EvaluationAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationAgentActivity_ViewBinding(EvaluationAgentActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing or the view is not of the
    // field's type. The layout must therefore contain all eleven ids with matching view classes.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.evaluation_agent_agent_name_iv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_agent_name_iv, "field 'evaluation_agent_agent_name_iv'", CircleImageView.class);
    target.evaluation_agent_agent_name_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_agent_name_tv, "field 'evaluation_agent_agent_name_tv'", TextView.class);
    target.evaluation_agent_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_tv, "field 'evaluation_agent_tv'", TextView.class);
    target.evaluation_agent_supervision_name_iv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_supervision_name_iv, "field 'evaluation_agent_supervision_name_iv'", CircleImageView.class);
    target.evaluation_agent_supervision_name_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_supervision_name_tv, "field 'evaluation_agent_supervision_name_tv'", TextView.class);
    target.evaluation_supervision_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_supervision_tv, "field 'evaluation_supervision_tv'", TextView.class);
    target.evaluation_agent_description_web = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_description_web, "field 'evaluation_agent_description_web'", WebView.class);
    target.evaluation_agent_rv = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_rv, "field 'evaluation_agent_rv'", RecyclerView.class);
    target.evaluation_agent_srl = Utils.findRequiredViewAsType(source, R.id.evaluation_agent_srl, "field 'evaluation_agent_srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationAgentActivity target = this.target;
    // unbind works once. It clears target first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. The listeners the activity
    // set are not removed here, because this class never set them.
    target.title_back_img = null;
    target.title_center_text = null;
    target.evaluation_agent_agent_name_iv = null;
    target.evaluation_agent_agent_name_tv = null;
    target.evaluation_agent_tv = null;
    target.evaluation_agent_supervision_name_iv = null;
    target.evaluation_agent_supervision_name_tv = null;
    target.evaluation_supervision_tv = null;
    target.evaluation_agent_description_web = null;
    target.evaluation_agent_rv = null;
    target.evaluation_agent_srl = null;
  }
}
