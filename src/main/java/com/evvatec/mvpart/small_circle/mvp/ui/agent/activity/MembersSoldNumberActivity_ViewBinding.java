/*
 * Assigns the title and tab view fields of MembersSoldNumberActivity from their layout ids and
 * clears them on unbind. The one-argument constructor searches the activity's decor view. A
 * missing id or wrong view type makes the lookup throw an error naming the field. unbind may run
 * only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MembersSoldNumberActivity_ViewBinding implements Unbinder {
  private MembersSoldNumberActivity target;

  @UiThread
  public MembersSoldNumberActivity_ViewBinding(MembersSoldNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembersSoldNumberActivity_ViewBinding(MembersSoldNumberActivity target, View source) {
    this.target = target;

    // Each view is cast to its field's declared class, so a layout mismatch fails at bind time.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.members_sold_number_mi = Utils.findRequiredViewAsType(source, R.id.members_sold_number_mi, "field 'members_sold_number_mi'", MagicIndicator.class);
    target.members_sold_number_vp = Utils.findRequiredViewAsType(source, R.id.members_sold_number_vp, "field 'members_sold_number_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MembersSoldNumberActivity target = this.target;
    // target is cleared just after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.members_sold_number_mi = null;
    target.members_sold_number_vp = null;
  }
}
