/*
 * Binds the C2CChatPanel with id user_chat_panel into UserChatActivity's user_chat_panel field.
 * When no root view is given, the activity's decor view is used. findRequiredViewAsType throws if
 * the view is missing or of another type. unbind clears both the field and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.evvatec.mvpart.small_circle.chat_tx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;

public class UserChatActivity_ViewBinding implements Unbinder {
  private UserChatActivity target;

  public UserChatActivity_ViewBinding(UserChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserChatActivity_ViewBinding(UserChatActivity target, View source) {
    this.target = target;

    target.user_chat_panel = Utils.findRequiredViewAsType(source, R.id.user_chat_panel, "field 'user_chat_panel'", C2CChatPanel.class);
  }

  @Override
  public void unbind() {
    UserChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_chat_panel = null;
  }
}
