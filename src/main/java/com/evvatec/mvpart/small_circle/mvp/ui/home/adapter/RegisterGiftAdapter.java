/*
 * Lists RegisterGiftBean items in item_register_gift rows. The base adapter holds the list, and
 * RegisterGiftItemHolder binds each row with the stored context.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.RegisterGiftBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.holder.RegisterGiftItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class RegisterGiftAdapter extends DefaultAdapter<RegisterGiftBean> {
    private Context mContext;

    public RegisterGiftAdapter(List<RegisterGiftBean> infos, Context context){
        super(infos);
        mContext=context;
    }


    @Override
    public BaseHolder<RegisterGiftBean> getHolder(View v, int viewType) {
        // All rows use this holder and the layout below, regardless of viewType.
        return new RegisterGiftItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_register_gift;
    }
}
