/*
 * Shows a list of image strings through MVPArt's DefaultAdapter, with every row built as a
 * PictureSelectorItemHolder. The adapter stores the context and a type string at construction and
 * passes both unchanged to each holder, where the type's meaning is handled.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.PictureSelectorItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class PictureSelectorAdapter extends DefaultAdapter<String> {
    private Context mContext;
    /**
     * Fixed at construction and shared by every row, so all holders from one adapter see the same
     * type.
     */
    private String mType;

    public PictureSelectorAdapter(List<String> infos, Context context, String type) {
        super(infos);
        mContext = context;
        mType = type;
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new PictureSelectorItemHolder(v, mContext, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_picture_selector;
    }
}
