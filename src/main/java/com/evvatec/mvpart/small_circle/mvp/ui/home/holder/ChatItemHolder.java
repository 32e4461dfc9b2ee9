/*
 * A list row holder for String items whose constructor and setData do nothing beyond the base
 * holder.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;

import me.jessyan.art.base.BaseHolder;

public class ChatItemHolder extends BaseHolder<String> {
    public ChatItemHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(String data, int position) {

    }
}
