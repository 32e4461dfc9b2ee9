/*
 * Loads the wallet and the bound bank cards for the purse screen. getWallet passes its strings
 * straight to the repository. getBankCardList first wraps the user id in a JSON object and turns
 * it into a request body. Both run the call on io, show and hide the loading dialog on the main
 * thread, and post success data to the view with what 0 for the wallet and 1 for the card list. An
 * unsuccessful response shows the server's message instead.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WalletBean;
import com.evvatec.mvpart.small_circle.mvp.model.mine.MyPurseRepository;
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
 * MVP Presenter
 */
public class MyPursePresenter extends BasePresenter<MyPurseRepository> {

    /**
     * Each ErrorHandleSubscriber below is built from this, so both loaders must run before
     * onDestroy nulls it.
     */
    private RxErrorHandler mErrorHandler;

    public MyPursePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyPurseRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /*获取钱包*/
    public void getWallet(Message msg, String pageNumber, String userId) {
        // The request runs on io. The second subscribeOn moves only doOnSubscribe, and so
        // showLoading, onto the main thread. RetryWithDelay(0, 2) gives no retries.
        mModel.getWallet(pageNumber,userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示网络请求框
                })
                .subscribeOn(AndroidSchedulers.mainThread())//主线程中请求
                .observeOn(AndroidSchedulers.mainThread())//得到结果在主线程中处理
                .doFinally(() -> {
                    msg.getTarget().hideLoading();//关闭网络请求框
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<WalletBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WalletBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // The message is not recycled, so doFinally can still reach its target
                            // to hide the dialog.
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

    /*获取绑定的银行卡*/
    public void getBankCardList(Message msg, String userId) {
        // On Android, JSONObject.put removes the key when the value is null, so a null userId
        // gives an empty body. A JSONException is only printed, and the request is still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.getBankCardList(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示网络请求框
                })
                .subscribeOn(AndroidSchedulers.mainThread())//主线程中请求
                .observeOn(AndroidSchedulers.mainThread())//得到结果在主线程中处理
                .doFinally(() -> {
                    msg.getTarget().hideLoading();//关闭网络请求框
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankCardBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BankCardBean>> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            // What 1 separates the card list from the wallet result, which uses 0.
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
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
