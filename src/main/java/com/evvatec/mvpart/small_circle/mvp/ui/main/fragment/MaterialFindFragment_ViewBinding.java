/*
 * Binds the four views MaterialFindFragment uses to its inflated layout in the constructor, and
 * sets them back to null in unbind.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MaterialFindFragment_ViewBinding implements Unbinder {
  private MaterialFindFragment target;

  public MaterialFindFragment_ViewBinding(MaterialFindFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is of
    // another type.
    target.material_find_title_back_img = Utils.findRequiredViewAsType(source, R.id.material_find_title_back_img, "field 'material_find_title_back_img'", ImageView.class);
    target.material_find_input_tv = Utils.findRequiredViewAsType(source, R.id.material_find_input_tv, "field 'material_find_input_tv'", TextView.class);
    target.material_find_mi = Utils.findRequiredViewAsType(source, R.id.material_find_mi, "field 'material_find_mi'", MagicIndicator.class);
    target.material_find_vp = Utils.findRequiredViewAsType(source, R.id.material_find_vp, "field 'material_find_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaterialFindFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.material_find_title_back_img = null;
    target.material_find_input_tv = null;
    target.material_find_mi = null;
    target.material_find_vp = null;
  }
}
