/*
 * Looks up each view MemberPurchaseRecordActivity uses by layout id and writes it into the
 * activity's matching field; unbind clears those fields again. The one-argument constructor
 * searches the activity window's decor view, the two-argument one any given root.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberPurchaseRecordActivity_ViewBinding implements Unbinder {
  private MemberPurchaseRecordActivity target;

  @UiThread
  public MemberPurchaseRecordActivity_ViewBinding(MemberPurchaseRecordActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPurchaseRecordActivity_ViewBinding(MemberPurchaseRecordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.member_purchase_record_srl = Utils.findRequiredViewAsType(source, R.id.member_purchase_record_srl, "field 'member_purchase_record_srl'", SmartRefreshLayout.class);
    target.member_purchase_record_rv = Utils.findRequiredViewAsType(source, R.id.member_purchase_record_rv, "field 'member_purchase_record_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPurchaseRecordActivity target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of the layout.
    target.title_back_img = null;
    target.title_center_text = null;
    target.member_purchase_record_srl = null;
    target.member_purchase_record_rv = null;
  }
}
