/*
 * Holds the repository manager for an order search screen but defines no requests, so onDestroy
 * has nothing to release.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ProductOrderSearchRepository implements IModel {
    private IRepositoryManager mManager;
    public ProductOrderSearchRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
