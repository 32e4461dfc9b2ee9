/*
 * Finds the message screen's ViewPager, its MagicIndicator and the shared title bar views by id,
 * and stores them in MessageActivity's fields. unbind nulls the same four fields and rejects a
 * second call.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that MessageActivity declares with @BindView and @OnClick; unbind clears them.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // This binding only finds the pager and the indicator; it does not connect the indicator to
    // the pager.
    target.message_vp = Utils.findRequiredViewAsType(source, R.id.message_vp, "field 'message_vp'", ViewPager.class);
    target.message_mi = Utils.findRequiredViewAsType(source, R.id.message_mi, "field 'message_mi'", MagicIndicator.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // target is nulled just below, so reaching here with null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_vp = null;
    target.message_mi = null;
    target.title_back_img = null;
    target.title_center_text = null;
  }
}
