/*
 * Keeps an IRepositoryManager but issues no requests, and onDestroy is empty.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * Map
 */
public class MapRepository implements IModel {
    private IRepositoryManager mManager;


    public MapRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }


}
