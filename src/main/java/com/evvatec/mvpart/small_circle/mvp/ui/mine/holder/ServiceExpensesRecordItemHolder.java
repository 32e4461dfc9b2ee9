/*
 * Shows one service consumption record: the consumption time as given and the number of voucher
 * checks.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ConsumptionsBean;

import me.jessyan.art.base.BaseHolder;

/**
 * 服务消费记录项
 */
public class ServiceExpensesRecordItemHolder extends BaseHolder<ConsumptionsBean> {
    @BindView(R.id.item_service_expenses_record_time_tv)
    TextView item_service_expenses_record_time_tv;
    @BindView(R.id.item_service_expenses_record_frequency_tv)
    TextView item_service_expenses_record_frequency_tv;


    public ServiceExpensesRecordItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ConsumptionsBean data, int position) {
        item_service_expenses_record_time_tv.setText(data.getConsumptionTime());
        // The count sits between fixed text, so 2 shows "验劵：2次"; neither field is formatted or
        // checked for null.
        item_service_expenses_record_frequency_tv.setText("验劵："+data.getConsumptionNumber()+"次");
    }



}
