package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MaterialFindActivity_ViewBinding implements Unbinder {
  private MaterialFindActivity target;

  public MaterialFindActivity_ViewBinding(MaterialFindActivity target) {
    // Looks the views up under the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialFindActivity_ViewBinding(MaterialFindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is the wrong type. The quoted
    // field name appears in that error.
    target.material_find_title_back_img = Utils.findRequiredViewAsType(source, R.id.material_find_title_back_img, "field 'material_find_title_back_img'", ImageView.class);
    target.material_find_input_tv = Utils.findRequiredViewAsType(source, R.id.material_find_input_tv, "field 'material_find_input_tv'", TextView.class);
    target.material_find_mi = Utils.findRequiredViewAsType(source, R.id.material_find_mi, "field 'material_find_mi'", MagicIndicator.class);
    target.material_find_vp = Utils.findRequiredViewAsType(source, R.id.material_find_vp, "field 'material_find_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaterialFindActivity target = this.target;
    // Unbinding a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.material_find_title_back_img = null;
    target.material_find_input_tv = null;
    target.material_find_mi = null;
    target.material_find_vp = null;
  }
}
