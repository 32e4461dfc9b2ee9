/*
 * Requests the unread message counts for a user and posts the MessageNumBean to the caller's
 * Message target. Unlike the other presenters in this package, it reports success as what 1, so a
 * target that also handles other results must branch on 1 here. The chain runs the request on an
 * io thread and the loading indicator and reply on the main thread. Errors go to the
 * RxErrorHandler from the AppComponent.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.MessageRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 1 with the MessageNumBean of unread counts.
 */
public class MessagePresenter extends BasePresenter<MessageRepository> {
    private RxErrorHandler mErrorHandler;

    public MessagePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MessageRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * User_id goes to the repository unchanged; a failed reply leaves what untouched and only
     * shows the server message.
     */
    public void messageNum(final Message msg, String user_id) {
        mModel.messageNum(user_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessageNumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessageNumBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 1;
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
        // Dropping the handler after super.onDestroy leaves subscribers that are still running
        // with their own reference to it.
        this.mErrorHandler = null;
    }
}
