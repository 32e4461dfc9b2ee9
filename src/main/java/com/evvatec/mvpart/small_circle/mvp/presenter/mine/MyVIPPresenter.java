/*
 * Backs the VIP screen with three requests: the user's VIP info, the bound bank cards and a
 * membership purchase. Each one runs the call on io, shows the loading dialog on subscribe and
 * hides it in doFinally on the main thread, and sends thrown errors to the shared RxErrorHandler.
 * The first two send their data to the view as msg.obj with what 0 and 1. The purchase only shows
 * the server's message. The card and purchase calls send JSON request bodies built by
 * RequestBodyUitl, while getMyVip passes the user id directly.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyVips;
import com.evvatec.mvpart.small_circle.mvp.model.entity.User;
import com.evvatec.mvpart.small_circle.mvp.model.mine.MyVIPRepository;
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
public class MyVIPPresenter extends BasePresenter<MyVIPRepository> {

    /**
     * All three subscribers are created from this handler. After onDestroy it is null, so requests
     * belong before teardown.
     */
    private RxErrorHandler mErrorHandler;

    public MyVIPPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyVIPRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /*获取我的VIP*/
    public void getMyVip(Message msg, String userId) {
        // The io subscribeOn, nearest the source, decides where the request runs. The mainThread
        // subscribeOn below it places doOnSubscribe on the main thread. RetryWithDelay(0, 2)
        // allows zero retries, so one failure ends the chain.
        mModel.getMyVip(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Adding the disposable lets BasePresenter cancel the call when the presenter
                    // is destroyed. doFinally still fires on dispose and hides the dialog.
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示网络请求框
                })
                .subscribeOn(AndroidSchedulers.mainThread())//主线程中请求
                .observeOn(AndroidSchedulers.mainThread())//得到结果在主线程中处理
                .doFinally(() -> {
                    msg.getTarget().hideLoading();//关闭网络请求框
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<MyVips>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MyVips> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Unrecycled delivery keeps msg usable for the later hideLoading in
                            // doFinally.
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
        // A null userId is dropped from the JSON rather than sent as null. A put failure is only
        // printed, and the body goes out without the key.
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
                            // What 1 keeps the card list apart from the VIP info, which arrives
                            // with what 0.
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

    /*购买会员*/
    public void add(Message msg, String userId, String vipTypeId, String invatedPhone) {
        // These three string fields form the purchase body. Any null among them is left out of the
        // JSON, and if a put throws, the request still goes out with only the fields added before
        // it.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("vipTypeId", vipTypeId);
            object.put("invatedPhone", invatedPhone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.add(RequestBodyUitl.createRequestBody(object))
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<User>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<User> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        // Success and failure both end in showMessage with the server's text. The
                        // returned User is not passed to the view, and msg.what is not set.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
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
