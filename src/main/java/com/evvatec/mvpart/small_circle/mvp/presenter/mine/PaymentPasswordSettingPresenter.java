/*
 * Sends a new payment password for a user and reports the result to the view. addPayPwd wraps the
 * user id and password in a JSON request body and runs the call on io, with the loading dialog
 * shown and hidden on the main thread. On success it posts the server's message text, not data,
 * with what 0. Otherwise the message is shown directly.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.PaymentPasswordSettingRepository;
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
 * MVP Presenter
 */
public class PaymentPasswordSettingPresenter extends BasePresenter<PaymentPasswordSettingRepository> {

    /**
     * The subscriber in addPayPwd is built from this handler, which is null once onDestroy has
     * run.
     */
    private RxErrorHandler mErrorHandler;

    public PaymentPasswordSettingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PaymentPasswordSettingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    //    设置支付密码
    public void addPayPwd(Message msg, String userId, String payPwd) {
        JSONObject object = new JSONObject();
        try {
            // A null userId or payPwd is omitted from the body instead of sent as null. A
            // JSONException is printed, and the request is still sent.
            object.put("userId", userId);
            object.put("payPwd", payPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RetryWithDelay(0, 1) allows no retries, so the one-second delay never applies and a
        // failure goes straight to the subscriber.
        mModel.addPayPwd(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示网络请求框
                })
                .subscribeOn(AndroidSchedulers.mainThread())//主线程中请求
                .observeOn(AndroidSchedulers.mainThread())//得到结果在主线程中处理
                .doFinally(() -> {
                    msg.getTarget().hideLoading();//关闭网络请求框
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            // Here msg.obj holds a String, the server message, so the view's
                            // handler for what 0 must treat it as text.
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
