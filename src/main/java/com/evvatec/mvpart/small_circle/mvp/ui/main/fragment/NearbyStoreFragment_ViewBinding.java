package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's views by id and clears those references in unbind.
 */
public class NearbyStoreFragment_ViewBinding implements Unbinder {
  private NearbyStoreFragment target;

  public NearbyStoreFragment_ViewBinding(NearbyStoreFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids throws when the binding is
    // built.
    target.nearby_store_no_banner_iv = Utils.findRequiredViewAsType(source, R.id.nearby_store_no_banner_iv, "field 'nearby_store_no_banner_iv'", ImageView.class);
    target.nearby_store_banner = Utils.findRequiredViewAsType(source, R.id.nearby_store_banner, "field 'nearby_store_banner'", ConvenientBanner.class);
    target.fragment_nearby_store_search_ll = Utils.findRequiredViewAsType(source, R.id.fragment_nearby_store_search_ll, "field 'fragment_nearby_store_search_ll'", LinearLayout.class);
    target.nearby_store_srl = Utils.findRequiredViewAsType(source, R.id.nearby_store_srl, "field 'nearby_store_srl'", SmartRefreshLayout.class);
    target.nearby_store_rv = Utils.findRequiredViewAsType(source, R.id.nearby_store_rv, "field 'nearby_store_rv'", RecyclerView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.title_right_rl = Utils.findRequiredViewAsType(source, R.id.title_right_rl, "field 'title_right_rl'", RelativeLayout.class);
    target.title_right_red_point_iv = Utils.findRequiredViewAsType(source, R.id.title_right_red_point_iv, "field 'title_right_red_point_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearbyStoreFragment target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references so the fragment does not hold onto a destroyed view tree.
    target.nearby_store_no_banner_iv = null;
    target.nearby_store_banner = null;
    target.fragment_nearby_store_search_ll = null;
    target.nearby_store_srl = null;
    target.nearby_store_rv = null;
    target.location_tv = null;
    target.title_right_rl = null;
    target.title_right_red_point_iv = null;
  }
}
