/*
 * Presenter for the collection screen. It only creates its MyCollectionRepository from the app
 * component and holds the shared RxErrorHandler, which it releases once BasePresenter's onDestroy
 * has run.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.mine.MyCollectionRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * MVP Presenter
 */
public class MyCollectionPresenter extends BasePresenter<MyCollectionRepository> {

    private RxErrorHandler mErrorHandler;

    public MyCollectionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyCollectionRepository.class));
        // The handler is taken from the app component, so every presenter shares the same
        // instance.
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
