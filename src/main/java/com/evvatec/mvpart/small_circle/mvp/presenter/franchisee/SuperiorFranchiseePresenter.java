/*
 * Looks up the alliance business above a given code in SuperiorFranchiseeRepository and passes it
 * to the view through the caller's Message. The request runs on an io thread, and loading is shown
 * and hidden on the UI thread around it. Only a successful response is delivered. Other outcomes
 * show a message or go to the shared error handler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SuperiorAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.franchisee.SuperiorFranchiseeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with the SuperiorAllianceBusinessBean of the inviter code.
 */
public class SuperiorFranchiseePresenter extends BasePresenter<SuperiorFranchiseeRepository> {
    /**
     * Shared by every subscriber this presenter builds. onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;

    public SuperiorFranchiseePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SuperiorFranchiseeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * code is forwarded unchanged. The one result arrives as what 0.
     */
    public void getSuperiorAllianceBusiness(final Message msg, String code) {
        // The lower subscribeOn(mainThread) keeps showLoading on the UI thread, and the upper
        // subscribeOn(io) moves the request off it. doFinally hides loading whether the call
        // succeeds, fails or is disposed. RetryWithDelay(0, 2) means no retry.
        mModel.getSuperiorAllianceBusiness(code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SuperiorAllianceBusinessBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SuperiorAllianceBusinessBean> json) {
                        // A response with a failure flag skips delivery and only shows the server
                        // message.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Uses the unrecycled delivery, so the caller's msg stays valid
                            // afterwards.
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
        // Set after super.onDestroy, so no lookup should be started from this point on.
        this.mErrorHandler = null;
    }
}
