/*
 * Drives a store detail screen: it loads one business for a user, and it adds that business to or
 * removes it from the user's collection. Each call subscribes its repository observable on an io
 * thread and shows loading on subscribe. It then switches results to the main thread and hides
 * loading in doFinally, whether the stream completes, fails or is disposed. Collect and uncollect
 * build the same three-key JSON object, wrap it with RequestBodyUitl and differ only in the
 * repository call and the what code. All three write into the caller's Message, so one Message
 * reused for overlapping calls ends up holding whichever reply arrived last.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.nearby_store;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessData;
import com.evvatec.mvpart.small_circle.mvp.model.nearby_store.StoreDetailsRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * Delivers what 0 with the BusinessData, and what 1 (collect) or 2 (uncollect) with the server text.
 */
public class StoreDetailsPresenter extends BasePresenter<StoreDetailsRepository> {
    /**
     * Read when each subscriber is constructed, so it must still be set when a request starts,
     * that is, before onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public StoreDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StoreDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void oneAllianceBusiness(final Message msg, String id, String userId) {
        mModel.oneAllianceBusiness(id, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets BasePresenter's onDestroy cancel the call,
                    // which in turn runs doFinally and hides the loading indicator.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BusinessData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BusinessData> json) {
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

    public void addMyCollect(final Message msg, String userId, String collectId, String type) {
        // With Android's org.json, put with a null value removes the key instead of throwing, so a
        // null userId, collectId or type leaves that field out of the body. If a put did throw,
        // the catch would keep the keys already put and the request would still be sent.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("collectId", collectId);
            object.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.addMyCollect(RequestBodyUitl.createRequestBody(object))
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
                            // Unlike oneAllianceBusiness, success passes json.getMessage() as obj,
                            // so the screen gets the server's text rather than a data payload.
                            msg.what = 1;
                            msg.obj = json.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    public void deleteCollect(final Message msg, String userId, String collectId, String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("collectId", collectId);
            object.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.deleteCollect(RequestBodyUitl.createRequestBody(object))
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
                            // The value 2 lets a single handleMessage tell an uncollect reply
                            // apart from a collect reply (1) and a detail load (0) on a shared
                            // target.
                            msg.what = 2;
                            msg.obj = json.getMessage();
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
        // Clearing the handler after super.onDestroy does not affect subscribers already built,
        // which hold their own reference.
        this.mErrorHandler = null;
    }
}
