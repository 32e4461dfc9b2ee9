/*
 * Adapts View.OnClickListener so the click handler also receives the holder and data item captured
 * at construction; onClick simply forwards the clicked view plus both to the subclass's
 * onClickItem.
 */
package com.evvatec.mvpart.small_circle.common;

import android.view.View;

public abstract class MyClickListener<V, T> implements View.OnClickListener {

    V helper = null;
    T item = null;


    public MyClickListener(V helper, T item) {
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        onClickItem(v, helper, item);
    }

    /**
     * @param v      :view
     * @param helper ：BaseViewHolder或View
     * @param item   ：数据
     */
    public abstract void onClickItem(View v, V helper, T item);

}
