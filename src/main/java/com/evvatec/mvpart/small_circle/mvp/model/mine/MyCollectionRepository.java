/*
 * Holds an IRepositoryManager but defines no requests, and onDestroy is empty, so there is nothing
 * to release.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 我的收藏
 */
public class MyCollectionRepository implements IModel {
    private IRepositoryManager mManager;


    public MyCollectionRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }


}
