package com.evvatec.mvpart.small_circle.mvp.model.home;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * Holds only the manager and defines no requests; onDestroy releases nothing.
 */
public class GoodsListRepository implements IModel{
    private IRepositoryManager mManager;
    public GoodsListRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }

    @Override
    public void onDestroy() {
    }
}
