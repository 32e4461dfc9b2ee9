/*
 * Connects NewUserSpreeActivity's seven view fields to the views with matching ids, and sets them
 * back to null on unbind. The one-argument constructor searches the activity window's decor view,
 * so it can only find the views once the layout is in place. findRequiredViewAsType throws if an
 * id is absent or its view is not of the given class.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class NewUserSpreeActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks this binding as cleared.
   */
  private NewUserSpreeActivity target;

  public NewUserSpreeActivity_ViewBinding(NewUserSpreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewUserSpreeActivity_ViewBinding(NewUserSpreeActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.new_user_spree_rule_tv = Utils.findRequiredViewAsType(source, R.id.new_user_spree_rule_tv, "field 'new_user_spree_rule_tv'", TextView.class);
    target.new_user_spree_rv = Utils.findRequiredViewAsType(source, R.id.new_user_spree_rv, "field 'new_user_spree_rv'", RecyclerView.class);
    target.new_user_spree_selector_check = Utils.findRequiredViewAsType(source, R.id.new_user_spree_selector_check, "field 'new_user_spree_selector_check'", CheckBox.class);
    target.new_user_spree_price_tv = Utils.findRequiredViewAsType(source, R.id.new_user_spree_price_tv, "field 'new_user_spree_price_tv'", TextView.class);
    target.new_user_spree_buy_now_btn = Utils.findRequiredViewAsType(source, R.id.new_user_spree_buy_now_btn, "field 'new_user_spree_buy_now_btn'", Button.class);
  }

  @Override
  public void unbind() {
    NewUserSpreeActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.title_center_text = null;
    target.title_back_img = null;
    target.new_user_spree_rule_tv = null;
    target.new_user_spree_rv = null;
    target.new_user_spree_selector_check = null;
    target.new_user_spree_price_tv = null;
    target.new_user_spree_buy_now_btn = null;
  }
}
