/*
 * Creates its repository through the app component's repository manager and takes the shared Rx
 * error handler. When destroyed, it lets the base class tear down first and then drops the handler
 * reference.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter;

import com.evvatec.mvpart.small_circle.mvp.model.SkipGoodsConnectRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SkipGoodsConnectPresenter extends BasePresenter<SkipGoodsConnectRepository> {
    private RxErrorHandler mErrorHandler;

    public SkipGoodsConnectPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SkipGoodsConnectRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
