/*
 * Loads a page of NewFranchiseeBean keyed by one of five role ids: each method sends the page
 * number and its id to its own repository call. All five share one pipeline: an IO-thread request,
 * a loading indicator shown on the main thread at subscription and hidden in doFinally, and
 * main-thread delivery to the view through the caller's Message. Because the payload type and what
 * code are the same for every role, the view cannot learn which method answered and has to know
 * which one it called. A failed request goes to the app-wide error handler; an unsuccessful reply
 * only shows its text.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.NewFranchiseeRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.NewFranchiseeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Every role's list is delivered as what 0 with a NewFranchiseeBean.
 */
public class NewFranchiseePresenter extends BasePresenter<NewFranchiseeRepository> {
    private RxErrorHandler mErrorHandler;

    public NewFranchiseePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(NewFranchiseeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * agentId is the key for an agent; pageNumber is passed as text, so the caller decides where
     * numbering starts.
     */
    public void getDayAllianceBusinessDetails(final Message msg, String pageNumber, String agentId) {
        mModel.getDayAllianceBusinessDetails(pageNumber, agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering here means destroying the presenter cancels the request, and
                    // doFinally then hides the indicator it showed.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewFranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<NewFranchiseeBean> json) {
                        // Success sets what 0 and the bean; the view casts obj to
                        // NewFranchiseeBean.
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

    /**
     * Works like getDayAllianceBusinessDetails but is keyed by supervisorId and routed to the
     * supervisor repository call.
     */
    public void getSupervisorDayAllianceBusinessDetails(final Message msg, String pageNumber, String supervisorId) {
        mModel.getSupervisorDayAllianceBusinessDetails(pageNumber, supervisorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewFranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<NewFranchiseeBean> json) {
                        // This is the same what code as the agent list, so a view that could
                        // trigger more than one role's request must not rely on what to tell them
                        // apart.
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

    /**
     * Keyed by newRoleId; nothing else in the pipeline differs from the other four methods.
     */
    public void getNewRoleDayAllianceBusinessDetails(final Message msg, String pageNumber, String newRoleId) {
        mModel.getNewRoleDayAllianceBusinessDetails(pageNumber, newRoleId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewFranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<NewFranchiseeBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // An unsuccessful reply calls only showMessage and sends no message,
                            // so a paging view gets no page for this pageNumber.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Keyed by otherRoleUserId; like the others, it starts a new request on each call and does not
     * cancel an earlier one for a different page.
     */
    public void getOtherRoleDayAllianceBusinessDetails(final Message msg, String pageNumber, String otherRoleUserId) {
        mModel.getOtherRoleDayAllianceBusinessDetails(pageNumber, otherRoleUserId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewFranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<NewFranchiseeBean> json) {
                        // Reached on the main thread, because observeOn sits before this
                        // subscriber.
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

    /**
     * Keyed by regionalManagerId; the reply type and what code are identical to those of the other
     * role methods.
     */
    public void getRegionalManagerDayAllianceBusinessDetails(final Message msg, String pageNumber, String regionalManagerId) {
        mModel.getRegionalManagerDayAllianceBusinessDetails(pageNumber, regionalManagerId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // showLoading runs on the main thread because the later subscribeOn decides
                    // where doOnSubscribe executes, while the request itself stays on IO.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewFranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<NewFranchiseeBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // obj is whatever getData returns; the bean is passed on without
                            // copying or checking.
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
        // Base cleanup runs first; then the error handler is released, so none of the five methods
        // may be used afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
