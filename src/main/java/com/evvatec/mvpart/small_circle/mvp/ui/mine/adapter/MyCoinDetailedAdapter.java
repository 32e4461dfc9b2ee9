/*
 * Adapter for the RecordsBean entries nested in MyCoinDetailedBean.DetailsBean. Each entry is
 * rendered with item_my_coin_detailed through a MyCoinDetailedHolder that receives the stored
 * context.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.MyCoinDetailedHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyCoinDetailedAdapter extends DefaultAdapter<MyCoinDetailedBean.DetailsBean.RecordsBean> {

    private Context mContext;

    public MyCoinDetailedAdapter(List<MyCoinDetailedBean.DetailsBean.RecordsBean> infos, Context context) {
        super(infos);
        mContext=context;
    }

    @Override
    public BaseHolder<MyCoinDetailedBean.DetailsBean.RecordsBean> getHolder(View v, int viewType) {
        // Every holder receives the same context, and the view type argument does not change the
        // holder or the layout.
        return new MyCoinDetailedHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_coin_detailed ;
    }
}
