/*
 * Drives sign-up: it requests a verification code, submits the registration, loads the user
 * agreement text and fetches the new user's profile. Every method follows the same pipeline. The
 * request runs on the io scheduler, loading is shown and cleared through the Message's target, and
 * on the main thread a successful response fills what and obj and goes back to the target. A
 * refused response only shows the server's message. Subscriptions go to addDispose so that
 * onDestroy stops any request still in flight.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.login;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.model.login.RegisterRepository;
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
 * Delivers what 0 with the [token, userId] list of a sign-up, what 1 with the agreement
 * AnnouncementBean, what 2 with the server text after a code is sent and what 3 with the UserBean.
 */
public class RegisterPresenter extends BasePresenter<RegisterRepository> {
    /**
     * Shared by all four requests; ErrorHandleSubscriber sends network and parse errors here, and
     * those never reach onNext.
     */
    private RxErrorHandler mErrorHandler;

    public RegisterPresenter(AppComponent appComponent) {
        // The RegisterRepository made here is mModel in every method below.
        super(appComponent.repositoryManager().createRepository(RegisterRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * All four strings go into one JSON body. A null inviteCode, like any null value, is left out,
     * because org.json's put removes the key for null.
     */
    public void sign(final Message msg, String phone, String code, String password, String inviteCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("code", code);
            object.put("password", password);
            object.put("inviteCode", inviteCode);
        } catch (Exception e) {
            // Reached only if put throws, which for string values with fixed names does not
            // happen; the body is then sent as built so far.
            e.printStackTrace();
        }
        mModel.sign(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 0;
                            // On success obj is the List<String> from getData(), passed through
                            // without checks on its size.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Needs no input; the agreement text comes back as an AnnouncementBean.
     */
    public void getUserAgreement(final Message msg) {
        mModel.getUserAgreement()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> json) {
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
     * Differs from sign only in its body (phone and type) and in what it delivers.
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
                            msg.what = 2;
                            // obj is the message text of the response, not its data, so the target
                            // receives a String.
                            msg.obj = json.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * userId is passed to the repository directly; the UserBean is delivered with what 3.
     */
    public void getByUser(final Message msg, String userId) {
        mModel.getByUser(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserBean> json) {
                        if (json.isSuccess()) {
                            // The four what codes 0 to 3 are unique within this presenter, so one
                            // target handler can switch on them.
                            msg.what = 3;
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
        // super.onDestroy disposes the collected streams first, then the handler reference is
        // released.
        this.mErrorHandler = null;
    }
}
