/*
 * Loads a user's bank card list and cancels a card's signing, reporting each result to the view
 * through a shared Message. Each call builds a JSON body and runs the repository request on the io
 * scheduler. It shows loading on subscribe and hides it when the stream ends. On a successful
 * BaseJson it sets msg.what (0 for the list, 1 for cancel) and msg.obj, then passes the message
 * on. A failed BaseJson shows its message instead, and transport errors go to the RxErrorHandler
 * taken from the AppComponent.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.BankCardRepository;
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
 * 银行卡列表Presenter
 */
public class BankCardPresenter extends BasePresenter<BankCardRepository> {
    /**
     * Shared by every ErrorHandleSubscriber created here and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public BankCardPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(BankCardRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }


    public void getBankCardList(Message msg, String userid) {

        // With Android's org.json, putting a null value removes the key, so a null userid sends a
        // body without userId.
        JSONObject postImgJsonObject = new JSONObject();

        try {
            postImgJsonObject.put("userId", userid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // RetryWithDelay takes a retry count and then a delay in seconds; with a count of 0, an
        // error is passed on at once rather than retried.
        mModel.getBankCardList(RequestBodyUitl.createRequestBody(postImgJsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) decides where this doOnSubscribe runs, so
                    // showLoading is called on the main thread, while the earlier subscribeOn(io)
                    // still decides where the request itself runs.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankCardBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseJson<List<BankCardBean>> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());

                        // On success, what 0 marks the card list, a List of BankCardBean in obj;
                        // signCancel uses 1, so one handler can tell the two apart.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only defers to ErrorHandleSubscriber, which hands the error to
                        // mErrorHandler.
                        super.onError(t);
                    }

                });
    }

    /**
     * 注销签约
     */
    public void signCancel(Message msg, String userid, String account) {

        // Both userId and account go into one body, and a null account drops its key just as a
        // null userid does.
        JSONObject postImgJsonObject = new JSONObject();

        try {
            postImgJsonObject.put("userId", userid);
            postImgJsonObject.put("account", account);
        } catch (
                Exception e) {
            e.printStackTrace();
        }

        mModel.signCancel(RequestBodyUitl.createRequestBody(postImgJsonObject))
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
                    public void onNext(@androidx.annotation.NonNull BaseJson<String> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());

                        if (userBeanBaseJson.isSuccess()) {
                            // On success, obj holds the String data from the response under what
                            // 1.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown so the presenter stops holding the handler once destroyed.
        this.mErrorHandler = null;
    }

}
