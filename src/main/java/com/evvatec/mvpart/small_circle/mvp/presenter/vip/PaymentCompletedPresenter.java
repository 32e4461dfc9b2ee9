/*
 * Loads data for the payment-completed screen from PaymentCompletedRepository: the service contact
 * data, plus profile data for three kinds of user keyed by userId. Every method runs the
 * repository call on the io scheduler and shows loading on subscribe, hiding it in doFinally. A
 * successful response is written into the caller's Message and sent to its target on the main
 * thread; an unsuccessful one only shows its message text. Errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.vip;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ServiceMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.vip.PaymentCompletedRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with the ServiceMessageBean and what 1 with the DatumBean of any role.
 */
public class PaymentCompletedPresenter extends BasePresenter<PaymentCompletedRepository> {
    /**
     * Error handler from the AppComponent; every ErrorHandleSubscriber here gets it, so stream
     * errors never reach onNext.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * BasePresenter keeps the repository built here as mModel; all four requests go through it.
     */
    public PaymentCompletedPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PaymentCompletedRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Requests the service contact data; it takes no identifier and answers with what 0.
     */
    public void getServicePhone(final Message msg) {
        mModel.getServicePhone()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with BasePresenter so the request belongs to this
                    // presenter's lifetime.
                    addDispose(disposable);
                    // doFinally hides loading after completion, error or disposal, so this
                    // indicator never stays on.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ServiceMessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ServiceMessageBean> json) {
                        if (json.isSuccess()) {
                            // what 0 separates the service data from the profile results, which
                            // all use 1.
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
     * Requests alliance business profile data for userId; it answers with what 1, the same as the
     * agent and user versions, so the target handles all three with one branch.
     */
    public void getAllianceBusinessDatum(final Message msg, String userId) {
        mModel.getAllianceBusinessDatum(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DatumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DatumBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 1;
                            msg.obj = json.getData();
                            // Data is forwarded without a null check; a successful response
                            // without data arrives as a null obj.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // The Message is not sent in this case, so the target gets no what 1
                            // and keeps its previous data.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Agent profile request for userId; same chain and same what 1 delivery.
     */
    public void getAgentDatum(final Message msg, String userId) {
        mModel.getAgentDatum(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DatumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DatumBean> json) {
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
     * User profile request for userId; same chain and same what 1 delivery.
     */
    public void getUserDatum(final Message msg, String userId) {
        mModel.getUserDatum(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DatumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DatumBean> json) {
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
     * The BasePresenter teardown runs first, then the error handler reference taken in the
     * constructor is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
