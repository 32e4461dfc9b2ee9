/*
 * Looks up fifteen views of a HomeFragment by resource id when constructed and writes each into
 * the matching fragment field, and unbind sets the same fields back to null. The constructor and
 * unbind share only the target reference, and that reference is what lets unbind detect and refuse
 * a second call.
 */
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
import com.dreamlive.upmarqueeview.UPMarqueeView;
import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled in; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each lookup throws if the source view has no descendant with that id or the view has another
   * type. The quoted field name is used only in that error text, so the layout ids and these field
   * types must change together.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.fragment_home_srl = Utils.findRequiredViewAsType(source, R.id.fragment_home_srl, "field 'fragment_home_srl'", SmartRefreshLayout.class);
    target.title_right_rl = Utils.findRequiredViewAsType(source, R.id.title_right_rl, "field 'title_right_rl'", RelativeLayout.class);
    target.home_search_ll = Utils.findRequiredViewAsType(source, R.id.home_search_ll, "field 'home_search_ll'", LinearLayout.class);
    target.home_no_banner_iv = Utils.findRequiredViewAsType(source, R.id.home_no_banner_iv, "field 'home_no_banner_iv'", ImageView.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ConvenientBanner.class);
    target.home_classification_rv = Utils.findRequiredViewAsType(source, R.id.home_classification_rv, "field 'home_classification_rv'", RecyclerView.class);
    target.fragment_home_page_ad = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_ad, "field 'fragment_home_page_ad'", UPMarqueeView.class);
    target.recommended_product_rv = Utils.findRequiredViewAsType(source, R.id.recommended_product_rv, "field 'recommended_product_rv'", RecyclerView.class);
    target.no_recommended_product_tv = Utils.findRequiredViewAsType(source, R.id.no_recommended_product_tv, "field 'no_recommended_product_tv'", TextView.class);
    target.home_positioning_tv = Utils.findRequiredViewAsType(source, R.id.home_positioning_tv, "field 'home_positioning_tv'", TextView.class);
    target.home_page_announcement_tv = Utils.findRequiredViewAsType(source, R.id.home_page_announcement_tv, "field 'home_page_announcement_tv'", TextView.class);
    target.home_recommended_product_ll = Utils.findRequiredViewAsType(source, R.id.home_recommended_product_ll, "field 'home_recommended_product_ll'", LinearLayout.class);
    target.button_find = Utils.findRequiredViewAsType(source, R.id.button_find, "field 'button_find'", ImageView.class);
    target.iv_fuli_goods = Utils.findRequiredViewAsType(source, R.id.iv_fuli_goods, "field 'iv_fuli_goods'", ImageView.class);
    target.title_right_red_point_iv = Utils.findRequiredViewAsType(source, R.id.title_right_red_point_iv, "field 'title_right_red_point_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field before touching the views, so a second
    // call finds null and throws instead of clearing an already released fragment again.
    HomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping each reference lets the destroyed view hierarchy be garbage-collected while the
    // fragment object itself lives on.
    target.fragment_home_srl = null;
    target.title_right_rl = null;
    target.home_search_ll = null;
    target.home_no_banner_iv = null;
    target.home_banner = null;
    target.home_classification_rv = null;
    target.fragment_home_page_ad = null;
    target.recommended_product_rv = null;
    target.no_recommended_product_tv = null;
    target.home_positioning_tv = null;
    target.home_page_announcement_tv = null;
    target.home_recommended_product_ll = null;
    target.button_find = null;
    target.iv_fuli_goods = null;
    target.title_right_red_point_iv = null;
  }
}
