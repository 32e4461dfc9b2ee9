/*
 * Connects NoticeItemHolder's five view fields to the row's views by id, and clears them in
 * unbind. The ids and types match MessageItemHolder's binding, so both holders can bind the same
 * row layout.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoticeItemHolder_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, which relies on this to reject a second call.
   */
  private NoticeItemHolder target;

  public NoticeItemHolder_ViewBinding(NoticeItemHolder target, View source) {
    this.target = target;

    target.item_notice_img_iv = Utils.findRequiredViewAsType(source, R.id.item_notice_img_iv, "field 'item_notice_img_iv'", CircleImageView.class);
    // Looked up without a type check, because the field is a plain View.
    target.item_notice_is_read_view = Utils.findRequiredView(source, R.id.item_notice_is_read_view, "field 'item_notice_is_read_view'");
    target.item_notice_title_tv = Utils.findRequiredViewAsType(source, R.id.item_notice_title_tv, "field 'item_notice_title_tv'", TextView.class);
    target.item_notice_time_tv = Utils.findRequiredViewAsType(source, R.id.item_notice_time_tv, "field 'item_notice_time_tv'", TextView.class);
    target.item_notice_content_tv = Utils.findRequiredViewAsType(source, R.id.item_notice_content_tv, "field 'item_notice_content_tv'", TextView.class);
  }

  /**
   * After this the holder's fields are null, so it must not be bound to data again.
   */
  @Override
  public void unbind() {
    NoticeItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_notice_img_iv = null;
    target.item_notice_is_read_view = null;
    target.item_notice_title_tv = null;
    target.item_notice_time_tv = null;
    target.item_notice_content_tv = null;
  }
}
