/*
 * Displays a list of image strings through MVPArt's DefaultAdapter. Each inflated item_picture
 * view becomes a PictureItemHolder that receives the shared context, and all binding of the string
 * to the view happens in that holder.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.PictureItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class PictureAdapter extends DefaultAdapter<String> {
    private Context mContext;

    public PictureAdapter(List<String> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        // The view type is not consulted, so every row is a PictureItemHolder.
        return new PictureItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_picture;
    }
}
