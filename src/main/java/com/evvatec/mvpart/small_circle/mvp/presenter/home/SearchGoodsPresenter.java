/*
 * Binds a SearchGoodsRepository from the app component and holds the shared error handler, but
 * issues no requests of its own.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.home.SearchGoodsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SearchGoodsPresenter extends BasePresenter<SearchGoodsRepository> {

    private RxErrorHandler mErrorHandler;

    public SearchGoodsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchGoodsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is dropped after super.onDestroy() so the destroyed presenter stops
        // referencing it.
        this.mErrorHandler = null;
    }
}
