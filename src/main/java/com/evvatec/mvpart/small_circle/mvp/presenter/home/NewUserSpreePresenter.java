/*
 * Fetches the registration gift list for new users and hands the List of RegisterGiftBean to the
 * caller's Message target as what 0. The constructor wires in the repository and the
 * RxErrorHandler from the AppComponent. loadByRegisterGift then makes the call on an io thread,
 * runs loading feedback and the reply on the main thread, and leaves request errors to the
 * handler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.RegisterGiftBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.NewUserSpreeRepository;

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
 * Delivers what 0 with the list of RegisterGiftBean.
 */
public class NewUserSpreePresenter extends BasePresenter<NewUserSpreeRepository> {
    private RxErrorHandler mErrorHandler;

    public NewUserSpreePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(NewUserSpreeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void loadByRegisterGift(final Message msg) {
        // With a retry count of 0, a failed call is not repeated; its error goes directly through
        // the ErrorHandleSubscriber to mErrorHandler, and doFinally still hides loading.
        mModel.loadByRegisterGift()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<RegisterGiftBean>>>(mErrorHandler) {
                    // Only onNext is overridden; onError comes from ErrorHandleSubscriber, which
                    // hands the failure to the RxErrorHandler given in its constructor.
                    @Override
                    public void onNext(BaseJson<List<RegisterGiftBean>> json) {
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
