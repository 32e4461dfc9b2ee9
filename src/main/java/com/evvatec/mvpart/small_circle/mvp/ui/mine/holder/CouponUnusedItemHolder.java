/*
 * Renders an unused coupon row with validity dates, a whole-number amount, a badge that depends on
 * the type given at construction, a marker driven by TimeUtil.getDistance on the end time, and a
 * remark panel that can expand. The expanded flag is kept on the CouponBean through setExpanded.
 * The click listener on itemCouponInfo toggles that flag and swaps which of the paired short and
 * long views is visible.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.util.TimeUtil;

import me.jessyan.art.base.BaseHolder;

public class CouponUnusedItemHolder extends BaseHolder<CouponBean> {
    @BindView(R.id.item_coupon_unused_time_tv)
    TextView item_coupon_unused_time_tv;
    @BindView(R.id.item_coupon_unused_money_tv)
    TextView item_coupon_unused_money_tv;
    @BindView(R.id.item_coupon_unused_status_tv)
    TextView item_coupon_unused_status_tv;
    @BindView(R.id.item_coupon_unused_bg_rl)
    RelativeLayout item_coupon_unused_bg_rl;
    @BindView(R.id.item_coupon_expired_info)
    TextView item_coupon_expired_info;
    @BindView(R.id.itemCouponInfo)
    LinearLayout itemCouponInfo;
    @BindView(R.id.tv_use_example)
    TextView tv_use_example;
    @BindView(R.id.tv_use_example_other)
    TextView tv_use_example_other;
    @BindView(R.id.tv_use_desc)
    TextView tv_use_desc;
    @BindView(R.id.tv_use_desc_more)
    TextView tv_use_desc_more;
    @BindView(R.id.item_coupon_time)
    TextView item_coupon_time;
    @BindView(R.id.must_used)
    TextView must_used;
    /**
     * Fixed for the holder's lifetime; it only controls must_used.
     */
    String type;

    public CouponUnusedItemHolder(View itemView, String type) {
        super(itemView);
        this.type = type;
    }

    @Override
    public void setData(final CouponBean data, int position) {
        // The text from getTime gets "000" appended, which multiplies it by 1000 before
        // getDateTimeNian formats it.
        item_coupon_unused_time_tv.setText("有效期 : " + TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(data.getBeginTime()) + "000")) + " 至 " + TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime(data.getEndTime()) + "000")));
        // The amount is truncated at the first dot, so "15.8" shows as 15.
        if (data.getMoney().indexOf(".") == -1) {
            item_coupon_unused_money_tv.setText(data.getMoney());
        } else {
            String money = data.getMoney().substring(0, data.getMoney().indexOf("."));
            item_coupon_unused_money_tv.setText(money);
        }
        // must_used is shown only when type is exactly "3"; a null or empty type hides it.
        if (!TextUtils.isEmpty(type) && type.equals("3")) {
            must_used.setVisibility(View.VISIBLE);
        } else {
            must_used.setVisibility(View.GONE);
        }
        // Both branches set item_coupon_time explicitly, so a recycled row never keeps the
        // previous coupon's visibility.
        if (TimeUtil.getDistance(data.getEndTime(), 5)) {
            item_coupon_time.setVisibility(View.VISIBLE);
        } else {
            item_coupon_time.setVisibility(View.GONE);
        }
        // Concatenating with "" turns a null remark into the text "null". The empty check below
        // treats null and "" alike and shows item_coupon_expired_info in place of itemCouponInfo.
        tv_use_desc.setText("" + data.getRemark());
        tv_use_desc_more.setText("" + data.getRemark());
        if (TextUtils.isEmpty(data.getRemark())) {
            item_coupon_expired_info.setVisibility(View.VISIBLE);
            itemCouponInfo.setVisibility(View.GONE);
        } else {
            // When a remark is present, the row starts in the short form: tv_use_example and
            // tv_use_desc are visible and their longer counterparts are hidden.
            item_coupon_expired_info.setVisibility(View.GONE);
            itemCouponInfo.setVisibility(View.VISIBLE);
            tv_use_example.setVisibility(View.VISIBLE);
            tv_use_example_other.setVisibility(View.GONE);
            tv_use_desc.setVisibility(View.VISIBLE);
            tv_use_desc_more.setVisibility(View.GONE);
        }
        // The listener captures this row's bean, so the flag it flips belongs to the coupon now
        // shown.
        itemCouponInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isExpanded()) {
                    data.setExpanded(false);
                    tv_use_example.setVisibility(View.VISIBLE);
                    tv_use_example_other.setVisibility(View.GONE);
                    tv_use_desc.setVisibility(View.VISIBLE);
                    tv_use_desc_more.setVisibility(View.GONE);
                } else {
                    data.setExpanded(true);
                    tv_use_example.setVisibility(View.GONE);
                    tv_use_example_other.setVisibility(View.VISIBLE);
                    tv_use_desc.setVisibility(View.GONE);
                    tv_use_desc_more.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
