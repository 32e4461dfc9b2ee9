/*
 * Binds the fifteen views of a membership card into MyVIPItemHolder and releases them. The
 * constructor looks up each view by id in the source view, checks that it has the expected type,
 * and stores it in the holder's field. unbind sets the same fields to null so the holder no longer
 * refers to the layout. A missing id or a wrong view type makes construction fail, so this list
 * must change together with the layout and the holder's annotated fields.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;
import com.liys.view.LineProView;

public class MyVIPItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MyVIPItemHolder target;

  /**
   * Views are looked up in source, which must be the inflated card layout. Custom types such as
   * RoundAngleImageView and LineProView are type-checked the same way as platform views.
   */
  public MyVIPItemHolder_ViewBinding(MyVIPItemHolder target, View source) {
    this.target = target;

    target.item_my_vip_name_tv = Utils.findRequiredViewAsType(source, R.id.item_my_vip_name_tv, "field 'item_my_vip_name_tv'", TextView.class);
    target.item_my_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_my_vip_price_tv, "field 'item_my_vip_price_tv'", TextView.class);
    target.item_my_vip_img_iv = Utils.findRequiredViewAsType(source, R.id.item_my_vip_img_iv, "field 'item_my_vip_img_iv'", RoundAngleImageView.class);
    target.item_my_vip_equity_tv = Utils.findRequiredViewAsType(source, R.id.item_my_vip_equity_tv, "field 'item_my_vip_equity_tv'", TextView.class);
    target.item_my_vip_time = Utils.findRequiredViewAsType(source, R.id.item_my_vip_time, "field 'item_my_vip_time'", TextView.class);
    target.item_my_vip_save = Utils.findRequiredViewAsType(source, R.id.item_my_vip_save, "field 'item_my_vip_save'", TextView.class);
    target.item_vip_invitation_tv = Utils.findRequiredViewAsType(source, R.id.item_vip_invitation_tv, "field 'item_vip_invitation_tv'", TextView.class);
      target.item_my_vip_auto_ll = Utils.findRequiredViewAsType(source, R.id.item_my_vip_auto_ll, "field 'item_my_vip_auto_ll'", RelativeLayout.class);
      target.item_my_vip_auto_status_tv = Utils.findRequiredViewAsType(source, R.id.item_my_vip_auto_status_tv, "field 'item_my_vip_auto_status_tv'", TextView.class);
      target.item_my_vip_year = Utils.findRequiredViewAsType(source, R.id.item_my_vip_year, "field 'item_my_vip_year'", TextView.class);
      target.item_my_vip_history = Utils.findRequiredViewAsType(source, R.id.item_my_vip_history, "field 'item_my_vip_history'", TextView.class);
      target.item_vip_invitation = Utils.findRequiredViewAsType(source, R.id.item_vip_invitation, "field 'item_vip_invitation'", TextView.class);
      target.item_vip_invitation_list = Utils.findRequiredViewAsType(source, R.id.item_vip_invitation_list, "field 'item_vip_invitation_list'", TextView.class);
      target.item_vip_LineProView = Utils.findRequiredViewAsType(source, R.id.item_vip_LineProView, "field 'item_vip_LineProView'", LineProView.class);
      target.item_vip_invitation_ll = Utils.findRequiredViewAsType(source, R.id.item_vip_invitation_ll, "field 'item_vip_invitation_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyVIPItemHolder target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before the holder's view fields are set to
    // null.
    this.target = null;

    target.item_my_vip_name_tv = null;
    target.item_my_vip_price_tv = null;
    target.item_my_vip_img_iv = null;
    target.item_my_vip_equity_tv = null;
      target.item_my_vip_time = null;
      target.item_my_vip_save = null;
    target.item_vip_invitation_tv = null;
    target.item_my_vip_auto_ll = null;
    target.item_my_vip_auto_status_tv = null;
    target.item_my_vip_year = null;
    target.item_my_vip_history = null;
    target.item_vip_invitation = null;
    target.item_vip_invitation_list = null;
    target.item_vip_LineProView = null;
    target.item_vip_invitation_ll = null;
  }
}
