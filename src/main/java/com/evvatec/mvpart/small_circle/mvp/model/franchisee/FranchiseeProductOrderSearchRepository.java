/*
 * Model holding only the injected repository manager; it defines no request methods, and its
 * onDestroy does nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.model.franchisee;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeProductOrderSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseeProductOrderSearchRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }
}
