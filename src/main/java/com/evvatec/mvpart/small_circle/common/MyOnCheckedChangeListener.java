/*
 * Wraps the check-change callback of a CompoundButton so the handler also receives a holder and
 * item captured when the listener is built; subclasses implement only the four-argument overload.
 */
package com.evvatec.mvpart.small_circle.common;

import android.widget.CompoundButton;

public abstract class MyOnCheckedChangeListener<V,T> implements CompoundButton.OnCheckedChangeListener{

    V helper = null;
    T item = null;

    public MyOnCheckedChangeListener(V helper, T item) {
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calls the four-argument overload, which Java picks by arity, so this does not recurse
        // into itself.
        onCheckedChanged(buttonView,isChecked,helper,item);
    }

    /**
     * @param buttonView  :view
     * @param isChecked ：是否选中
     * @param helper    ：对象
     * @param item      ：数据
     */
    public abstract void onCheckedChanged(CompoundButton buttonView, boolean isChecked, V helper, T item);


}
