/*
 * Drives the automatic-renewal screen: each public method sends one request through
 * AutoRenewalRepository, runs it off the main thread, and reports the outcome to the view through
 * the Message it was given. All four methods share the same Rx pipeline and the same
 * RxErrorHandler. They differ only in the request and in the what code they set: 0 for the bank
 * card list, 1 for cancelling, 2 for opening and 3 for the benefit lookup. A successful BaseJson
 * has its data placed in obj. An unsuccessful one only shows its message text, so no what code
 * reaches the view in that case.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.vip;

import android.util.Log;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipMoney;
import com.evvatec.mvpart.small_circle.mvp.model.vip.AutoRenewalRepository;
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
 * description:自动续费
 */
public class AutoRenewalPresenter extends BasePresenter<AutoRenewalRepository> {

    /**
     * App-wide error handler taken from the AppComponent; every ErrorHandleSubscriber here is
     * built with it, and onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Both dependencies come from the AppComponent: the repository that goes to the superclass and
     * the shared error handler.
     */
    public AutoRenewalPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AutoRenewalRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 取消自动续费
     *
     * @param message
     * @param id
     * @param userId
     */
    public void cancelAutomaticRenewal(Message message, String id, String userId) {
        // The first subscribeOn is nearest the request, so the call itself runs on the io
        // scheduler. The second subscribeOn only moves the doOnSubscribe side effects onto the
        // main thread, so showLoading touches the view on the UI thread. observeOn then delivers
        // onNext on the main thread, and doFinally hides the loading view once the stream
        // completes, fails or is disposed.
        this.mModel.cancelAutomaticRenewal(id, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        // Logs every response, successful or not, at error level.
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        // isSuccess chooses between delivering the data and only showing the
                        // server's text; here a success sends the String data under what 1.
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 1;
                            message.obj = userBeanBaseJson.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            // On failure no Message is delivered; the view only sees this text.
                            message.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport and parsing errors are left to ErrorHandleSubscriber and the
                        // handler given at construction; doFinally still hides the loading view.
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取会员类型权益信息
     *
     * @param message
     * @param id
     * @param userId
     */
    public void getVipTypeBenefit(Message message, String id, String userId) {
        // Same pipeline as the cancel request, so a change to threading or loading behaviour has
        // to be repeated in each method.
        this.mModel.getVipTypeBenefit(id, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VipMoney>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VipMoney> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            // what 3 carries a VipMoney in obj; a receiver that branches on what
                            // relies on this pairing of code and type.
                            message.what = 3;
                            message.obj = userBeanBaseJson.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 开启自动续费
     *
     * @param message
     * @param id
     * @param userId
     */
    public void openAutomaticRenewal(Message message, String id, String userId, String bandCardId) {
        // bandCardId goes to the repository along with id and userId; a successful result is a
        // String under what 2.
        this.mModel.openAutomaticRenewal(id, userId, bandCardId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 2;
                            message.obj = userBeanBaseJson.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取银行卡列表信息
     *
     * @param message
     * @param userId
     */
    public void getBankCardList(Message message, String userId) {
        // The bank card request sends a JSON body rather than separate parameters: with userId
        // "42" the body is {"userId":"42"}. A null userId leaves the key out, because org.json's
        // put removes a name mapped to null, giving {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (Exception e) {
            // If put throws, the trace is printed and the request still goes out with whatever
            // keys were already set.
            e.printStackTrace();
        }
        this.mModel.getBankCardList(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankCardBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BankCardBean>> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            // what 0 carries the List<BankCardBean>; an empty list still counts as
                            // a success and is delivered.
                            message.what = 0;
                            message.obj = userBeanBaseJson.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(userBeanBaseJson.getMessage());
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
        // Runs after the superclass cleanup; a request started after this would build its
        // subscriber with a null handler.
        this.mErrorHandler = null;
    }
}
