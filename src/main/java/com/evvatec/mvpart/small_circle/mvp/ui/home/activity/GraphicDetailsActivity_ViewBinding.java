/*
 * Binds GraphicDetailsActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor looks the views up in the activity's decor view. Each lookup by id
 * fails with an exception if the view is absent or of another class, so a layout change that drops
 * or retypes one of these ids fails here at bind time. unbind nulls every field and may run only
 * once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class GraphicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private GraphicDetailsActivity target;

  @UiThread
  public GraphicDetailsActivity_ViewBinding(GraphicDetailsActivity target) {
    // Searching the decor view covers the whole window, so the ids may sit anywhere in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GraphicDetailsActivity_ViewBinding(GraphicDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.graphic_details_title_tv = Utils.findRequiredViewAsType(source, R.id.graphic_details_title_tv, "field 'graphic_details_title_tv'", TextView.class);
    target.graphic_details_time_tv = Utils.findRequiredViewAsType(source, R.id.graphic_details_time_tv, "field 'graphic_details_time_tv'", TextView.class);
    target.graphic_details_content_web = Utils.findRequiredViewAsType(source, R.id.graphic_details_content_web, "field 'graphic_details_content_web'", WebView.class);
    target.item_search_material_like_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_ll, "field 'item_search_material_like_ll'", LinearLayout.class);
    target.item_search_material_collection_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_ll, "field 'item_search_material_collection_ll'", LinearLayout.class);
    target.item_search_material_like_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_iv, "field 'item_search_material_like_iv'", ImageView.class);
    target.item_search_material_collection_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_iv, "field 'item_search_material_collection_iv'", ImageView.class);
    target.item_search_material_like_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_tv, "field 'item_search_material_like_tv'", TextView.class);
    target.item_search_material_collection_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_tv, "field 'item_search_material_collection_tv'", TextView.class);
    target.transmit_tv = Utils.findRequiredViewAsType(source, R.id.transmit_tv, "field 'transmit_tv'", TextView.class);
    target.item_search_material_di_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_di_ll, "field 'item_search_material_di_ll'", LinearLayout.class);
    target.transmit_ll = Utils.findRequiredViewAsType(source, R.id.transmit_ll, "field 'transmit_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.title_center_text = null;
    target.title_back_img = null;
    target.graphic_details_title_tv = null;
    target.graphic_details_time_tv = null;
    target.graphic_details_content_web = null;
    target.item_search_material_like_ll = null;
    target.item_search_material_collection_ll = null;
    target.item_search_material_like_iv = null;
    target.item_search_material_collection_iv = null;
    target.item_search_material_like_tv = null;
    target.item_search_material_collection_tv = null;
    target.transmit_tv = null;
    target.item_search_material_di_ll = null;
    target.transmit_ll = null;
  }
}
