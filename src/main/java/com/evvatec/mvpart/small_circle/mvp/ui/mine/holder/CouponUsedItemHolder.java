/*
 * Shows a used coupon row with the same validity line and whole-number amount as the expired row;
 * it differs only in the views it writes to.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.util.TimeUtil;

import me.jessyan.art.base.BaseHolder;

public class CouponUsedItemHolder extends BaseHolder<CouponBean> {
    @BindView(R.id.item_coupon_used_time_tv)
    TextView item_coupon_used_time_tv;
    @BindView(R.id.item_coupon_used_money_tv)
    TextView item_coupon_used_money_tv;

    public CouponUsedItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CouponBean data, int position) {
        // The "000" suffix multiplies getTime's result by 1000 in text form. A non-numeric result
        // would make Long.parseLong throw NumberFormatException.
        item_coupon_used_time_tv.setText("有效期 : " + TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(data.getBeginTime()) + "000")) + " 至 " + TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(data.getEndTime()) + "000")));
        // indexOf(".") == -1 means there is no fractional part. Otherwise everything from the
        // first dot on is cut, so "30.00" gives 30.
        if (data.getMoney().indexOf(".") == -1) {
            item_coupon_used_money_tv.setText(data.getMoney());
        } else {
            String money = data.getMoney().substring(0, data.getMoney().indexOf("."));
            item_coupon_used_money_tv.setText(money);
        }
    }
}
