package com.evvatec.mvpart.small_circle.common;

import android.view.View;

/**
 * 这里多传一个adapter 以便调用notifyDataSetChanged（刷新数据）
 *
 * @param <V>
 * @param <T>
 */
public abstract class MyClickListener2<V, T, S> implements View.OnClickListener {

    /**
     * These fields are set once; bind a new listener when a row gets a different item.
     */
    V helper = null;
    T item = null;
    S adapter = null;


    /**
     * This constructor leaves adapter null, so onClickItem implementations must cope with a null
     * adapter.
     */
    public MyClickListener2(V helper, T item) {
        this.helper = helper;
        this.item = item;
    }

    public MyClickListener2(V helper, T item, S adapter) {
        this.helper = helper;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        onClickItem(v, helper, item, adapter);
    }

    /**
     * @param v       :view
     * @param helper  ：BaseViewHolder或View
     * @param item    ：数据
     * @param adapter :
     */
    public abstract void onClickItem(View v, V helper, T item, S adapter);

}
