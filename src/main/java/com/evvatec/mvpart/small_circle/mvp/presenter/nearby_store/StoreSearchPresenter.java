/*
 * Supplies the store search screen with a repository and an error handler taken from the
 * AppComponent, and exposes no request methods. Its only behaviour is teardown: BasePresenter's
 * onDestroy runs first, then the handler reference is dropped.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.nearby_store;

import com.evvatec.mvpart.small_circle.mvp.model.nearby_store.StoreSearchRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Issues no requests: the screen calls none.
 */
public class StoreSearchPresenter extends BasePresenter<StoreSearchRepository> {
    private RxErrorHandler mErrorHandler;

    public StoreSearchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StoreSearchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
