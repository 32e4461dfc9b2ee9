/*
 * Binds MoreCategoriesActivity's back button, title text and category grid to its fields by id,
 * and unbind sets those three fields back to null. The one-argument constructor searches the
 * activity's decor view, so the layout must already be set. A missing or wrongly typed view makes
 * the lookup throw.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MoreCategoriesActivity_ViewBinding implements Unbinder {
  private MoreCategoriesActivity target;

  public MoreCategoriesActivity_ViewBinding(MoreCategoriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreCategoriesActivity_ViewBinding(MoreCategoriesActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.more_categories_rv = Utils.findRequiredViewAsType(source, R.id.more_categories_rv, "field 'more_categories_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreCategoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.more_categories_rv = null;
  }
}
