/*
 * Holds a MyCoinRepository made by the app component's repository manager, along with the shared
 * RxErrorHandler. onDestroy drops the handler after the base class has torn down. No request
 * methods are defined here.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.MyCoinRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * MVP Presenter
 */
public class MyCoinPresenter extends BasePresenter<MyCoinRepository> {

    private RxErrorHandler mErrorHandler;

    public MyCoinPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyCoinRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
