package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that ImageFragment declares with @BindView and @OnClick; unbind clears them.
 */
public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  public ImageFragment_ViewBinding(final ImageFragment target, View source) {
    this.target = target;

    target.fragment_search_material_srl = Utils.findRequiredViewAsType(source, R.id.fragment_search_material_srl, "field 'fragment_search_material_srl'", SmartRefreshLayout.class);
    target.recycleImage = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'recycleImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_search_material_srl = null;
    target.recycleImage = null;
  }
}
