/*
 * Looks up card details from a card number, loads a list of organisations, submits identity
 * authentication and sends a signing request with an SMS code. Each outcome goes back to the view
 * through an MVPArt Message. The two submissions build JSONObject bodies in which some fields are
 * fixed to constant or empty values. All four calls share one RxJava chain: the request runs on
 * IO, and the loading indicator and the result run on the main thread. Each reply is logged in
 * full before its success flag is checked. The what codes 0 to 3 mark card detail, organisation
 * list, authentication and signing.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.BankCardAddInputPhoneRepository;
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

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardAddInputPhonePresenter extends BasePresenter<BankCardAddInputPhoneRepository> {
    /**
     * Taken from the AppComponent, passed to every ErrorHandleSubscriber here, and nulled in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    public BankCardAddInputPhonePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(BankCardAddInputPhoneRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Only cardNo is sent; a BankCardMessageBean comes back in obj with what 0.
     */
    public void getCardDetail(final Message msg, String cardNo) {
        mModel.getCardDetail(cardNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the request with the base presenter so its teardown can cancel it.
                    addDispose(disposable);
                    // Shown on the main thread because of the subscribeOn(mainThread) placed after
                    // this callback.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BankCardMessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BankCardMessageBean> userBeanBaseJson) {
                        // Logs the whole reply at error level before the success check, for both
                        // outcomes.
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());

                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Sent without recycling msg.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network failures are left to the RxErrorHandler, and doFinally still
                        // hides the loader.
                        super.onError(t);
                    }
                });
    }

    /**
     * All eight arguments go into the body unchanged. A null one is dropped from it, because
     * Android's put removes a key whose value is null.
     */
    public void identifyauth(final Message msg, String userId, String organCode, String organName, String name, String account, String accountType, String idCode, String mobile) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("organCode", organCode);
            jsonObject.put("userId", userId);
            jsonObject.put("organName", organName);
            jsonObject.put("name", name);
            jsonObject.put("account", account);
            jsonObject.put("accountType", accountType);
            // idType is always the string "10", and cvv2 and validDate are always sent as empty
            // strings.
            jsonObject.put("idType", "10");
            jsonObject.put("idCode", idCode);
            jsonObject.put("mobile", mobile);
            jsonObject.put("cvv2", "");
            jsonObject.put("validDate", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.identifyauth(RequestBodyUitl.createRequestBody(jsonObject))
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
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());

                        if (userBeanBaseJson.isSuccess()) {
                            // A String result comes back in obj with what 2.
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Takes no arguments; a list of BankMessageBean is delivered with what 1.
     */
    public void payorglist(final Message msg) {
        mModel.payorglist()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankMessageBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BankMessageBean>> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());

                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Needs the account, the SMS code and the send number from an earlier SMS step, plus the user
     * id.
     */
    public void sign(final Message msg, String account, String smsVerifyCode, String smsSendNo, String userId) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("account", account);
            jsonObject.put("smsVerifyCode", smsVerifyCode);
            jsonObject.put("smsSendNo", smsSendNo);
            // These two keys are always sent as empty strings.
            jsonObject.put("vv2","");
            jsonObject.put("userId", userId);
            jsonObject.put("validDate","");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same chain as identifyauth; the String result is delivered with what 3.
        mModel.sign(RequestBodyUitl.createRequestBody(jsonObject))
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
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());

                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 3;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A reply the server marks as failed shows its message, and msg is not
                            // dispatched.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only after the base teardown.
        mErrorHandler = null;
    }
}
