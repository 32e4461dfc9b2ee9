/*
 * Binds the checkbox, arrow image and nested RecyclerView of ResponsibleAreaItemHolder by id from
 * the row view, and nulls them on unbind so the holder no longer references them.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ResponsibleAreaItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private ResponsibleAreaItemHolder target;

  public ResponsibleAreaItemHolder_ViewBinding(ResponsibleAreaItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if the id is missing or the view has
    // another type.
    target.item_responsible_area_check = Utils.findRequiredViewAsType(source, R.id.item_responsible_area_check, "field 'item_responsible_area_check'", CheckBox.class);
    target.item_responsible_area_iv = Utils.findRequiredViewAsType(source, R.id.item_responsible_area_iv, "field 'item_responsible_area_iv'", ImageView.class);
    target.item_responsible_area_rv = Utils.findRequiredViewAsType(source, R.id.item_responsible_area_rv, "field 'item_responsible_area_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResponsibleAreaItemHolder target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_responsible_area_check = null;
    target.item_responsible_area_iv = null;
    target.item_responsible_area_rv = null;
  }
}
