/*
 * Handles both steps of a password reset: sending a verification code and then submitting the
 * phone, code and new password. Each method builds a JSON body and runs the request on the io
 * scheduler while the caller's Message target shows a loading state. On the main thread it either
 * fills that Message and hands it back or shows the server's text. Every subscription goes to
 * addDispose, so BasePresenter's onDestroy ends requests still running when the view goes away.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.login;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.login.ForgetRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * Delivers what 0 once the password is reset and what 1 with the server text after a code is sent.
 */
public class ForgetPresenter extends BasePresenter<ForgetRepository> {
    /**
     * Taken from the AppComponent; each ErrorHandleSubscriber passes stream errors such as network
     * or parse failures to it, so onNext only sees responses the server actually sent.
     */
    private RxErrorHandler mErrorHandler;

    public ForgetPresenter(AppComponent appComponent) {
        // The repository built here becomes mModel in BasePresenter, and both request methods call
        // it.
        super(appComponent.repositoryManager().createRepository(ForgetRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * msg must already carry a target view, because the loading callbacks and every outcome go
     * through msg.getTarget().
     */
    public void forgetPassword(final Message msg, String phone, String code, String password) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("code", code);
            object.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.forgetPassword(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 0;
                            msg.obj = json.getData();
                            // The Unrecycle variant hands the message to its target without
                            // returning it to the pool, so what and obj stay as set here.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Same pipeline as forgetPassword; type is passed through into the body unchanged.
     */
    public void captcha(final Message msg, String phone, String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.captcha(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 1;
                            // obj carries the response's message text rather than getData(), so
                            // the target gets a String here.
                            msg.obj = json.getMessage();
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
        // super.onDestroy runs first and disposes the streams before the handler reference is
        // dropped.
        this.mErrorHandler = null;
    }
}
