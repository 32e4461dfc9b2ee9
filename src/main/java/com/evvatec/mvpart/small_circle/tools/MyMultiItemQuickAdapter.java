/*
 * Base for multi-type list adapters that puts type registration in one abstract hook, called
 * during construction.
 */
package com.evvatec.mvpart.small_circle.tools;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A multi-type adapter whose subclasses register their item types and layouts in setItemTypes,
 * which runs once, when the adapter is made.
 */
public abstract class MyMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public MyMultiItemQuickAdapter(List<T> data) {
        super(data);
        // This runs before the subclass's field initialisers and constructor body, so setItemTypes
        // must not rely on subclass fields.
        setItemTypes();
    }

    protected abstract void setItemTypes();
}
