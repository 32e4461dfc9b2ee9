/*
 * Loads a page of notice messages and deletes one, each as a single repository request run on the
 * io scheduler and answered on the main thread. Both methods take the same path: a loading
 * indicator is shown on subscribe and hidden when the stream ends, a successful BaseJson is
 * written into the caller's Message and handed to its target, and an unsuccessful one only shows
 * the server text. The target tells the two results apart by what alone.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.NoticeRepository;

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
 * Delivers what 0 with a page of MessagesBean and what 1 after a delete.
 */
public class NoticePresenter extends BasePresenter<NoticeRepository> {
    private RxErrorHandler mErrorHandler;

    public NoticePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(NoticeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * No paging state is kept here: the caller supplies pageNo for every request, and the three
     * strings reach the repository unchanged and in the order given.
     */
    public void messages(final Message msg, String user_id, String type, String pageNo) {
        mModel.messages(user_id, type, pageNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The second subscribeOn, the main-thread one below, decides where this block
                    // runs, so showLoading is called on the main thread even though the request
                    // itself runs on io.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MessagesBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MessagesBean>> json) {
                        // A response whose isSuccess is false still arrives through onNext rather
                        // than onError, so no what is delivered and the user sees the server
                        // message instead.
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

    public void messageDel(final Message msg, String user_id, String linkId, String type) {
        mModel.messageDel(user_id, linkId, type)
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
