/*
 * Runs three sign-in requests: a phone-and-password login, a profile lookup by user id, and a
 * login with a third-party openId. Each method starts one stream on the io scheduler and shows
 * loading through the Message's target. On the main thread it either delivers the parsed data
 * under its own what code or shows the server text. The methods share only the error handler and
 * the disposables gathered by addDispose, so they can run in any order or side by side. Each one
 * reports to the Message it was given.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.login;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.model.login.LoginRepository;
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
 * Delivers what 0 with the [token, userId] list of a password login, what 1 with the UserBean and
 * what 2 with the OtherLoginBean of a third-party login.
 */
public class LoginPresenter extends BasePresenter<LoginRepository> {
    /**
     * Passed to every ErrorHandleSubscriber so failed requests are reported there instead of
     * reaching onNext.
     */
    private RxErrorHandler mErrorHandler;

    public LoginPresenter(AppComponent appComponent) {
        // Creates the LoginRepository that BasePresenter exposes as mModel.
        super(appComponent.repositoryManager().createRepository(LoginRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The body holds only phone and password; a null argument drops its key, since org.json's put
     * removes a mapping for a null value.
     */
    public void login(final Message msg, String phone, String password) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.login(RequestBodyUitl.createRequestBody(object))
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
                        // A false isSuccess means the server answered but refused. Then only
                        // showMessage runs and handleMessage is not called, so what keeps its
                        // earlier value.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // The List<String> from the response goes out as it is; reading its
                            // entries is left to the target.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * userId goes to the repository as a plain argument, not in a JSON body.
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
                            // A distinct what (1) lets the target tell the profile from the login
                            // list when both come through the same handler.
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
     * openId and type go to the repository unchanged; loading, error and dispose handling match
     * the other two methods.
     */
    public void otherLogin(final Message msg, String openId, String type) {
        mModel.otherLogin(openId, type)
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
                            // Delivered without recycling, so obj stays readable by the target
                            // after handling.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class disposes every stream added through addDispose before the handler field
        // is cleared.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
