/*
 * Binds the four views ManageAgentActivity uses by finding each by id under a root view and
 * writing it into the activity's fields, and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as that root.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ManageAgentActivity_ViewBinding implements Unbinder {
  private ManageAgentActivity target;

  @UiThread
  public ManageAgentActivity_ViewBinding(ManageAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAgentActivity_ViewBinding(ManageAgentActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes binding fail instead
    // of leaving a null field.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.manage_agent_number_tv = Utils.findRequiredViewAsType(source, R.id.manage_agent_number_tv, "field 'manage_agent_number_tv'", TextView.class);
    target.manage_agent_rv = Utils.findRequiredViewAsType(source, R.id.manage_agent_rv, "field 'manage_agent_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAgentActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.manage_agent_number_tv = null;
    target.manage_agent_rv = null;
  }
}
