/*
 * Requests a page of alliance businesses filtered by user, name, position, type and page number,
 * and sends it to the view that owns the caller's Message. One Rx chain in allianceBusiness does
 * the work: the network call runs on an io thread, and the loading indicator and the reply
 * handling run on the main thread. Transport errors are passed to the RxErrorHandler taken from
 * the AppComponent in the constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.home.ChooseStoreRepository;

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
public class ChooseStorePresenter extends BasePresenter<ChooseStoreRepository> {
    private RxErrorHandler mErrorHandler;

    public ChooseStorePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChooseStoreRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * All filters, including longitude, latitude and pageNo, are forwarded to the repository as
     * strings, unchanged; no parsing or range check happens here.
     */
    public void allianceBusiness(final Message msg, String userId, String name, String longitude, String latitude, String type, String pageNo) {
        // RetryWithDelay with a retry count of 0 re-subscribes no times, so the first failure goes
        // straight to the error handler; the 2 is the delay in seconds that would apply between
        // retries.
        mModel.allianceBusiness(userId, name, longitude, latitude, type, pageNo)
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
