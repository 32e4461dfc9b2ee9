/*
 * Backs an order screen with three independent repository requests: a page of messages, the
 * distribution details of one order, and the deletion of one message. Each call shows loading on
 * subscribe, runs the request on the io scheduler, switches back to the main thread, and hides
 * loading in doFinally whether the stream ends in success, error or disposal. Results go back
 * through the caller's Message, with what 0, 1 or 2 naming which request answered. Failures become
 * either a server text or a report through the shared error handler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDistributionModel;
import com.evvatec.mvpart.small_circle.mvp.model.home.OrderRepository;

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
 * Delivers what 0 with a page of MessagesBean, what 1 with the OrderDistributionModel and what 2
 * after a delete. The repository passes the values on by position: userId, message id, type.
 */
public class OrderPresenter extends BasePresenter<OrderRepository> {
    /**
     * Shared by all three subscribers, so errors raised by any of the streams are reported the
     * same way; set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public OrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void messages(final Message msg, String userId, String msgType, String pageNumber) {
        // RetryWithDelay is given 0 as its retry count, so a failed request is not repeated and
        // its error goes straight to the ErrorHandleSubscriber, after which doFinally hides the
        // loader.
        mModel.messages(userId, msgType, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MessagesBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MessagesBean>> json) {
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
     * Only the order id is sent; the OrderDistributionModel from the response is placed in msg.obj
     * as received.
     */
    public void getOrderDistributionModel(final Message msg, String orderId) {
        mModel.getOrderDistributionModel(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderDistributionModel>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OrderDistributionModel> json) {
                        if (json.isSuccess()) {
                            // Each request here has its own what value, with messages using 0 and
                            // messageDel using 2, so one handler on the target can serve all
                            // three.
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
     * The delete response has no typed data; on success the target learns only that the deletion
     * went through, with whatever getData returned in obj.
     */
    public void messageDel(final Message msg, String userId, String linkId, String type) {
        mModel.messageDel(userId, linkId, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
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

    @Override
    public void onDestroy() {
        // The base presenter's cleanup runs before the handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
