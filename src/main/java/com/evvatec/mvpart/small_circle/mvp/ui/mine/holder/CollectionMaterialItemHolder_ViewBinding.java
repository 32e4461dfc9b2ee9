/*
 * Looks up the seventeen views of a collection-material row by id, stores them in the holder's
 * fields, and sets them all back to null on unbind. The three layout containers and the views
 * inside each are bound together. A layout used with this holder must therefore contain every id,
 * including those in the two layouts hidden for a given item.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

public class CollectionMaterialItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and unbind uses it as its
   * already-cleared marker.
   */
  private CollectionMaterialItemHolder target;

  /**
   * Each findRequiredViewAsType searches source for the id and casts the result. A missing view or
   * a wrong type throws an exception naming the quoted field, so a layout error surfaces as soon
   * as the holder is bound to its view rather than later in setData.
   */
  public CollectionMaterialItemHolder_ViewBinding(CollectionMaterialItemHolder target,
      View source) {
    this.target = target;

    target.item_collection_material_check = Utils.findRequiredViewAsType(source, R.id.item_collection_material_check, "field 'item_collection_material_check'", ImageView.class);
    target.tem_collection_material_ll1 = Utils.findRequiredViewAsType(source, R.id.tem_collection_material_ll1, "field 'tem_collection_material_ll1'", LinearLayout.class);
    target.tem_collection_material_ll2 = Utils.findRequiredViewAsType(source, R.id.tem_collection_material_ll2, "field 'tem_collection_material_ll2'", LinearLayout.class);
    target.tem_collection_material_ll3 = Utils.findRequiredViewAsType(source, R.id.tem_collection_material_ll3, "field 'tem_collection_material_ll3'", LinearLayout.class);
    target.tem_collection_material_like_tv = Utils.findRequiredViewAsType(source, R.id.tem_collection_material_like_tv, "field 'tem_collection_material_like_tv'", TextView.class);
    target.tem_collection_material_collection_tv = Utils.findRequiredViewAsType(source, R.id.tem_collection_material_collection_tv, "field 'tem_collection_material_collection_tv'", TextView.class);
    target.transmit_number_tv = Utils.findRequiredViewAsType(source, R.id.transmit_number_tv, "field 'transmit_number_tv'", TextView.class);
    // The image views are bound as RoundAngleImageView, so the layout must declare that type, or a
    // subclass of it, for these ids; a plain ImageView fails the cast.
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", RoundAngleImageView.class);
    target.title_tv_item = Utils.findRequiredViewAsType(source, R.id.title_tv_item, "field 'title_tv_item'", TextView.class);
    target.time_tv_item = Utils.findRequiredViewAsType(source, R.id.time_tv_item, "field 'time_tv_item'", TextView.class);
    target.image_text_content_tv = Utils.findRequiredViewAsType(source, R.id.image_text_content_tv, "field 'image_text_content_tv'", TextView.class);
    // These three fields belong to the text-only layout and are filled only when an item has no
    // image, yet they are still required here.
    target.text_title_tv = Utils.findRequiredViewAsType(source, R.id.text_title_tv, "field 'text_title_tv'", TextView.class);
    target.text_time_tv = Utils.findRequiredViewAsType(source, R.id.text_time_tv, "field 'text_time_tv'", TextView.class);
    target.text_content_tv = Utils.findRequiredViewAsType(source, R.id.text_content_tv, "field 'text_content_tv'", TextView.class);
    target.video_title_tv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'video_title_tv'", TextView.class);
    target.video_time_vt = Utils.findRequiredViewAsType(source, R.id.video_time_vt, "field 'video_time_vt'", TextView.class);
    target.video_img_view = Utils.findRequiredViewAsType(source, R.id.video_img_view, "field 'video_img_view'", RoundAngleImageView.class);
  }

  @Override
  public void unbind() {
    CollectionMaterialItemHolder target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even while the holder object stays
    // reachable.
    target.item_collection_material_check = null;
    target.tem_collection_material_ll1 = null;
    target.tem_collection_material_ll2 = null;
    target.tem_collection_material_ll3 = null;
    target.tem_collection_material_like_tv = null;
    target.tem_collection_material_collection_tv = null;
    target.transmit_number_tv = null;
    target.cover_img = null;
    target.title_tv_item = null;
    target.time_tv_item = null;
    target.image_text_content_tv = null;
    target.text_title_tv = null;
    target.text_time_tv = null;
    target.text_content_tv = null;
    target.video_title_tv = null;
    target.video_time_vt = null;
    target.video_img_view = null;
  }
}
