/*
 * Adapter for a list of VipCombinationBean items, each inflated from the item_choose_combination
 * layout and bound by a ChooseCombinationItemHolder. The Context given at construction is passed
 * to every holder so that it can build its nested product list.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.holder.ChooseCombinationItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ChooseCombinationAdapter extends DefaultAdapter<VipCombinationBean> {
    /**
     * Used only to hand on to each holder that getHolder creates.
     */
    private Context mContext;
    public ChooseCombinationAdapter(List<VipCombinationBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<VipCombinationBean> getHolder(View v, int viewType) {
        return new ChooseCombinationItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_choose_combination;
    }
}
