/*
 * Binds one coupon record to a list row. setData fills in the validity text and the amount, then
 * picks the background and the status visibility from getIfGet(). It shows the remark block or the
 * fallback info view, depending on whether a remark exists. Tapping the remark block flips an
 * expanded flag stored on the bean and swaps the short views for the long ones, so that flag lives
 * with the data rather than with the holder.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectCouponsBean;

import me.jessyan.art.base.BaseHolder;

public class CollectCouponsItemHolder extends BaseHolder<CollectCouponsBean> {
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

    public CollectCouponsItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final CollectCouponsBean collectCouponsBean, int position) {
        // must_used is hidden on every bind, and no path in this class shows it again.
        must_used.setVisibility(View.GONE);
        // The text is a fixed label, the begin time, a separator and the end time, joined exactly
        // as the bean returns them.
        item_coupon_unused_time_tv.setText("有效期："+collectCouponsBean.getBeginTime()+" 至 " + collectCouponsBean.getEndTime());
        item_coupon_unused_money_tv.setText(collectCouponsBean.getMoney());
        // getIfGet() must return non-null because equals is called on it. Exactly "0" hides the
        // status text and uses pic_yhq; any other value shows it with pic_yhq_notused.
        if ((collectCouponsBean.getIfGet()).equals("0"))
        {
            item_coupon_unused_status_tv.setVisibility(View.GONE);
            item_coupon_unused_bg_rl.setBackgroundResource(R.mipmap.pic_yhq);
        } else {
            item_coupon_unused_status_tv.setVisibility(View.VISIBLE);
            item_coupon_unused_bg_rl.setBackgroundResource(R.mipmap.pic_yhq_notused);
        }

        // Both views get the same remark. Concatenating with "" turns a null remark into the text
        // "null", but the check below still hides this block, since TextUtils.isEmpty treats null
        // as empty.
        tv_use_desc.setText("" + collectCouponsBean.getRemark());
        tv_use_desc_more.setText("" + collectCouponsBean.getRemark());
        if (TextUtils.isEmpty(collectCouponsBean.getRemark())) {
            item_coupon_expired_info.setVisibility(View.VISIBLE);
            itemCouponInfo.setVisibility(View.GONE);
        } else {
            item_coupon_expired_info.setVisibility(View.GONE);
            itemCouponInfo.setVisibility(View.VISIBLE);
            // A non-empty remark always starts collapsed here, with the short views visible and
            // the long ones gone, whatever the bean's expanded flag holds.
            tv_use_example.setVisibility(View.VISIBLE);
            tv_use_example_other.setVisibility(View.GONE);
            tv_use_desc.setVisibility(View.VISIBLE);
            tv_use_desc_more.setVisibility(View.GONE);
        }

        // Toggle between the short and the expanded description
        itemCouponInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind and captures this bind's bean, so a
                // recycled row toggles the item it currently shows. A flag of true collapses the
                // views and a flag of false expands them, and the flag is flipped either way.
                if (collectCouponsBean.isExpanded()) {
                    collectCouponsBean.setExpanded(false);
                    tv_use_example.setVisibility(View.VISIBLE);
                    tv_use_example_other.setVisibility(View.GONE);
                    tv_use_desc.setVisibility(View.VISIBLE);
                    tv_use_desc_more.setVisibility(View.GONE);
                } else {
                    collectCouponsBean.setExpanded(true);
                    tv_use_example.setVisibility(View.GONE);
                    tv_use_example_other.setVisibility(View.VISIBLE);
                    tv_use_desc.setVisibility(View.GONE);
                    tv_use_desc_more.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
