/*
 * Loads one page of the user's coin consumption records and passes it to the view through a
 * Message. The request runs on the io scheduler, and the loading dialog is shown and hidden on the
 * main thread around it. A successful BaseJson hands its data to the target with what set to 0. A
 * failed response shows the server's message, and a thrown error goes to the shared
 * RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;
import com.evvatec.mvpart.small_circle.mvp.model.mine.MyCoinDetailedRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * MVP Presenter
 */
public class MyCoinDetailedPresenter extends BasePresenter<MyCoinDetailedRepository> {

    /**
     * Each ErrorHandleSubscriber is built from this handler. Start requests only before onDestroy
     * sets it to null.
     */
    private RxErrorHandler mErrorHandler;

    public MyCoinDetailedPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyCoinDetailedRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getUserCoinConsumption(Message msg, String pageNumber, String pageSize, String userId, String startTime, String endTime, String type, String bizTypes) {
        // The first subscribeOn puts the request on io. The later subscribeOn(mainThread) only
        // decides where doOnSubscribe runs, so showLoading touches the view on the main thread.
        // RetryWithDelay(0, 2) allows no retries, so the first error goes straight to the
        // subscriber.
        mModel.getUserCoinConsumption(pageNumber, pageSize, userId, startTime, endTime, type, bizTypes)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<MyCoinDetailedBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MyCoinDetailedBean> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson);
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // The message is delivered without recycling, so msg still has its
                            // target when doFinally later calls hideLoading.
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
        this.mErrorHandler = null;//把RxErrorHandler设为空
    }
}
