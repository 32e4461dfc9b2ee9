/*
 * Connects the six view fields of a RecommendedRegisteredItemHolder to views under the row's root
 * view and releases them on unbind. Every lookup is required, so the row layout must contain each
 * ID with the matching view class or construction fails.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendedRegisteredItemHolder_ViewBinding implements Unbinder {
  private RecommendedRegisteredItemHolder target;

  public RecommendedRegisteredItemHolder_ViewBinding(RecommendedRegisteredItemHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout, since the lookup casts to that class.
    target.item_recommended_registered_iv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_iv, "field 'item_recommended_registered_iv'", CircleImageView.class);
    target.item_recommended_registered_vip_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_vip_tv, "field 'item_recommended_registered_vip_tv'", TextView.class);
    target.item_recommended_registered_name_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_name_tv, "field 'item_recommended_registered_name_tv'", TextView.class);
    target.item_recommended_registered_phone_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_phone_tv, "field 'item_recommended_registered_phone_tv'", TextView.class);
    target.item_recommended_registered_time_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_time_tv, "field 'item_recommended_registered_time_tv'", TextView.class);
    target.item_recommended_registered_money_tv = Utils.findRequiredViewAsType(source, R.id.item_recommended_registered_money_tv, "field 'item_recommended_registered_money_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendedRegisteredItemHolder target = this.target;
    // Checking and nulling target before the fields makes unbind single-use: a second call throws
    // IllegalStateException rather than touching a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views once the binding is released.
    target.item_recommended_registered_iv = null;
    target.item_recommended_registered_vip_tv = null;
    target.item_recommended_registered_name_tv = null;
    target.item_recommended_registered_phone_tv = null;
    target.item_recommended_registered_time_tv = null;
    target.item_recommended_registered_money_tv = null;
  }
}
