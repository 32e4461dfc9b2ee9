/*
 * Fetches filtered coin and integral consumption history for a user, page by page within a date
 * range, and passes each result to the view in a shared Message. Both methods hand their seven
 * string arguments straight to the repository and run the request on the io scheduler. They show
 * loading on subscribe and hide it when the stream ends. A successful BaseJson puts its
 * MyCoinDetailedBean data in msg.obj with what 0; otherwise its message is shown. Transport errors
 * go to the RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;
import com.evvatec.mvpart.small_circle.mvp.model.mine.DetailedScreenResutRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 详细筛选结果
 */
public class DetailedScreenResutPresenter extends BasePresenter<DetailedScreenResutRepository> {
    /**
     * Passed to each ErrorHandleSubscriber and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public DetailedScreenResutPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(DetailedScreenResutRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }


    /**
     * 我的币历史筛选记录
     */
    public void getUserCoinConsumption(Message msg, String currentPage, String pagSize,
                                       String userId, String startDate,
                                       String endDate, String statisticalType, String bizTypes) {


        // Nothing is parsed or checked here: currentPage, pagSize, the dates and the type filters
        // reach the repository exactly as given, empty or null included.
        mModel.getUserCoinConsumption(currentPage, pagSize, userId, startDate, endDate, statisticalType, bizTypes)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Because of the later subscribeOn(mainThread), this runs on the main thread,
                    // so showLoading is safe to touch the view, while the request stays on io.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MyCoinDetailedBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseJson<MyCoinDetailedBean> userBeanBaseJson) {
                        // Logs the whole response at error level on every emission.
                        Log.e(TAG, "onNext: " + userBeanBaseJson);

                        if (userBeanBaseJson.isSuccess()) {
                            // what 0 is shared with getUserIntegralConsumption, so the view's
                            // handler gets the same code and the same MyCoinDetailedBean type from
                            // both methods.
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
     * 我的积分历史筛选记录
     */
    public void getUserIntegralConsumption(Message msg, String currentPage, String pagSize,
                                       String userId, String startDate,
                                       String endDate, String statisticalType, String bizTypes) {


        // Same pipeline as getUserCoinConsumption, differing only in the repository method called;
        // the integral data still arrives typed as MyCoinDetailedBean.
        mModel.getUserIntegralConsumption(currentPage, pagSize, userId, startDate, endDate, statisticalType, bizTypes)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MyCoinDetailedBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseJson<MyCoinDetailedBean> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson);

                        if (userBeanBaseJson.isSuccess()) {
                            // Same what 0 as the coin query.
                            msg.what = 0;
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
        // The handler is dropped only after the base teardown has run.
        this.mErrorHandler = null;
    }

}
