/*
 * Keeps the repository manager handed in by the framework but issues no requests, so onDestroy has
 * nothing to release.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ChatMsgRepository implements IModel {
    private IRepositoryManager mManager;

    public ChatMsgRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }
}
