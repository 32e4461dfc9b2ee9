/*
 * Holds the repository and error handler that the AppComponent supplies for the store evaluation
 * screen, but exposes no calls of its own, so only the lifecycle of BasePresenter applies.
 * onDestroy runs the base teardown first and then drops the error handler reference.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.nearby_store;

import com.evvatec.mvpart.small_circle.mvp.model.nearby_store.StoreEvaluationRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Issues no requests: the screen calls none.
 */
public class StoreEvaluationPresenter extends BasePresenter<StoreEvaluationRepository> {
    private RxErrorHandler mErrorHandler;

    public StoreEvaluationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StoreEvaluationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
