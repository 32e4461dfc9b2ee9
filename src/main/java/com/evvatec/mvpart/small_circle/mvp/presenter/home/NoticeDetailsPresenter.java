/*
 * Serves the announcement detail screen with two requests on the same announcement id: one loads
 * the AnnouncementBean, the other updates the announcement on the server. Both build the same Rx
 * chain: the call runs on an io thread, and loading is shown and hidden on the main thread, where
 * the reply is read. Errors go to the RxErrorHandler from the AppComponent. Results share the
 * caller's Message and are told apart by what: 0 for the loaded bean and 1 for the update.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.home.NoticeDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * For the announcement detail screen: delivers what 0 with the AnnouncementBean and what 1 once
 * the announcement is updated.
 */
public class NoticeDetailsPresenter extends BasePresenter<NoticeDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public NoticeDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(NoticeDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * On success obj is the AnnouncementBean from getData; a reply that is not a success only
     * shows the server message and dispatches nothing.
     */
    public void getOneAnnouncement(final Message msg, String announcementId) {
        mModel.getOneAnnouncement(announcementId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> json) {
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

    /**
     * The two calls are independent chains, so nothing here orders the update after the load; a
     * caller needing that order must start the update only after receiving what 0.
     */
    public void updateAnnouncement(final Message msg, String announcementId) {
        mModel.updateAnnouncement(announcementId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            msg.what = 1;
                            // Obj is getData of a BaseJson of Object, so its type is whatever the
                            // server sent back for the update, and the target should not rely on a
                            // particular one.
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
