/*
 * Binds the two text views of a ServiceExpensesRecordItemHolder by resource id in the constructor,
 * and throws if either is missing or is not a TextView. unbind sets both fields back to null.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.small_circle.R;

public class ServiceExpensesRecordItemHolder_ViewBinding implements Unbinder {
  private ServiceExpensesRecordItemHolder target;

  @UiThread
  public ServiceExpensesRecordItemHolder_ViewBinding(ServiceExpensesRecordItemHolder target,
      View source) {
    this.target = target;

    target.item_service_expenses_record_time_tv = Utils.findRequiredViewAsType(source, R.id.item_service_expenses_record_time_tv, "field 'item_service_expenses_record_time_tv'", TextView.class);
    target.item_service_expenses_record_frequency_tv = Utils.findRequiredViewAsType(source, R.id.item_service_expenses_record_frequency_tv, "field 'item_service_expenses_record_frequency_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceExpensesRecordItemHolder target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_service_expenses_record_time_tv = null;
    target.item_service_expenses_record_frequency_tv = null;
  }
}
