/*
 * Holder for a plain string entry whose setData leaves the row's view unchanged, so each row shows
 * only its layout.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.holder;

import android.view.View;

import me.jessyan.art.base.BaseHolder;

public class RecommendedAgentItemHolder extends BaseHolder<String> {

    public RecommendedAgentItemHolder(View itemView) {
        super(itemView);    //Butterknife自动注入
    }

    @Override
    public void setData(String data, int position) {


    }
}
