package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvatec.mvpart.small_circle.R;

/**
 * Binds the views and clicks that VideoFragment declares with @BindView and @OnClick; unbind clears them.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    target.recycleVideo = Utils.findRequiredViewAsType(source, R.id.recycle_video, "field 'recycleVideo'", RecyclerView.class);
    target.fragment_search_material_srl = Utils.findRequiredViewAsType(source, R.id.fragment_search_material_srl, "field 'fragment_search_material_srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleVideo = null;
    target.fragment_search_material_srl = null;
  }
}
