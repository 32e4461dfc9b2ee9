/*
 * Loads the sales volume details for one product of one alliance business from
 * SalesDetailsRepository and passes them to the view through the caller's Message. The request
 * runs on an io thread, and the UI thread shows loading before it and hides it afterwards. A
 * successful BaseJson is delivered as data. A failure flag only shows the server message, and
 * thrown errors go to the shared error handler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.SalesDetailsRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SalesVolumeDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with the SalesVolumeDetailsBean of one product.
 */
public class SalesDetailsPresenter extends BasePresenter<SalesDetailsRepository> {
    /**
     * Passed to each new subscriber and cleared in onDestroy. It handles the errors that bypass
     * onNext.
     */
    private RxErrorHandler mErrorHandler;

    public SalesDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SalesDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * allianceBusinessId and productId reach the repository in that order and are otherwise
     * untouched.
     */
    public void getSalesVolumeDetails(final Message msg, String allianceBusinessId, String productId) {
        // The order of the two subscribeOn calls matters. The lower one puts showLoading on the UI
        // thread, and the upper one runs the request on io. doFinally after observeOn hides
        // loading on the UI thread even if the request fails or is disposed.
        mModel.getSalesVolumeDetails(allianceBusinessId, productId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SalesVolumeDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SalesVolumeDetailsBean> json) {
                        // On a failure flag, nothing with what 0 is sent, so the view keeps its
                        // previous data.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Uses the unrecycled delivery, so msg stays usable by the caller
                            // afterwards.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so later calls to getSalesVolumeDetails would pass a null
        // handler.
        this.mErrorHandler = null;
    }
}
