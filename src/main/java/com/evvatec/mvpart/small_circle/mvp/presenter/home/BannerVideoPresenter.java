/*
 * Fetches one banner entry by id and hands it to the screen behind the caller's Message. The
 * constructor takes the repository and the shared RxErrorHandler from the AppComponent.
 * loadByOneAd runs the request on an io thread, shows and hides loading on the main thread, and
 * posts the data to msg's target, while request errors go to the handler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.home.BannerVideoRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with the BannerBean.
 */
public class BannerVideoPresenter extends BasePresenter<BannerVideoRepository> {
    private RxErrorHandler mErrorHandler;

    public BannerVideoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(BannerVideoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void loadByOneAd(final Message msg, String id) {
        mModel.loadByOneAd(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The second subscribeOn below moves subscription to the main thread, so this
                    // block, and the showLoading call in it, runs there; the earlier
                    // subscribeOn(io) only governs where the request itself runs.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BannerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BannerBean> json) {
                        // A reply that arrives but is not a success sets no what and only shows
                        // the server message; doFinally still hides loading in both cases.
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
