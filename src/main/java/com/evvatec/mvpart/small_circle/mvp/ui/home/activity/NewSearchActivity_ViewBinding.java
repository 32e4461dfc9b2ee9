/*
 * Binds the eight views that NewSearchActivity declares with @BindView to its fields by id, and
 * unbind sets those eight fields back to null. The one-argument constructor searches the
 * activity's decor view, so binding must follow setting the content view. An id absent from the
 * layout, or bound to a view of another class, makes the lookup throw. Each instance may be
 * unbound only once.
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

public class NewSearchActivity_ViewBinding implements Unbinder {
  private NewSearchActivity target;

  public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSearchActivity_ViewBinding(NewSearchActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when a lookup fails.
    target.search_goods_type_tv = Utils.findRequiredViewAsType(source, R.id.search_goods_type_tv, "field 'search_goods_type_tv'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.icClose = Utils.findRequiredViewAsType(source, R.id.icClose, "field 'icClose'", ImageView.class);
    target.search_goods_input_edt = Utils.findRequiredViewAsType(source, R.id.search_goods_input_edt, "field 'search_goods_input_edt'", EditText.class);
    target.search_goods_cancel_tv = Utils.findRequiredViewAsType(source, R.id.search_goods_cancel_tv, "field 'search_goods_cancel_tv'", TextView.class);
    target.search_goods_del_all_history_iv = Utils.findRequiredViewAsType(source, R.id.search_goods_del_all_history_iv, "field 'search_goods_del_all_history_iv'", ImageView.class);
    target.search_goods_history_ll = Utils.findRequiredViewAsType(source, R.id.search_goods_history_ll, "field 'search_goods_history_ll'", LinearLayout.class);
    target.search_goods_record_rv = Utils.findRequiredViewAsType(source, R.id.search_goods_record_rv, "field 'search_goods_record_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first makes a second unbind throw the exception above.
    this.target = null;

    // Nulling each field means the activity keeps no reference to these views after unbinding.
    target.search_goods_type_tv = null;
    target.title_back_img = null;
    target.icClose = null;
    target.search_goods_input_edt = null;
    target.search_goods_cancel_tv = null;
    target.search_goods_del_all_history_iv = null;
    target.search_goods_history_ll = null;
    target.search_goods_record_rv = null;
  }
}
