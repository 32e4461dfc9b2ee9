/*
 * Displays a list of MyVipBean rows using MVPArt's DefaultAdapter, which inflates the layout named
 * by getLayoutId and passes the view to getHolder. All per-row binding happens in MyVIPItemHolder,
 * which receives the context kept here.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyVipBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.MyVIPItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyVIPAdapter extends DefaultAdapter<MyVipBean> {
    /**
     * This context is held for the adapter's lifetime and shared by every holder it creates.
     */
    private Context mContext;

    public MyVIPAdapter(List<MyVipBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<MyVipBean> getHolder(View v, int viewType) {
        // The view type is ignored, so every row gets the same holder class.
        return new MyVIPItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_vip2;
    }
}
