/*
 * Adapter for CouponBean lists that renders every row with the item_coupon_used layout through a
 * CouponUsedItemHolder built from the row view alone.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.CouponUsedItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CouponUsedAdapter extends DefaultAdapter<CouponBean> {



    public CouponUsedAdapter(List<CouponBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<CouponBean> getHolder(View v, int viewType) {
        // No context, listener or type is forwarded, unlike the unused-coupon adapter, which also
        // passes a type string.
        return new CouponUsedItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_coupon_used ;
    }
}
