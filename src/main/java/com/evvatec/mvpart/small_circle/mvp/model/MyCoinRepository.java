/*
 * A model that only keeps the repository manager it is given; it defines no requests, and
 * onDestroy does nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyCoinRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCoinRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
