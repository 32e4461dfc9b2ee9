/*
 * Serves a franchisee's product order list. It fetches pages of orders, either by status or by a
 * search on product name, order number and business name. It also sends per-order actions:
 * confirming shipment, the ewmCoupons call and verification. Every method follows the same path:
 * the repository request runs on an IO thread, the view shows loading until the request ends, and
 * the result is written into the caller's Message on the main thread. Listing and searching both
 * answer with what 0 and a List of OrderBean. The action codes are 1 shipment, 2 ewmCoupons, 3
 * verified and 500 refused.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.franchisee.FranchiseeProductOrderRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FranchiseeProductOrderPresenter extends BasePresenter<FranchiseeProductOrderRepository> {
    /**
     * Shared by every subscriber this presenter creates, for error reporting; set to null on
     * destroy.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeProductOrderPresenter(AppComponent appComponent) {
        // The created repository is the mModel that all request methods use.
        super(appComponent.repositoryManager().createRepository(FranchiseeProductOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * type, status and pageNumber are passed through as strings; on success the view receives what
     * 0 with the page's List of OrderBean.
     */
    public void getProductOrder(Message msg, String allianceBusinessId, String type, String status, String pageNumber) {
        mModel.getProductOrder(allianceBusinessId, type, status, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registering here lets the base presenter cancel the list request if the
                    // screen is destroyed mid-load.
                    addDispose(disposable);
                    // Runs on the main thread because of the later subscribeOn(mainThread), while
                    // the request itself stays on the IO scheduler.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Fires on completion, error or disposal, so loading is always hidden.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<OrderBean>> userBeanBaseJson) {
                        // A response can report failure without an exception, so isSuccess decides
                        // between delivering data and showing the server message.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // The message is delivered to the view without being recycled.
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
     * Search results also arrive as what 0, so the view handles them exactly like a list page. All
     * six arguments go to the repository in this order.
     */
    public void getSearchOrder(Message msg, String allianceBusinessId, String type,String pageNumber,
                               String productName,String orderNumber,String allianceBusinessName) {
        mModel.getSearchOrder(allianceBusinessId, type,pageNumber,productName, orderNumber,allianceBusinessName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Loading appears on the main thread as soon as the search is subscribed.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<OrderBean>> userBeanBaseJson) {
                        // On failure nothing is delivered and only the server's message is shown.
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
     * Confirms shipment of orderId; success is what 1 with the returned data.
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
                    // Hidden on every ending of the request, including an error.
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
     * Success from the ewmCoupons request is what 2.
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
    /**
     * Verifies orderNumber for allianceBusinessId and has three outcomes: what 3 with the
     * VerifyOrderBean, what 500 with the message text, or a shown message.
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
                        // The throwable is reported through mErrorHandler by the base subscriber.
                        super.onError(e);
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy cancels pending requests. Subscribers already made keep their own
        // handler reference.
        this.mErrorHandler = null;
    }
}
