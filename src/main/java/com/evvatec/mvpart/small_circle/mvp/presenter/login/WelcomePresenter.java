/*
 * Holds the welcome screen's repository and the shared error handler, and releases the handler on
 * destroy. It issues no requests, so it produces no Message codes.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.login;

import com.evvatec.mvpart.small_circle.mvp.model.login.WelcomeRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WelcomePresenter extends BasePresenter<WelcomeRepository> {
    private RxErrorHandler mErrorHandler;

    public WelcomePresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(WelcomeRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
