/*
 * Builds its repository through the AppComponent's repository manager and keeps the app's
 * RxErrorHandler, but defines no request methods.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.mine.BecomeFranchiseeRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BecomeFranchiseePresenter extends BasePresenter<BecomeFranchiseeRepository> {
    private RxErrorHandler mErrorHandler;


    public BecomeFranchiseePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(BecomeFranchiseeRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is dropped only after the base teardown has run.
        this.mErrorHandler = null;
    }

}
