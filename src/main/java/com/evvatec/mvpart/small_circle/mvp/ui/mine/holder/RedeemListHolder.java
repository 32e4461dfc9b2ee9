/*
 * Fills one exchange history row from an ExchangeHistoryBean with four text lines: name with
 * validity in months, end date, points plus money, and exchange time.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ExchangeHistoryBean;

import me.jessyan.art.base.BaseHolder;

/**
 * 兑换记录项
 */
public class RedeemListHolder extends BaseHolder<ExchangeHistoryBean> {


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.integralNum)
    TextView integralNum;
    @BindView(R.id.startTime)
    TextView startTime;

    public RedeemListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ExchangeHistoryBean data, int position) {

        // Example: name "Gold" with validity 6 shows "Gold(6个月)"; string concatenation prints a
        // null field as "null".
        name.setText(data.getName() + "(" + data.getValidity() + "个月)");//（有效期限）
        time.setText("有效期至：" + data.getEndDate());
        // Points and money are joined as given, so 100 and 5 show "100积分 +5元".
        integralNum.setText(data.getExchangeNumber() + "积分 +" + data.getMoney() + "元");
        startTime.setText(data.getConsumeTime() + "兑换成功");//（兑换时间）
    }



}
