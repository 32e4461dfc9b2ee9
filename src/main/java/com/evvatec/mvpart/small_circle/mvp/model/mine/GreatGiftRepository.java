/*
 * Holds an IRepositoryManager but makes no requests; apart from the constructor it has only an
 * empty onDestroy.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 大礼包
 */
public class GreatGiftRepository implements IModel {
    private IRepositoryManager mManager;


    public GreatGiftRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }


}
