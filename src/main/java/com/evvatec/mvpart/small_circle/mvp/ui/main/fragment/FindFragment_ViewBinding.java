/*
 * Wires FindFragment's views: it finds the add button, indicator, pager and search box by id, and
 * routes add button clicks to onViewClicked through a debouncing listener. unbind nulls those
 * fields and removes the listener, and may run only once.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Held separately so unbind can still remove the click listener after the fragment's field is
   * cleared.
   */
  private View ivFindAddView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_find_add, "field 'ivFindAdd' and method 'onViewClicked'");
    target.ivFindAdd = Utils.castView(view, R.id.iv_find_add, "field 'ivFindAdd'", ImageView.class);
    ivFindAddView = view;
    // The debouncing listener ignores taps that come right after the previous one, so a quick
    // double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.material_find_mi = Utils.findRequiredViewAsType(source, R.id.material_find_mi, "field 'material_find_mi'", MagicIndicator.class);
    target.material_find_vp = Utils.findRequiredViewAsType(source, R.id.material_find_vp, "field 'material_find_vp'", ViewPager.class);
    target.search_goods_input_edt = Utils.findRequiredViewAsType(source, R.id.search_goods_input_edt, "field 'search_goods_input_edt'", EditText.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFindAdd = null;
    target.material_find_mi = null;
    target.material_find_vp = null;
    target.search_goods_input_edt = null;

    // Removing the listener drops its reference to the fragment.
    ivFindAddView.setOnClickListener(null);
    ivFindAddView = null;
  }
}
