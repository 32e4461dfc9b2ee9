/*
 * Loads one service order and sends two actions on it: the ewmCoupons call and order verification.
 * Each method runs its repository request on an IO thread and shows loading on the main thread
 * until the request ends. Results come back in the caller's Message: what 0 is the OrderBean, 1
 * the ewmCoupons result, 2 a verified order, and 500 a verification refused with that code. All
 * other failed answers only show the server's message.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.franchisee.FranchiseeOrderServiceDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FranchiseeOrderServiceDetailsPresenter extends BasePresenter<FranchiseeOrderServiceDetailsRepository> {
    /**
     * Passed into each ErrorHandleSubscriber below and nulled when the presenter is destroyed.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeOrderServiceDetailsPresenter(AppComponent appComponent) {
        // Creates the repository that the base class exposes as mModel.
        super(appComponent.repositoryManager().createRepository(FranchiseeOrderServiceDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Both ids go to the repository as given; a success sends what 0 with the OrderBean in obj.
     */
    public void getServeOrder(Message msg, String userId, String orderId) {
        mModel.getServeOrder(userId, orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Kept by the base presenter so that destroying it cancels the request.
                    addDispose(disposable);
                    // Called on the main thread, because the second subscribeOn moves the
                    // subscription callback there.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This also runs on error or disposal, so the spinner never stays visible.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<OrderBean> userBeanBaseJson) {
                        // A response can report failure without throwing, so the success flag is
                        // checked before anything is sent to the view.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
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
     * Both orderNumber and number go to the repository; success is what 1.
     */
    public void ewmCoupons(Message msg, String orderNumber, String number) {
        mModel.ewmCoupons(orderNumber,number)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Clears the loading state whatever way the request ends.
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
     * Here a verified order is what 2, not 3.
     */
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
                            msg.what = 2;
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
                        // The throwable goes to mErrorHandler through the base subscriber.
                        super.onError(e);
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending work is cancelled by super.onDestroy before the handler reference is dropped.
        this.mErrorHandler = null;
    }
}
