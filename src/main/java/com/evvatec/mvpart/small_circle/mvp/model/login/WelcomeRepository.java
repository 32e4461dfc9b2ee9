/*
 * Holds the repository manager for the welcome screen but defines no requests, and its destroy
 * hook releases nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.model.login;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WelcomeRepository implements IModel {

    private IRepositoryManager mManager;

    public WelcomeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
