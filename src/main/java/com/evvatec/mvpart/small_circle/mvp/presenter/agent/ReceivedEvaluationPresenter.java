/*
 * Fetches evaluation pages for four kinds of user, plus an explanation text, from
 * ReceivedEvaluationRepository and hands each result to the view through the caller's Message.
 * Every fetch builds the same RxJava chain. The request runs on an io thread, loading is shown
 * when the chain subscribes and hidden when it ends, and only a successful BaseJson reaches the
 * view, tagged by what. All fetches share one error handler, which onDestroy clears, so fetches
 * must be started before that call.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.ReceivedEvaluationRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluateDetailsBena;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Every role's evaluation page is delivered as what 0 with an EvaluateDetailsBena; the explanation
 * text comes as what 1 with an AnnouncementBean.
 */
public class ReceivedEvaluationPresenter extends BasePresenter<ReceivedEvaluationRepository> {
    /**
     * Every subscriber built here receives this handler. Network and parsing errors go to it
     * rather than to the view, so on those failures the view gets no Message at all.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository created here becomes mModel, which every fetch calls. The error handler comes
     * from the same AppComponent.
     */
    public ReceivedEvaluationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ReceivedEvaluationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * agentId and pageNumber are passed to the repository as given. The caller owns the paging
     * state and must pass the same Message target it wants the page delivered to.
     */
    public void getEvaluateDetails(final Message msg, String agentId, String pageNumber) {
        // The chain relies on operator order. The lower subscribeOn(mainThread) makes
        // doOnSubscribe, and with it showLoading, run on the UI thread, while the upper
        // subscribeOn(io) moves the request itself off that thread. observeOn then brings onNext
        // and doFinally back to the UI thread. RetryWithDelay takes a retry count and a delay in
        // seconds, so with 0 retries the first failure goes straight to the error handler.
        mModel.getEvaluateDetails(agentId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the presenter so it can be disposed together
                    // with it, cancelling a request still in flight.
                    addDispose(disposable);
                    // Loading is shown before the request starts. doFinally hides it on success,
                    // on failure and on disposal alike, so every show is paired with a hide.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EvaluateDetailsBena>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EvaluateDetailsBena> json) {
                        // A response that arrives but reports failure only shows the server's
                        // message, and no what reaches the view.
                        if (json.isSuccess()) {
                            // 0 marks an evaluation page. getExplain sends 1 to the same kind of
                            // target, and that is how the view tells the two results apart.
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Hands msg to its target view without recycling it, so the caller's
                            // Message stays usable for the next request.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as getEvaluateDetails, keyed by supervisorId. The result also arrives as what 0,
     * so the view cannot tell which role was asked for from the message alone.
     */
    public void getEvaluateDetailsSupervisor(final Message msg, String supervisorId, String pageNumber) {
        mModel.getEvaluateDetailsSupervisor(supervisorId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EvaluateDetailsBena>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EvaluateDetailsBena> json) {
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
     * Variant for a new role, keyed by newRoleId. It also delivers what 0 with an
     * EvaluateDetailsBena.
     */
    public void getEvaluateDetailsNewRole(final Message msg, String newRoleId, String pageNumber) {
        mModel.getEvaluateDetailsNewRole(newRoleId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EvaluateDetailsBena>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EvaluateDetailsBena> json) {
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
     * Variant for a regional manager, keyed by regionalManagerId. Like the other three, it
     * delivers what 0.
     */
    public void getEvaluateDetailsRegionalManager(final Message msg, String regionalManagerId, String pageNumber) {
        mModel.getEvaluateDetailsRegionalManager(regionalManagerId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EvaluateDetailsBena>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EvaluateDetailsBena> json) {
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
     * Fetches the explanation by explainId. It is the only method here that delivers what 1, with
     * an AnnouncementBean as obj.
     */
    public void getExplain(final Message msg, String explainId) {
        mModel.getExplain(explainId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> json) {
                        if (json.isSuccess()) {
                            // 1 keeps the explanation apart from the evaluation pages, which all
                            // use 0.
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
        // super.onDestroy runs first. Nulling the handler afterwards drops this presenter's
        // reference, so a fetch started after this would build its subscriber with a null handler.
        this.mErrorHandler = null;
    }
}
