/*
 * Model for the become-franchisee screen that only keeps the repository manager. It issues no
 * requests and releases nothing on destroy.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class BecomeFranchiseeRepository implements IModel {
    private IRepositoryManager mManager;

    public BecomeFranchiseeRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
