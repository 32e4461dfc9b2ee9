/*
 * Stores the repository manager but makes no requests, and its onDestroy does nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WithdrawSuccessRepository implements IModel {
    private IRepositoryManager mManager;

    public WithdrawSuccessRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
