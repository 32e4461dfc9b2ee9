/*
 * Loads one product order's details and sends three actions on that order: confirming shipment,
 * the ewmCoupons call and order verification. Each public method takes a request from the
 * repository and runs it on an IO thread. While the request is pending, the target view shows its
 * loading state. The answer comes back on the main thread in the caller's Message, with a result
 * code in what and the payload in obj. The view tells answers apart only by what: 0 details, 1
 * shipment, 2 ewmCoupons, 3 verified, 500 verification refused.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.franchisee.FranchiseeOrderProductDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FranchiseeOrderProductDetailsPresenter extends BasePresenter<FranchiseeOrderProductDetailsRepository> {
    /**
     * Handed to every ErrorHandleSubscriber built below so that thrown errors are reported;
     * cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeOrderProductDetailsPresenter(AppComponent appComponent) {
        // The repository built here becomes mModel in the base class, and every request method
        // reads it.
        super(appComponent.repositoryManager().createRepository(FranchiseeOrderProductDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * On success the view gets what 0 with the OrderDetailsData in obj; modeDistribution is passed
     * to the repository unchanged.
     */
    public void getByOrder(Message msg, String userId, String orderId, String modeDistribution) {
        mModel.getByOrder(userId, orderId, modeDistribution)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter cancel this request when
                    // it is destroyed before the answer arrives.
                    addDispose(disposable);
                    // This runs on the main thread because the later subscribeOn(mainThread)
                    // decides where this callback runs. The earlier subscribeOn(Schedulers.io())
                    // still decides where the request itself runs.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires after success, error or cancellation, so the loading state
                    // is always cleared.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderDetailsData>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<OrderDetailsData> userBeanBaseJson) {
                        // A response can arrive normally yet report failure. isSuccess catches
                        // that case here, while network errors go to onError instead.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // The message is handed to its target without being recycled, so
                            // msg.obj is still set when the view reads it.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // ErrorHandleSubscriber passes the throwable to mErrorHandler; no Message
                        // reaches the view on this path.
                        super.onError(e);
                    }
                });
    }
    /**
     * Success reaches the view as what 1, with whatever data the server sent.
     */
    public void yesShipments(Message msg, String orderId) {
        mModel.yesShipments(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Success reaches the view as what 2.
     */
    public void ewmCoupons(Message msg, String orderNumber) {
        mModel.ewmCoupons(orderNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }
    public void verifyOrder(Message msg, String orderNumber, String allianceBusinessId) {
        mModel.verifyOrder(orderNumber, allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<VerifyOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<VerifyOrderBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 3;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else if (userBeanBaseJson.checkCode("500")) {
                            msg.what = 500;
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first so pending requests are cancelled. Running subscribers are
        // unaffected by the null, since each got the handler in its constructor.
        this.mErrorHandler = null;
    }
}
