/*
 * Connects MaterialFindItemHolder's view fields to the views inside one row, and disconnects them
 * again. The constructor looks up each id under the given source view, checks the view's type and
 * stores it in the holder's matching field. unbind clears the same fields so the holder no longer
 * refers to those views. The binding must exist before the holder's setData runs, because setData
 * uses these fields without null checks, and unbind may be called only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class MaterialFindItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; afterwards null marks the binding as cleared.
   */
  private MaterialFindItemHolder target;

  /**
   * source is the row's root view, and every id listed must be found under it.
   */
  public MaterialFindItemHolder_ViewBinding(MaterialFindItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view
    // has another type; the quoted field name goes into that error's message.
    target.item_search_material_ll1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll1, "field 'item_search_material_ll1'", LinearLayout.class);
    // Checked against the custom RoundAngleImageView class, so the layout must use that class or a
    // subclass for this id, not a plain ImageView.
    target.item_search_material_img_iv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_img_iv1, "field 'item_search_material_img_iv1'", RoundAngleImageView.class);
    target.item_search_material_title_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv1, "field 'item_search_material_title_tv1'", TextView.class);
    target.item_search_material_time_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv1, "field 'item_search_material_time_tv1'", TextView.class);
    target.item_search_material_content_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_content_tv1, "field 'item_search_material_content_tv1'", TextView.class);
    target.item_search_material_ll2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll2, "field 'item_search_material_ll2'", LinearLayout.class);
    target.item_search_material_title_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv2, "field 'item_search_material_title_tv2'", TextView.class);
    target.item_search_material_time_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv2, "field 'item_search_material_time_tv2'", TextView.class);
    target.item_search_material_content_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_content_tv2, "field 'item_search_material_content_tv2'", TextView.class);
    target.item_search_material_ll3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll3, "field 'item_search_material_ll3'", LinearLayout.class);
    target.item_search_material_title_tv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv3, "field 'item_search_material_title_tv3'", TextView.class);
    target.item_search_material_time_tv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv3, "field 'item_search_material_time_tv3'", TextView.class);
    // The third layout's cover image needs the same custom type.
    target.item_search_material_video_iv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_video_iv3, "field 'item_search_material_video_iv3'", RoundAngleImageView.class);
    // The action views are looked up the same way for every row, whichever layout setData later
    // shows.
    target.item_search_material_collection_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_ll, "field 'item_search_material_collection_ll'", LinearLayout.class);
    target.item_search_material_like_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_ll, "field 'item_search_material_like_ll'", LinearLayout.class);
    target.transmit_ll = Utils.findRequiredViewAsType(source, R.id.transmit_ll, "field 'transmit_ll'", LinearLayout.class);
    target.item_search_material_like_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_iv, "field 'item_search_material_like_iv'", ImageView.class);
    target.item_search_material_collection_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_iv, "field 'item_search_material_collection_iv'", ImageView.class);
    target.item_search_material_like_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_tv, "field 'item_search_material_like_tv'", TextView.class);
    target.item_search_material_collection_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_tv, "field 'item_search_material_collection_tv'", TextView.class);
    target.transmit_tv = Utils.findRequiredViewAsType(source, R.id.transmit_tv, "field 'transmit_tv'", TextView.class);
  }

  /**
   * Clears every field the constructor set, which leaves the holder's view fields null; setData
   * must not run on the holder after this.
   */
  @Override
  public void unbind() {
    MaterialFindItemHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding also drops its own reference to the holder.
    this.target = null;

    target.item_search_material_ll1 = null;
    target.item_search_material_img_iv1 = null;
    target.item_search_material_title_tv1 = null;
    target.item_search_material_time_tv1 = null;
    target.item_search_material_content_tv1 = null;
    target.item_search_material_ll2 = null;
    target.item_search_material_title_tv2 = null;
    target.item_search_material_time_tv2 = null;
    target.item_search_material_content_tv2 = null;
    target.item_search_material_ll3 = null;
    target.item_search_material_title_tv3 = null;
    target.item_search_material_time_tv3 = null;
    target.item_search_material_video_iv3 = null;
    target.item_search_material_collection_ll = null;
    target.item_search_material_like_ll = null;
    target.transmit_ll = null;
    target.item_search_material_like_iv = null;
    target.item_search_material_collection_iv = null;
    target.item_search_material_like_tv = null;
    target.item_search_material_collection_tv = null;
    target.transmit_tv = null;
  }
}
