/*
 * Connects the four view fields of MyCollectionShopFragment to views found by id in the inflated
 * layout, and sets them back to null on unbind. findRequiredViewAsType fails at once if a view is
 * missing or has another type, so the layout and the fields must match.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class MyCollectionShopFragment_ViewBinding implements Unbinder {
  private MyCollectionShopFragment target;

  public MyCollectionShopFragment_ViewBinding(MyCollectionShopFragment target, View source) {
    this.target = target;

    target.fragment_my_collection_shop_rv = Utils.findRequiredViewAsType(source, R.id.fragment_my_collection_shop_rv, "field 'fragment_my_collection_shop_rv'", RecyclerView.class);
    target.fragment_my_collection_shop_edit_ll = Utils.findRequiredViewAsType(source, R.id.fragment_my_collection_shop_edit_ll, "field 'fragment_my_collection_shop_edit_ll'", LinearLayout.class);
    target.my_collection_shop_select_all_check = Utils.findRequiredViewAsType(source, R.id.my_collection_shop_select_all_check, "field 'my_collection_shop_select_all_check'", CheckBox.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", Button.class);
  }

  @Override
  public void unbind() {
    MyCollectionShopFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind fails at the check above.
    this.target = null;

    target.fragment_my_collection_shop_rv = null;
    target.fragment_my_collection_shop_edit_ll = null;
    target.my_collection_shop_select_all_check = null;
    target.delete_tv = null;
  }
}
