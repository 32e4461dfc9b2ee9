/*
 * Connects nine chat screen views to ChatActivity fields: the title bar, the bottom input group,
 * the message list, a tips bar with its text and action label, and the voice-recording overlay
 * with its icon and hint text. Every view is looked up by id under the given root with a required
 * type check, so a missing or mistyped view fails during binding. unbind clears the target
 * reference first and then nulls every field, leaving the activity with no view references.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.tencent.qcloud.uikit.business.chat.view.ChatBottomInputGroup;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The one-argument constructor uses the activity window's decor view as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // The string argument only names the field in the exception raised when the id is absent or
    // the view has another type.
    target.chat_page_title = Utils.findRequiredViewAsType(source, R.id.chat_page_title, "field 'chat_page_title'", PageTitleBar.class);
    target.chat_bottom_box = Utils.findRequiredViewAsType(source, R.id.chat_bottom_box, "field 'chat_bottom_box'", ChatBottomInputGroup.class);
    target.chat_list = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chat_list'", ChatListView.class);
    target.chat_tips_group = Utils.findRequiredViewAsType(source, R.id.chat_tips_group, "field 'chat_tips_group'", LinearLayout.class);
    target.chat_tips_content = Utils.findRequiredViewAsType(source, R.id.chat_tips_content, "field 'chat_tips_content'", TextView.class);
    target.chat_tips_handle = Utils.findRequiredViewAsType(source, R.id.chat_tips_handle, "field 'chat_tips_handle'", TextView.class);
    target.voice_recording_view = Utils.findRequiredViewAsType(source, R.id.voice_recording_view, "field 'voice_recording_view'", RelativeLayout.class);
    target.recording_icon = Utils.findRequiredViewAsType(source, R.id.recording_icon, "field 'recording_icon'", ImageView.class);
    target.recording_tips = Utils.findRequiredViewAsType(source, R.id.recording_tips, "field 'recording_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Calling unbind twice throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_page_title = null;
    target.chat_bottom_box = null;
    target.chat_list = null;
    target.chat_tips_group = null;
    target.chat_tips_content = null;
    target.chat_tips_handle = null;
    target.voice_recording_view = null;
    target.recording_icon = null;
    target.recording_tips = null;
  }
}
