/*
 * Fetches the detail of one message by its link id and hands the MessagesBean to the caller's
 * Message target as what 0. The constructor obtains the repository and the RxErrorHandler from the
 * AppComponent. messageDetail then subscribes on an io thread, switches loading and reply handling
 * to the main thread, and lets request errors flow to that handler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.MessageDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with the MessagesBean.
 */
public class MessageDetailsPresenter extends BasePresenter<MessageDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public MessageDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MessageDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void messageDetail(final Message msg, String linkId) {
        // Subscription order matters: the later subscribeOn(mainThread) decides where the
        // doOnSubscribe block runs, while the subscribeOn(io) nearest the source decides where the
        // request runs.
        mModel.messageDetail(linkId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessagesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessagesBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // The message is dispatched without being recycled, so msg and its
                            // what and obj stay valid for the target after this call.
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
