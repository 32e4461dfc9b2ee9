/*
 * Serves a screen that lists an agent's franchisees and can narrow them by area. Both requests
 * share one pipeline: the repository call runs on an IO thread, the loading indicator wraps it on
 * the main thread, and the result reaches the view through the caller's Message. The two distinct
 * what codes let a single message handler in the view tell the area list from the page of
 * franchisees.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.FranchiseesNumberRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with a page of TotalAllianceBusinessDetails and what 1 with the list of area
 * names the agent covers.
 */
public class FranchiseesNumberPresenter extends BasePresenter<FranchiseesNumberRepository> {
    private RxErrorHandler mErrorHandler;

    public FranchiseesNumberPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseesNumberRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * userId, pageNumber and city go to the repository unchanged, and this presenter adds no
     * filtering or paging logic; the retry count given to RetryWithDelay is 0, so a failed request
     * is not repeated.
     */
    public void getTotalAllianceBusinessDetails(final Message msg, String userId, String pageNumber, String city) {
        mModel.getTotalAllianceBusinessDetails(userId, pageNumber, city)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalAllianceBusinessDetails>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TotalAllianceBusinessDetails> json) {
                        if (json.isSuccess()) {
                            // what 0 marks this reply and agentJurisdiction uses 1, so the view's
                            // handler must branch on what before casting obj.
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * The reply holds plain strings, so obj is a List<String> when what is 1.
     */
    public void agentJurisdiction(final Message msg, String executeId) {
        mModel.agentJurisdiction(executeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> json) {
                        if (json.isSuccess()) {
                            // 1 keeps this result apart from the franchisee page, which arrives as
                            // 0 on the same target.
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the error handler reference is gone, so neither request method should be
        // called once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
