/*
 * Fetches the guide advertisement with a parameterless repository call and hands the GuideAdBean
 * to the view through the caller's Message. The call runs on the io scheduler, shows loading on
 * subscribe, hides it in doFinally, and handles the response on the main thread.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.login;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GuideAdBean;
import com.evvatec.mvpart.small_circle.mvp.model.login.AdvertisementRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with the GuideAdBean.
 */
public class AdvertisementPresenter extends BasePresenter<AdvertisementRepository> {
    private RxErrorHandler mErrorHandler;

    public AdvertisementPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AdvertisementRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The Message is both the only input and the channel for the result; its getTarget is called
     * in doOnSubscribe, doFinally and onNext, so a target must already be set.
     */
    public void getGuideAd(final Message msg) {
        mModel.getGuideAd()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<GuideAdBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<GuideAdBean> json) {
                        // Only this branch reaches the target's handler. Errors and rejected
                        // responses end with hideLoading alone, plus either the shown server
                        // message or the error handler's report.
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
