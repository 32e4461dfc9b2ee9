/*
 * Fetches the app configuration for the main screen in one request and hands it to the view
 * through the caller's Message. The request runs on io, shows and hides loading through the
 * Message's target, and is tracked by addDispose so that onDestroy cancels it.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.main;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AppConfig;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.main.MainRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with the AppConfig.
 */
public class MainPresenter extends BasePresenter<MainRepository> {
    /**
     * Errors from the stream are routed here by ErrorHandleSubscriber instead of reaching onNext.
     */
    private RxErrorHandler mErrorHandler;

    public MainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Takes no input; a refused response only shows the server text, and the Message is not
     * delivered.
     */
    public void getSmallAppSet(final Message msg) {
        mModel.getSmallAppSet()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AppConfig>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AppConfig> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Delivered without recycling, so the AppConfig in obj stays readable
                            // after handling.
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
        // Streams are disposed in super.onDestroy before the handler is released.
        this.mErrorHandler = null;
    }
}
