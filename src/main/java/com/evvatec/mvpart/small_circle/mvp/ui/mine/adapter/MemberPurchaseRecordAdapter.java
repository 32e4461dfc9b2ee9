/*
 * Adapter for VipOrderBean lists that uses item_member_purchase_record for every row. Each
 * MemberPurchaseRecordItemHolder gets the context passed in at construction, and the view type is
 * not examined.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipOrderBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.MemberPurchaseRecordItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MemberPurchaseRecordAdapter extends DefaultAdapter<VipOrderBean> {
    private Context mContext;

    public MemberPurchaseRecordAdapter(List<VipOrderBean> infos, Context context) {
        super(infos);
        mContext=context;
    }

    @Override
    public BaseHolder<VipOrderBean> getHolder(View v, int viewType) {
        // All holders share the same context, so it must stay valid for as long as the list is
        // shown.
        return new MemberPurchaseRecordItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_member_purchase_record;
    }
}
