/*
 * Shows an expired coupon row: its validity period as two formatted dates and its amount with any
 * decimal part dropped.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.util.TimeUtil;

import me.jessyan.art.base.BaseHolder;

public class CouponExpiredItemHolder extends BaseHolder<CouponBean> {
    @BindView(R.id.item_coupon_expired_time_tv)
    TextView item_coupon_expired_time_tv;
    @BindView(R.id.item_coupon_expired_money_tv)
    TextView item_coupon_expired_money_tv;

    public CouponExpiredItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CouponBean data, int position) {
        // Appending "000" to the text from TimeUtil.getTime multiplies the value by 1000 before
        // Long.parseLong, so 1500 becomes 1500000. getDateTimeNian formats that result.
        item_coupon_expired_time_tv.setText("有效期 : " + TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(data.getBeginTime()) + "000")) + " 至 " + TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(data.getEndTime()) + "000")));
        // The amount is cut at the first dot, not rounded: "9.99" shows as 9 and "20" as 20.
        // getMoney must not return null.
        if (data.getMoney().indexOf(".") == -1) {
            item_coupon_expired_money_tv.setText(data.getMoney());
        } else {
            String money = data.getMoney().substring(0, data.getMoney().indexOf("."));
            item_coupon_expired_money_tv.setText(money);
        }
    }
}
