/*
 * Holds the injected repository manager for a user chat view but declares no request methods, and
 * its onDestroy releases nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UserChatRepository implements IModel {
    private IRepositoryManager mManager;

    public UserChatRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
