/*
 * Fetches two lists for the integral screen and sends each to the view through the caller's
 * Message, told apart by what: 0 for a page of integral consumption records and 1 for the exchange
 * history. Both methods follow one pattern. The request runs on io, the loading dialog is shown on
 * subscribe and hidden in doFinally on the main thread, and success data goes into msg.obj. A
 * failed response shows the server text, and a thrown error is left to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ExchangeHistoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;
import com.evvatec.mvpart.small_circle.mvp.model.mine.MyIntegralRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * MVP Presenter
 */
public class MyIntegralPresenter extends BasePresenter<MyIntegralRepository> {

    /**
     * Both request methods pass this to their ErrorHandleSubscriber. It is null after onDestroy,
     * so requests must be made while the presenter is alive.
     */
    private RxErrorHandler mErrorHandler;

    public MyIntegralPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyIntegralRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getUserIntegralConsumption(Message msg, String pageNumber, String pageSize, String userId, String startTime, String endTime, String type, String orderNumber) {
        // The seven string arguments go to the repository unchanged. RetryWithDelay(0, 2) allows
        // no retries. The io subscribeOn sits nearest the source and wins for the request itself,
        // while the mainThread one governs the doOnSubscribe step.
        mModel.getUserIntegralConsumption(pageNumber, pageSize, userId, startTime, endTime, type, orderNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the presenter cancel the request on
                    // teardown. doFinally also runs on dispose, so the loading dialog is hidden
                    // even when the request is cut short.
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示网络请求框
                })
                .subscribeOn(AndroidSchedulers.mainThread())//主线程中请求
                .observeOn(AndroidSchedulers.mainThread())//得到结果在主线程中处理
                .doFinally(() -> {
                    msg.getTarget().hideLoading();//关闭网络请求框
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<MyCoinDetailedBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MyCoinDetailedBean> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson);
                        if (userBeanBaseJson.isSuccess()) {
                            // What 0 marks the consumption page; exchangeHistory uses 1, so the
                            // view's handleMessage can branch on it.
                            msg.what = 0;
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

    public void exchangeHistory(Message msg) {
        // Uses the same chain as getUserIntegralConsumption. Only the payload, a list of
        // ExchangeHistoryBean, and what = 1 differ.
        mModel.exchangeHistory()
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ExchangeHistoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ExchangeHistoryBean>> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson);
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            // Unrecycled delivery keeps the target set for the hideLoading call in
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
