/*
 * Loads one page of announcements from AnnouncementRepository and returns it to the view through
 * the caller's Message. The request runs on an io thread, while the UI thread shows loading before
 * it and hides it after. Successful pages go to the view, a failure flag shows the server message,
 * and thrown errors go to the shared error handler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.home.AnnouncementRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with a PageData of AnnouncementBean.
 */
public class AnnouncementPresenter extends BasePresenter<AnnouncementRepository> {
    /**
     * Given to every subscriber. Network and parsing errors end here, so the view gets no page for
     * them.
     */
    private RxErrorHandler mErrorHandler;

    public AnnouncementPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AnnouncementRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * pageNo is passed through unchanged. The caller decides which page comes next and merges the
     * pages itself.
     */
    public void loadByAnnouncement(final Message msg, String pageNo) {
        // The lower subscribeOn(mainThread) runs showLoading on the UI thread, and the upper
        // subscribeOn(io) runs the request. observeOn returns the page to the UI thread.
        // RetryWithDelay(0, 2) allows no retries.
        mModel.loadByAnnouncement(pageNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PageData<AnnouncementBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PageData<AnnouncementBean>> json) {
                        if (json.isSuccess()) {
                            // The whole PageData is sent, not just its list, so the view also gets
                            // its paging fields.
                            msg.what = 0;
                            msg.obj = json.getData();
                            // msg is not recycled, so the same Message can load the following
                            // page.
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
        // Cleared after super.onDestroy, so loadByAnnouncement must not run afterwards.
        this.mErrorHandler = null;
    }
}
