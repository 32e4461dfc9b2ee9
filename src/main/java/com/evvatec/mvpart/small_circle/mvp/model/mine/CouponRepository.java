/*
 * Model for the coupon screen that holds the repository manager but makes no requests of its own.
 * onDestroy has nothing to release.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CouponRepository implements IModel {
    private IRepositoryManager mManager;

    public CouponRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
