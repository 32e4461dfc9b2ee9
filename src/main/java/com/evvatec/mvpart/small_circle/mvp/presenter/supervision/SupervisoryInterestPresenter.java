/*
 * Loads rights data from SupervisoryInterestRepository for two roles, with requests that take no
 * identifier. Each method runs the repository call on the io scheduler and shows loading on
 * subscribe, then hides it when the chain ends. On success the caller's Message is filled and sent
 * to its target on the main thread; otherwise only the response text is shown.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.supervision;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.supervision.SupervisoryInterestRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Both rights pages are delivered as what 0 with an EquityBean.
 */
public class SupervisoryInterestPresenter extends BasePresenter<SupervisoryInterestRepository> {
    /**
     * Error handler given to both subscribers; it receives every onError, because only onNext is
     * overridden.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Repository and error handler both come from the AppComponent; BasePresenter keeps the
     * repository as mModel.
     */
    public SupervisoryInterestPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SupervisoryInterestRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Takes no user identifier, so which user's rights are returned is decided entirely by the
     * repository call.
     */
    public void getSupervisorEquity(final Message msg) {
        mModel.getSupervisorEquity()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EquityBean> json) {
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
     * Regional-manager rights request; same chain and same what 0 delivery, so a target using both
     * cannot tell them apart by what.
     */
    public void getRegionalManagerEquity(final Message msg) {
        mModel.getRegionalManagerEquity()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EquityBean> json) {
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
     * The base teardown runs before the handler reference is cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
