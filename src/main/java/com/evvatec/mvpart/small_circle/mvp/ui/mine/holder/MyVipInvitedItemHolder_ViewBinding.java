/*
 * Connects MyVipInvitedItemHolder's five view fields to the views of its row. The constructor
 * looks up each id in the source view and stores the view on the holder, and unbind clears the
 * fields again.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyVipInvitedItemHolder_ViewBinding implements Unbinder {
  private MyVipInvitedItemHolder target;

  public MyVipInvitedItemHolder_ViewBinding(MyVipInvitedItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and it
    // names the field in its message. A layout change therefore surfaces here rather than as a
    // later null.
    target.itemMyInvitedAvatarIv = Utils.findRequiredViewAsType(source, R.id.item_my_invited_avatar_iv, "field 'itemMyInvitedAvatarIv'", CircleImageView.class);
    target.itemMyInvitedNameTv = Utils.findRequiredViewAsType(source, R.id.item_my_invited_name_tv, "field 'itemMyInvitedNameTv'", TextView.class);
    target.itemMyInvitedStatu = Utils.findRequiredViewAsType(source, R.id.item_my_invited_statu, "field 'itemMyInvitedStatu'", TextView.class);
    target.itemMyInvitedPhone = Utils.findRequiredViewAsType(source, R.id.item_my_invited_phone, "field 'itemMyInvitedPhone'", TextView.class);
    target.itemMyInvitedTime = Utils.findRequiredViewAsType(source, R.id.item_my_invited_time, "field 'itemMyInvitedTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyVipInvitedItemHolder target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMyInvitedAvatarIv = null;
    target.itemMyInvitedNameTv = null;
    target.itemMyInvitedStatu = null;
    target.itemMyInvitedPhone = null;
    target.itemMyInvitedTime = null;
  }
}
