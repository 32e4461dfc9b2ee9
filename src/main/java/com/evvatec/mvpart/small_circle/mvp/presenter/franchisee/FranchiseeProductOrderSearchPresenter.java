/*
 * Creates a FranchiseeProductOrderSearchRepository as mModel and keeps the app's error handler,
 * but sends no requests itself.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.franchisee.FranchiseeProductOrderSearchRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FranchiseeProductOrderSearchPresenter extends BasePresenter<FranchiseeProductOrderSearchRepository> {
    private RxErrorHandler mErrorHandler;

    public FranchiseeProductOrderSearchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseeProductOrderSearchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler after the base presenter's own cleanup.
        this.mErrorHandler = null;
    }
}
