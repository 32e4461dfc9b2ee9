/*
 * Drives a second cart list with the same three operations as ShoppingCartChildPresenter, but
 * through its own ShoppingCartServiceRepository: loading rows for a user and type, changing one
 * row's quantity and deleting rows. Results reach the screen only through the caller's Message.
 * Success sets what and obj and dispatches the message, a failed reply calls showMessage, and
 * thrown errors are routed by ErrorHandleSubscriber to mErrorHandler. Each request shows loading
 * when it is subscribed on the main thread and hides it in doFinally, including when onDestroy
 * disposes it.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.shopping_cart;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.small_circle.mvp.model.shopping_cart.ShoppingCartServiceRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * Delivers what 0 with the cart rows, what 1 after a quantity change and what 2 after a delete.
 * changeNumber sends the keys of the same endpoint's form in UserService: shoppingTrolleyId, number.
 */
public class ShoppingCartServicePresenter extends BasePresenter<ShoppingCartServiceRepository> {
    private RxErrorHandler mErrorHandler;

    public ShoppingCartServicePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShoppingCartServiceRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void shoppingCart(final Message msg, String userId, String type) {
        mModel.shoppingCart(userId, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering here ties the request's lifetime to the presenter:
                    // BasePresenter's onDestroy disposes it, and doFinally then hides the loading
                    // view.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ShoppingCartBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ShoppingCartBean>> json) {
                        // isSuccess decides the path; on success, whatever list getData returns,
                        // empty included, is sent as what 0.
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

    public void changeNumber(final Message msg, String shoppingTrolleyId, String number) {
        // Android's JSONObject.put drops a key whose value is null, so a null shoppingTrolleyId
        // produces a body containing only number, and the catch never sees it. A quantity of 5 is
        // sent as the string "5".
        JSONObject object = new JSONObject();
        try {
            object.put("shoppingTrolleyId", shoppingTrolleyId);
            object.put("number", number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.changeNumber(RequestBodyUitl.createRequestBody(object))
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
                            // The reply is declared as BaseJson<Object>, so msg.obj may be any
                            // server value or null; what 1 alone tells the screen that the
                            // quantity change succeeded.
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    public void delete(final Message msg, String ids) {
        // ids goes to the repository as one unmodified string; nothing here splits or checks it.
        mModel.delete(ids)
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
                            // The value 2 marks a delete reply; the load uses 0 and the quantity
                            // change uses 1, so one handleMessage can switch on what.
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
        super.onDestroy();
        // Done after super.onDestroy. Subscribers built earlier captured the handler in their
        // constructor, so only new requests are affected.
        this.mErrorHandler = null;
    }
}
