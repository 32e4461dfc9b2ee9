/*
 * Holds a row view for String items but binds nothing: setData leaves the row exactly as inflated.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;

import me.jessyan.art.base.BaseHolder;

public class SalesDetailsItemHolder extends BaseHolder<String> {

    public SalesDetailsItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String data, int position) {

    }
}
