/*
 * Adapter for CouponBean lists using the item_coupon_unused layout. One type string, fixed at
 * construction, is passed to every CouponUnusedItemHolder.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.CouponUnusedItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CouponUnusedAdapter extends DefaultAdapter<CouponBean> {


    /**
     * Package-visible and set in the constructor; each holder created afterwards receives whatever
     * value this field holds at that moment.
     */
    String type;


    public CouponUnusedAdapter(List<CouponBean> infos,String type) {
        super(infos);
        this.type=type;
    }

    @Override
    public BaseHolder<CouponBean> getHolder(View v, int viewType) {
        return new CouponUnusedItemHolder(v,type);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_coupon_unused;
    }
}
