package com.chad.library.adapter.base.entity;

/** This project's replacement for the quick adapter library's item type, written from the app's calls. */
public interface MultiItemEntity {
    int getItemType();
}
