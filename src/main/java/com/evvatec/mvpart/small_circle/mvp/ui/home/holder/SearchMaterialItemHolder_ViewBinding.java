/*
 * Connects every annotated view of a SearchMaterialItemHolder to the row view and disconnects them
 * on unbind. The constructor looks up twenty-one ids and stores each one directly into the
 * holder's package-private fields. unbind throws if it is called twice; otherwise it nulls the
 * same twenty-one fields, so the holder keeps no view references.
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

public class SearchMaterialItemHolder_ViewBinding implements Unbinder {
  private SearchMaterialItemHolder target;

  /**
   * source must contain every id of the post, article and video layouts plus the bottom bar, all
   * at once. Each lookup is required even though setData shows only one layout.
   */
  public SearchMaterialItemHolder_ViewBinding(SearchMaterialItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is what that error reports.
    target.item_search_material_ll1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll1, "field 'item_search_material_ll1'", LinearLayout.class);
    // Both image fields are typed as RoundAngleImageView, so the layout must use that widget for
    // them; a plain ImageView would fail the type check.
    target.item_search_material_img_iv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_img_iv1, "field 'item_search_material_img_iv1'", RoundAngleImageView.class);
    target.item_search_material_title_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv1, "field 'item_search_material_title_tv1'", TextView.class);
    target.item_search_material_time_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv1, "field 'item_search_material_time_tv1'", TextView.class);
    target.item_search_material_content_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_content_tv1, "field 'item_search_material_content_tv1'", TextView.class);
    // The article block has no image lookup, which matches setData using ll2 only when the bean
    // has no image.
    target.item_search_material_ll2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll2, "field 'item_search_material_ll2'", LinearLayout.class);
    target.item_search_material_title_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv2, "field 'item_search_material_title_tv2'", TextView.class);
    target.item_search_material_time_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv2, "field 'item_search_material_time_tv2'", TextView.class);
    target.item_search_material_content_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_content_tv2, "field 'item_search_material_content_tv2'", TextView.class);
    // The video block has no content view: only a title, a time and the cover image.
    target.item_search_material_ll3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll3, "field 'item_search_material_ll3'", LinearLayout.class);
    target.item_search_material_title_tv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv3, "field 'item_search_material_title_tv3'", TextView.class);
    target.item_search_material_time_tv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv3, "field 'item_search_material_time_tv3'", TextView.class);
    target.item_search_material_video_iv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_video_iv3, "field 'item_search_material_video_iv3'", RoundAngleImageView.class);
    // In the bottom bar, the three LinearLayouts are the click targets set in setData, the
    // ImageViews show the collect and like state, and the TextViews show the counts.
    target.item_search_material_collection_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_ll, "field 'item_search_material_collection_ll'", LinearLayout.class);
    target.item_search_material_like_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_ll, "field 'item_search_material_like_ll'", LinearLayout.class);
    // transmit_ll and transmit_tv use ids without the shared prefix, but they are still looked up
    // only inside this row's source.
    target.transmit_ll = Utils.findRequiredViewAsType(source, R.id.transmit_ll, "field 'transmit_ll'", LinearLayout.class);
    target.item_search_material_like_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_iv, "field 'item_search_material_like_iv'", ImageView.class);
    target.item_search_material_collection_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_iv, "field 'item_search_material_collection_iv'", ImageView.class);
    target.item_search_material_like_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_tv, "field 'item_search_material_like_tv'", TextView.class);
    target.item_search_material_collection_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_tv, "field 'item_search_material_collection_tv'", TextView.class);
    target.transmit_tv = Utils.findRequiredViewAsType(source, R.id.transmit_tv, "field 'transmit_tv'", TextView.class);
  }

  /**
   * unbind clears target first, so a second call reaches the throw. It then nulls every field set
   * by the constructor, in the same order.
   */
  @Override
  public void unbind() {
    SearchMaterialItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
