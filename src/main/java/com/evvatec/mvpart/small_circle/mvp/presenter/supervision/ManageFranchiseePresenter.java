/*
 * Loads data for the franchisee management screen from ManageFranchiseeRepository, one group of
 * calls per user identifier: supervisor, new role, other role and regional manager. Each group has
 * three requests: a filtered page of alliance business details, agent data, and a jurisdiction
 * list. Every method builds the same RxJava chain. The repository call runs on the io scheduler,
 * loading is shown on subscribe and hidden at the end, and the result is handled on the main
 * thread. A successful response is written into the caller's Message and sent to its target; an
 * unsuccessful one only shows the response's message text.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.supervision;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessDetails;
import com.evvatec.mvpart.small_circle.mvp.model.supervision.ManageFranchiseeRepository;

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
 * For every role: what 0 carries a page of TotalAllianceBusinessDetails, what 1 the ManageAgentBean
 * and what 2 the list of area names.
 */
public class ManageFranchiseePresenter extends BasePresenter<ManageFranchiseeRepository> {
    /**
     * Error handler taken from the AppComponent and given to every ErrorHandleSubscriber; since
     * the subscribers override only onNext, each chain's onError ends up with it. It is set to
     * null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Both collaborators come from the same AppComponent, so all request methods share one
     * repository instance and one error handler for the presenter's whole life.
     */
    public ManageFranchiseePresenter(AppComponent appComponent) {
        // The repository manager builds the repository from its class, and BasePresenter stores it
        // as mModel, the only way the request methods reach the repository.
        super(appComponent.repositoryManager().createRepository(ManageFranchiseeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Requests one page of details for a supervisor; supervisorId, city, agent and page go to the
     * repository unchanged, so no paging arithmetic or filter checks happen here. Success arrives
     * at the target as what 0.
     */
    public void getTotalAllianceBusinessDetails(final Message msg, String supervisorId, String city, String agent, String page) {
        // The order of the chain matters: the first subscribeOn (io) fixes where the request runs,
        // because the subscribeOn nearest the source wins. The later subscribeOn(mainThread) only
        // moves the subscription through doOnSubscribe, so showLoading runs on the UI thread.
        // observeOn(mainThread) brings onNext and doFinally back there too. retryWhen with
        // RetryWithDelay(0, 2) decides whether a failed request is resubscribed before the error
        // reaches the subscriber.
        mModel.getTotalAllianceBusinessDetails(supervisorId, city, agent, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Hands the subscription to BasePresenter through addDispose, which ties the
                    // running request to the presenter's lifetime instead of leaving it unowned.
                    addDispose(disposable);
                    // Paired with hideLoading in doFinally. doFinally runs after completion, after
                    // an error and on disposal, so every showLoading here is followed by a
                    // hideLoading whatever the outcome.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalAllianceBusinessDetails>>(mErrorHandler) {
                    // Only onNext is written here; errors that pass the retry step are handled by
                    // ErrorHandleSubscriber through mErrorHandler and never reach this method.
                    @Override
                    public void onNext(BaseJson<TotalAllianceBusinessDetails> json) {
                        // isSuccess is the verdict carried inside a response that did arrive. A
                        // false value is not an Rx error, so it is handled in this branch rather
                        // than by the error handler.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // getData is passed on as it is, with no null check, so a successful
                            // response without data reaches the target as a null obj.
                            msg.obj = json.getData();
                            // Delivers the filled Message to its target; this runs on the main
                            // thread because of the observeOn above.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Only the response text is shown and the Message is not sent, so the
                            // target keeps whatever it displayed before; hideLoading still runs
                            // through doFinally.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Same filters, paging and delivery as the supervisor version, but the repository's new-role
     * request is keyed by newRoleId.
     */
    public void getTotalAllianceBusinessDetailsNewRole(final Message msg, String newRoleId, String city, String agent, String page) {
        mModel.getTotalAllianceBusinessDetailsNewRole(newRoleId, city, agent, page)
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
                            // Also what 0, so a target that issues more than one role's request
                            // cannot tell from what alone which one answered.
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
     * Other-role version of the details request, keyed by otherRoleUserId, with the same city,
     * agent and page arguments.
     */
    public void getTotalAllianceBusinessDetailsOtherRole(final Message msg, String otherRoleUserId, String city, String agent, String page) {
        mModel.getTotalAllianceBusinessDetailsOtherRole(otherRoleUserId, city, agent, page)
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
     * Regional-manager version of the details request, keyed by regionalManagerId; it shares the
     * threading, loading and what 0 delivery of the other three.
     */
    public void getTotalAllianceBusinessDetailsRegionalManager(final Message msg, String regionalManagerId, String city, String agent, String page) {
        mModel.getTotalAllianceBusinessDetailsRegionalManager(regionalManagerId, city, agent, page)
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
     * Requests agent data for a supervisor. It takes only the identifier, with no city, agent or
     * page, and success arrives as what 1.
     */
    public void getManageAgent(final Message msg, String supervisorId) {
        mModel.getManageAgent(supervisorId)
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
                            // what 1 keeps agent data apart from the details pages (0) and
                            // jurisdiction lists (2) that come back on the same kind of Message.
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * New-role version of the agent request, keyed by newRoleId and delivered as what 1.
     */
    public void getManageAgentNewRole(final Message msg, String newRoleId) {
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
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Other-role version of the agent request, keyed by otherRoleUserId and delivered as what 1.
     */
    public void getManageAgentOtherRole(final Message msg, String otherRoleUserId) {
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
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Regional-manager version of the agent request, keyed by regionalManagerId and delivered as
     * what 1.
     */
    public void getManageAgentRegionalManager(final Message msg, String regionalManagerId) {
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
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests the supervisor's jurisdiction list. The subscriber's type BaseJson<List<String>> is
     * what makes obj a list of strings for the target, which receives it as what 2.
     */
    public void supervisorJurisdiction(final Message msg, String supervisorId) {
        mModel.supervisorJurisdiction(supervisorId)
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
                            msg.what = 2;
                            // The list is passed through as it is; an empty list still counts as
                            // success and is delivered as what 2.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * New-role version of the jurisdiction request, keyed by newRoleId and delivered as what 2.
     */
    public void newRoleJurisdiction(final Message msg, String newRoleId) {
        mModel.newRoleJurisdiction(newRoleId)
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
                            msg.what = 2;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Other-role version of the jurisdiction request, keyed by otherRoleUserId and delivered as
     * what 2.
     */
    public void supervisorJurisdictionOtherRole(final Message msg, String otherRoleUserId) {
        mModel.supervisorJurisdictionOtherRole(otherRoleUserId)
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
                            msg.what = 2;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Regional-manager version of the jurisdiction request, keyed by regionalManagerId and
     * delivered as what 2.
     */
    public void regionalManagerJurisdiction(final Message msg, String regionalManagerId) {
        mModel.regionalManagerJurisdiction(regionalManagerId)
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
                            msg.what = 2;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * The BasePresenter teardown in super.onDestroy runs first; only then is the presenter's own
     * error handler reference released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's reference to the handler it took from the AppComponent in the
        // constructor.
        this.mErrorHandler = null;
    }
}
