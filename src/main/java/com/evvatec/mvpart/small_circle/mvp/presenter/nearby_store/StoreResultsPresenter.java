/*
 * Searches alliance businesses by keyword, position, type and page for a user, and hands the
 * resulting list to the screen through the caller's Message. The repository call is subscribed on
 * an io thread. The later subscribeOn moves the doOnSubscribe step, which registers the disposable
 * and shows loading, onto the main thread, and observeOn delivers the reply there too. hideLoading
 * in doFinally runs after success, failure or disposal alike.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.nearby_store;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.nearby_store.StoreResultsRepository;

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
 * Delivers what 0 with a page of AllianceBusinessBean.
 */
public class StoreResultsPresenter extends BasePresenter<StoreResultsRepository> {
    private RxErrorHandler mErrorHandler;

    public StoreResultsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StoreResultsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void allianceBusiness(final Message msg, String keyWord, String longitude, String latitude, String type, String pageNumber, String userId) {
        // longitude and latitude travel as strings exactly as the caller formats them; no parsing
        // or range check happens here.
        mModel.allianceBusiness(keyWord, longitude, latitude, type, pageNumber, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<AllianceBusinessBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<AllianceBusinessBean>> json) {
                        // A successful reply with an empty list is still delivered as what 0, so
                        // the screen must handle an empty page itself; only isSuccess false
                        // diverts to showMessage.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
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
        this.mErrorHandler = null;
    }
}
