/*
 * Presenter for the map screen. It builds its MapRepository through the app component's repository
 * manager and keeps the shared RxErrorHandler until onDestroy clears it. It starts no requests of
 * its own.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.mine.MapRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * MVP Presenter
 */
public class MapPresenter extends BasePresenter<MapRepository> {

    private RxErrorHandler mErrorHandler;

    public MapPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MapRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so the base teardown happens first.
        this.mErrorHandler = null;
    }
}
