/*
 * Binds UserChatActivity's user_chat_panel field to the qcloud uikit's C2CChatPanel and clears it
 * on unbind, as ButterKnife's Unbinder; unbind may run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;

public class UserChatActivity_ViewBinding implements Unbinder {
  private UserChatActivity target;

  @UiThread
  public UserChatActivity_ViewBinding(UserChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChatActivity_ViewBinding(UserChatActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a C2CChatPanel.
    target.user_chat_panel = Utils.findRequiredViewAsType(source, R.id.user_chat_panel, "field 'user_chat_panel'", C2CChatPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind throws on the check above.
    this.target = null;

    target.user_chat_panel = null;
  }
}
