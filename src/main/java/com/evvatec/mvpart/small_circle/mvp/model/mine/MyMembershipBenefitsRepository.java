/*
 * Holds the repository manager for a membership benefits screen but exposes no requests, so its
 * onDestroy has nothing to release.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyMembershipBenefitsRepository implements IModel {
    private IRepositoryManager mManager;
    public MyMembershipBenefitsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
