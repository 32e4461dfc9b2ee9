/*
 * Holds the goods-list repository and the app error handler for a screen. It makes no requests of
 * its own, and onDestroy clears the handler after the base cleanup.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.home.GoodsListRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GoodsListPresenter extends BasePresenter<GoodsListRepository> {
    private RxErrorHandler mErrorHandler;

    public GoodsListPresenter(AppComponent appComponent) {
        // The base class stores this repository as mModel.
        super(appComponent.repositoryManager().createRepository(GoodsListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
