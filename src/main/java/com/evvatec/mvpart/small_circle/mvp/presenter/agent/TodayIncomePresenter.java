/*
 * Presenter that loads one page of daily earnings detail for a given id, using seven repository
 * calls that differ only in which call is made and which id is forwarded. Every method builds the
 * same RxJava chain. The request runs on an IO thread, the loading indicator is shown and hidden
 * on the main thread, and each subscription is registered through addDispose. A successful
 * BaseJson is delivered to the caller's Message target with what 0 and the parsed
 * DayEarningsDetailsBean in obj. A server-side failure only shows the server's message text.
 * Thrown errors go to the RxErrorHandler taken from AppComponent, which onDestroy releases.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.TodayIncomeRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DayEarningsDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class TodayIncomePresenter extends BasePresenter<TodayIncomeRepository> {

    /**
     * Taken from AppComponent in the constructor and handed to every ErrorHandleSubscriber, so
     * network and parse failures from all seven requests are reported through one handler.
     */
    private RxErrorHandler mErrorHandler;

    public TodayIncomePresenter(AppComponent appComponent) {
        // The repository is built by the app's repository manager from the class object and
        // becomes mModel, which every request method reads.
        super(appComponent.repositoryManager().createRepository(TodayIncomeRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 我的收益（代理商）
     *
     * @param msg
     * @param pageNumber
     * @param allianceBusinessId
     */
    public void getDayEarningsDetails(final Message msg, String pageNumber, String allianceBusinessId) {
        // The same chain is used by every method here. The inner subscribeOn(io) is nearest the
        // source, so the request itself runs on an IO thread. The later subscribeOn(mainThread)
        // only decides where doOnSubscribe runs, and observeOn(mainThread) moves results back to
        // the UI thread. RetryWithDelay takes a retry count and a delay in seconds; with a count
        // of 0, a failed request goes straight to onError.
        mModel.getDayEarningsDetails(pageNumber, allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the base presenter lets its teardown cancel
                    // a request that is still in flight. Because of the outer
                    // subscribeOn(mainThread), showLoading is called on the UI thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    // Only reached for a response that was parsed; isSuccess separates a
                    // successful body from one the server marked as failed.
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // All seven methods in this presenter reply with what 0, so a target
                            // that issues more than one of them must track which request it made.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Hands msg, now carrying the bean in obj, to its target view.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a server failure msg is never delivered, so the target gets no
                            // what or obj for this request, only a displayed message. The loading
                            // indicator is still cleared by doFinally.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    // Delegates to ErrorHandleSubscriber, which routes the throwable to the
                    // RxErrorHandler passed in the constructor. Nothing is sent to msg, and
                    // hideLoading still runs through doFinally.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 今日收益(代理商)
     *
     * @param msg
     * @param pageNumber
     */
    public void agentDayEarningsDetails(final Message msg, String pageNumber, String agentId) {
        // Same pipeline and reply code as getDayEarningsDetails, forwarding agentId with the page
        // number.
        mModel.agentDayEarningsDetails(pageNumber, agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加盟商--今日收益（其他角色）
     *
     * @param msg
     * @param pageNumber
     * @param supervisorId
     */
    public void OtherRoleDayEarningsDetails(final Message msg, String pageNumber, String supervisorId) {
        // Same pipeline and reply code as getDayEarningsDetails; supervisorId is passed as the id
        // for the repository's other-role request.
        mModel.OtherRoleDayEarningsDetails(pageNumber, supervisorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 不同角加盟商收益  我的收益（其他角色）
     *
     * @param msg
     * @param pageNumber
     * @param differentId
     */
    public void differentEarningsDayEarningsDetails(final Message msg, String pageNumber, String differentId) {
        // Same pipeline and reply code as getDayEarningsDetails, forwarding differentId with the
        // page number.
        mModel.differentEarningsDayEarningsDetails(pageNumber, differentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加盟商--今日收益（主管）
     *
     * @param msg
     * @param pageNumber
     * @param supervisorId
     */
    public void SupervisorDayEarningsDetails(final Message msg, String pageNumber, String supervisorId) {
        // Same pipeline and reply code as getDayEarningsDetails; this method and
        // OtherRoleDayEarningsDetails both take a supervisorId but call different repository
        // methods.
        mModel.SupervisorDayEarningsDetails(pageNumber, supervisorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 我的收益（新零售角色)
     *
     * @param msg
     * @param pageNumber
     * @param newRoleId
     */
    public void NewRoleDayEarningsDetails(final Message msg, String pageNumber, String newRoleId) {
        // Same pipeline and reply code as getDayEarningsDetails, forwarding newRoleId with the
        // page number.
        mModel.NewRoleDayEarningsDetails(pageNumber, newRoleId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 区域经理角色--今日收益
     *
     * @param msg
     * @param pageNumber
     * @param regionalManagerId
     */
    public void RegionalManagerDayEarningsDetails(final Message msg, String pageNumber, String regionalManagerId) {
        // Same pipeline and reply code as getDayEarningsDetails, forwarding regionalManagerId with
        // the page number.
        mModel.RegionalManagerDayEarningsDetails(pageNumber, regionalManagerId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and only then is the presenter's own reference to the
        // error handler dropped.
        super.onDestroy();
        mErrorHandler = null;
    }
}
