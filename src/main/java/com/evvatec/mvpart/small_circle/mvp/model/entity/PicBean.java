/*
 * Implements MultiItemEntity so that a BaseRecyclerViewAdapterHelper multi-type adapter can choose
 * each cell's layout from getItemType.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A cell of the picture grid when publishing: an uploaded picture (type 1) or, without a path,
 * the "add picture" cell (type 0).
 */
public class PicBean implements MultiItemEntity {
    private String path;

    /**
     * Leaves path null, which makes the cell type 0.
     */
    public PicBean() {
    }

    public PicBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int getItemType() {
        return path == null ? 0 : 1;
    }

    /**
     * The path: the screen joins the uploaded pictures with commas through this.
     */
    @Override
    public String toString() {
        // Returns null for the add cell, and string concatenation prints that as "null", so leave
        // that cell out of any join.
        return path;
    }
}
