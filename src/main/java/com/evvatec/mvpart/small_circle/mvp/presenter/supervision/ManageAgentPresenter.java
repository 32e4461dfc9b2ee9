/*
 * Fetches an agent list for one of four kinds of id: a supervisor, a new role, another role's user
 * or a regional manager, each through its own repository method. The four methods share one chain:
 * subscribe on io, register the disposable and show loading on the main thread, observe on the
 * main thread, hide loading in doFinally, and route thrown errors to mErrorHandler. All four set
 * the same what and carry the same data type, so a screen that starts more than one at once cannot
 * tell the replies apart by what alone.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.supervision;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.supervision.ManageAgentRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Every role's agent list is delivered as what 0 with a ManageAgentBean.
 */
public class ManageAgentPresenter extends BasePresenter<ManageAgentRepository> {
    /**
     * Passed to each ErrorHandleSubscriber when a request starts; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;

    public ManageAgentPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ManageAgentRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getManageAgent(final Message msg, String supervisorId) {
        // supervisorId is forwarded unchanged. When isSuccess is true, the ManageAgentBean goes to
        // obj; when it is false, only the server message is shown.
        mModel.getManageAgent(supervisorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets BasePresenter's onDestroy cancel the lookup;
                    // doFinally then still hides the loading view.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ManageAgentBean> json) {
                        if (json.isSuccess()) {
                            // Setting what on the caller's Message overwrites any earlier value,
                            // so a Message reused across calls carries only the latest reply.
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    public void getManageAgentNewRole(final Message msg, String newRoleId) {
        // Same flow as getManageAgent, but through a different repository method keyed by
        // newRoleId; the reply type is also ManageAgentBean.
        mModel.getManageAgentNewRole(newRoleId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ManageAgentBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    public void getManageAgentOtherRole(final Message msg, String otherRoleUserId) {
        // Keyed by a user id rather than a role id; otherwise identical to the other lookups, down
        // to what 0.
        mModel.getManageAgentOtherRole(otherRoleUserId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ManageAgentBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    public void getManageAgentRegionalManager(final Message msg, String regionalManagerId) {
        // The last of the four lookups; like the rest, it is disposed with the presenter and
        // reports under what 0.
        mModel.getManageAgentRegionalManager(regionalManagerId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ManageAgentBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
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
        // Runs after super.onDestroy, which has already disposed pending lookups; existing
        // subscribers keep the handler they were built with.
        this.mErrorHandler = null;
    }
}
