/*
 * Loads cumulative sales for a category and time range, and the list of all categories, from
 * ShippingStatisticsRepository. Both results go to the view through the caller's Message,
 * separated by what. Each fetch runs its request on an io thread, shows loading on the UI thread
 * while it is active, and hands only successful responses to the view. Both fetches share one
 * error handler that onDestroy clears.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.ShippingStatisticsRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CumulativeSalesDetailsBean;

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
 * Delivers what 0 with the CumulativeSalesDetailsBean and what 1 with the list of CategoryBean.
 */
public class ShippingStatisticsPresenter extends BasePresenter<ShippingStatisticsRepository> {
    /**
     * Shared by both fetches. It receives network and parsing errors, which therefore produce no
     * Message for the view.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * createRepository supplies the model used as mModel, and the AppComponent also supplies the
     * error handler.
     */
    public ShippingStatisticsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShippingStatisticsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * All four arguments are forwarded as strings in this order. startTime and endTime are not
     * parsed or checked here, so the caller must send them in whatever form the repository
     * expects.
     */
    public void getCumulativeSalesDetails(final Message msg, String allianceBusinessId, String categoryId, String startTime, String endTime) {
        // The lower subscribeOn(mainThread) makes doOnSubscribe and showLoading run on the UI
        // thread, and the upper subscribeOn(io) sends the request off it. observeOn returns
        // results to the UI thread. RetryWithDelay(0, 2) means no retries.
        mModel.getCumulativeSalesDetails(allianceBusinessId, categoryId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CumulativeSalesDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CumulativeSalesDetailsBean> json) {
                        if (json.isSuccess()) {
                            // 0 marks the sales figures. The category list from getAllCategory
                            // arrives as 1.
                            msg.what = 0;
                            msg.obj = json.getData();
                            // msg is delivered without being recycled, so the view may call
                            // another fetch with it.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Takes no filter and returns every category, typically to fill the categoryId choice for
     * getCumulativeSalesDetails.
     */
    public void getAllCategory(final Message msg) {
        mModel.getAllCategory()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CategoryBean>> json) {
                        if (json.isSuccess()) {
                            // 1 distinguishes the List<CategoryBean> from the sales details
                            // carried by what 0.
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A reported failure shows the server message, and the view gets no
                            // category list.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy. Neither fetch should be started once this has run.
        this.mErrorHandler = null;
    }
}
