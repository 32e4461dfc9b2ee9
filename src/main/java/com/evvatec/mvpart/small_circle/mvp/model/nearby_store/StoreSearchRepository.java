/*
 * Holds a repository manager for the MVP model layer but defines no request methods, and its
 * onDestroy does nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.model.nearby_store;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class StoreSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public StoreSearchRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
