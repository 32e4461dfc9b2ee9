/*
 * Connects the four views of a MyCollectionProductFragment layout to the fragment's fields and
 * releases them again. The constructor finds each view in source by id, casts it and assigns it to
 * the target. unbind clears those four fields and forgets the target.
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

public class MyCollectionProductFragment_ViewBinding implements Unbinder {
  private MyCollectionProductFragment target;

  /**
   * Every lookup is required, so a view that is missing or of the wrong type makes the constructor
   * fail, naming the field.
   */
  public MyCollectionProductFragment_ViewBinding(MyCollectionProductFragment target, View source) {
    this.target = target;

    target.fragment_my_collection_product_rv = Utils.findRequiredViewAsType(source, R.id.fragment_my_collection_product_rv, "field 'fragment_my_collection_product_rv'", RecyclerView.class);
    target.fragment_my_collection_product_edit_ll = Utils.findRequiredViewAsType(source, R.id.fragment_my_collection_product_edit_ll, "field 'fragment_my_collection_product_edit_ll'", LinearLayout.class);
    target.my_collection_product_select_all_check = Utils.findRequiredViewAsType(source, R.id.my_collection_product_select_all_check, "field 'my_collection_product_select_all_check'", CheckBox.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", Button.class);
  }

  @Override
  public void unbind() {
    MyCollectionProductFragment target = this.target;
    // The target is forgotten on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_my_collection_product_rv = null;
    target.fragment_my_collection_product_edit_ll = null;
    target.my_collection_product_select_all_check = null;
    target.delete_tv = null;
  }
}
