/*
 * Binds the address list screen's views by id into AddressListActivity's fields, and unbind clears
 * them again. The constructor does every lookup at once, so the layout must already be in place.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Searches from the window's decor view, so the views are found only after the activity has set
   * its content view.
   */
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, with the quoted field description, if the id is missing or the
    // view is not of the requested class.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.address_list_rv = Utils.findRequiredViewAsType(source, R.id.address_list_rv, "field 'address_list_rv'", RecyclerView.class);
    target.add_address_rl = Utils.findRequiredViewAsType(source, R.id.add_address_rl, "field 'add_address_rl'", RelativeLayout.class);
  }

  /**
   * Can run only once: target is nulled first, so a second call fails the null check and throws.
   */
  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.address_list_rv = null;
    target.add_address_rl = null;
  }
}
