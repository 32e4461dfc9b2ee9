/*
 * Keeps the injected repository manager but exposes no request methods, and its onDestroy does
 * nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchGoodsRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchGoodsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }



    @Override
    public void onDestroy() {

    }
}
