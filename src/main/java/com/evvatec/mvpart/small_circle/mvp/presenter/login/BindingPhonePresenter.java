/*
 * Drives phone binding for an account: it sends the phone number, verifies a code for it, binds an
 * account with a type and key, and reads back the user record. The first three requests build a
 * JSONObject and turn it into a request body through RequestBodyUitl, while getByUser passes only
 * the id. Every request runs on the io scheduler, shows loading on subscribe and hides it when the
 * stream ends. On the main thread it then reports success to the caller's Message target under its
 * own what value, or shows the server text. No order between the calls is enforced here; the view
 * decides when to call each one.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.login;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.model.login.BindingPhoneRepository;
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
 * Delivers what 0 after binding with the ifRegister flag in obj and the server text in str, what 1
 * once the code is verified, what 2 with the OtherLoginBean of bind, and what 3 with the UserBean.
 * The keys of bind follow SetPasswordPresenter.bind: account, type, key (the openId).
 */
public class BindingPhonePresenter extends BasePresenter<BindingPhoneRepository> {
    /**
     * Used by all four subscribers and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public BindingPhonePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(BindingPhoneRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void binding(final Message msg, String phone) {
        JSONObject object = new JSONObject();
        // On Android, JSONObject.put with a null value removes the key instead of storing null, so
        // a null phone yields a body without a phone field.
        try {
            object.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.binding(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> json) {
                        // Unlike the other three methods, success here also fills msg.str with the
                        // server text, so the target gets both the String data and the message in
                        // one delivery.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.str = json.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * phone and code go into one JSON body; as in binding, a null value leaves its key out of the
     * body rather than sending null.
     */
    public void verifyYzm(final Message msg, String phone, String code) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("code", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.verifyYzm(RequestBodyUitl.createRequestBody(object))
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
                        // The verify response data is untyped; what 1 alone signals that the code
                        // was accepted.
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
     * account, type and key become three named fields of one JSON body; a null among them drops
     * that field from the body.
     */
    public void bind(final Message msg, String account, String type, String key) {
        JSONObject object = new JSONObject();
        try {
            object.put("account", account);
            object.put("type", type);
            object.put("key", key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.bind(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OtherLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OtherLoginBean> json) {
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

    /**
     * Unlike the other three methods, this request passes userId as a plain argument instead of a
     * JSON body.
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
                            // Each success overwrites what and obj on the passed Message. The str
                            // set by binding is not cleared by the other methods, so a reused
                            // Message can still carry an older server text.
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
        // The base presenter's cleanup runs first; only then is the error handler reference
        // released.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
