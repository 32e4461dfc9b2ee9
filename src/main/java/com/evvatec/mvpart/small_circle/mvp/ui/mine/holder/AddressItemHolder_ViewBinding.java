/*
 * Wires the six views of an address row into the matching AddressItemHolder fields by id, and
 * clears them again on unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class AddressItemHolder_ViewBinding implements Unbinder {
  private AddressItemHolder target;

  /**
   * Each lookup searches the source view for the id and casts the result to the given type. A
   * missing or mistyped view raises an exception whose message uses the quoted field description,
   * so a layout lacking any of these ids fails at construction rather than on first use.
   */
  public AddressItemHolder_ViewBinding(AddressItemHolder target, View source) {
    this.target = target;

    target.item_address_name_tv = Utils.findRequiredViewAsType(source, R.id.item_address_name_tv, "field 'item_address_name_tv'", TextView.class);
    target.item_address_phone_tv = Utils.findRequiredViewAsType(source, R.id.item_address_phone_tv, "field 'item_address_phone_tv'", TextView.class);
    target.item_address_details_tv = Utils.findRequiredViewAsType(source, R.id.item_address_details_tv, "field 'item_address_details_tv'", TextView.class);
    target.item_address_default_check = Utils.findRequiredViewAsType(source, R.id.item_address_default_check, "field 'item_address_default_check'", CheckBox.class);
    target.item_address_delete_tv = Utils.findRequiredViewAsType(source, R.id.item_address_delete_tv, "field 'item_address_delete_tv'", TextView.class);
    target.item_address_edit_tv = Utils.findRequiredViewAsType(source, R.id.item_address_edit_tv, "field 'item_address_edit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressItemHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail at once instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_address_name_tv = null;
    target.item_address_phone_tv = null;
    target.item_address_details_tv = null;
    target.item_address_default_check = null;
    target.item_address_delete_tv = null;
    target.item_address_edit_tv = null;
  }
}
