/*
 * Creates the FranchiseeServiceOrderSearchRepository through the AppComponent's repository manager
 * and holds the app's RxErrorHandler until onDestroy, defining no requests of its own.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.franchisee.FranchiseeServiceOrderSearchRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FranchiseeServiceOrderSearchPresenter extends BasePresenter<FranchiseeServiceOrderSearchRepository> {
    private RxErrorHandler mErrorHandler;

    public FranchiseeServiceOrderSearchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseeServiceOrderSearchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, and clearing the handler afterwards drops this
        // presenter's reference to it.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
