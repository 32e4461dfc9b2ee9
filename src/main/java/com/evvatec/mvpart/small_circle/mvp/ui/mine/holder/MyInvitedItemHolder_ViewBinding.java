/*
 * Binds the four views of an invited-user list row into a MyInvitedItemHolder and releases them
 * again. The constructor looks up each view by id in the source view and stores it in the holder's
 * field, and unbind sets those same fields to null. Every lookup is required, so a layout that
 * lacks one of the ids fails at construction.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInvitedItemHolder_ViewBinding implements Unbinder {
  private MyInvitedItemHolder target;

  public MyInvitedItemHolder_ViewBinding(MyInvitedItemHolder target, View source) {
    this.target = target;

    target.item_my_invited_avatar_iv = Utils.findRequiredViewAsType(source, R.id.item_my_invited_avatar_iv, "field 'item_my_invited_avatar_iv'", CircleImageView.class);
    target.item_my_invited_name_tv = Utils.findRequiredViewAsType(source, R.id.item_my_invited_name_tv, "field 'item_my_invited_name_tv'", TextView.class);
    target.item_my_invited_phone_tv = Utils.findRequiredViewAsType(source, R.id.item_my_invited_phone_tv, "field 'item_my_invited_phone_tv'", TextView.class);
    target.item_my_invited_code_tv = Utils.findRequiredViewAsType(source, R.id.item_my_invited_code_tv, "field 'item_my_invited_code_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInvitedItemHolder target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_my_invited_avatar_iv = null;
    target.item_my_invited_name_tv = null;
    target.item_my_invited_phone_tv = null;
    target.item_my_invited_code_tv = null;
  }
}
