/*
 * Holds the repository and error handler for the withdrawal-success screen but makes no requests
 * of its own. onDestroy only runs the base clean-up and drops the handler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.mine.WithdrawSuccessRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 提现成功
 */
public class WithdrawSuccessPresenter extends BasePresenter<WithdrawSuccessRepository> {
    private RxErrorHandler mErrorHandler;

    public WithdrawSuccessPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WithdrawSuccessRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Calls the base clean-up first, then clears the handler taken in the constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
