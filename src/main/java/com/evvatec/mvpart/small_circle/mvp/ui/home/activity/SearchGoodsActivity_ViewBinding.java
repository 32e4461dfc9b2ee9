/*
 * Connects a SearchGoodsActivity to its six bound views and disconnects them again. The
 * two-argument constructor finds each view by id under the source root and stores it in the
 * activity's field. unbind sets those fields and the stored activity to null and throws if it is
 * called a second time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  /**
   * Passes the decor view as the root, so the whole window content is searched.
   */
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or belongs to a different view type,
    // so a layout without one of these views fails at binding time.
    target.search_goods_type_tv = Utils.findRequiredViewAsType(source, R.id.search_goods_type_tv, "field 'search_goods_type_tv'", TextView.class);
    target.search_goods_input_edt = Utils.findRequiredViewAsType(source, R.id.search_goods_input_edt, "field 'search_goods_input_edt'", EditText.class);
    target.search_goods_cancel_tv = Utils.findRequiredViewAsType(source, R.id.search_goods_cancel_tv, "field 'search_goods_cancel_tv'", TextView.class);
    target.search_goods_del_all_history_iv = Utils.findRequiredViewAsType(source, R.id.search_goods_del_all_history_iv, "field 'search_goods_del_all_history_iv'", ImageView.class);
    target.search_goods_history_ll = Utils.findRequiredViewAsType(source, R.id.search_goods_history_ll, "field 'search_goods_history_ll'", LinearLayout.class);
    target.search_goods_record_rv = Utils.findRequiredViewAsType(source, R.id.search_goods_record_rv, "field 'search_goods_record_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A repeated unbind ends here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity once unbind starts.
    this.target = null;

    target.search_goods_type_tv = null;
    target.search_goods_input_edt = null;
    target.search_goods_cancel_tv = null;
    target.search_goods_del_all_history_iv = null;
    target.search_goods_history_ll = null;
    target.search_goods_record_rv = null;
  }
}
