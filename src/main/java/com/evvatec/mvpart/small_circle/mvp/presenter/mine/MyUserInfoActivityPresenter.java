/*
 * Loads a user's home page, deletes a post and follows a user, each through a shared request chain
 * that answers on the caller's Message. Every public method builds the repository Observable, from
 * query arguments or from a JSON body, and picks a what code: 6, 8 or 10. request shows loading,
 * subscribes on io and dispatches on the main thread only when the body reports success.
 * Subscriptions are registered so onDestroy cancels them.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.MyUserInfoActivityRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.Observable;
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
 * Delivers what 6 with the FindUserBean of a user's home page, what 8 after a post is deleted and
 * what 10 after a follow.
 */
public class MyUserInfoActivityPresenter extends BasePresenter<MyUserInfoActivityRepository> {
    /**
     * Passed to each ErrorHandleSubscriber so network and parsing errors reach RxErrorHandler. It
     * is cleared in onDestroy, so requests only run before that call.
     */
    private RxErrorHandler mErrorHandler;

    public MyUserInfoActivityPresenter(AppComponent appComponent) {
        // BasePresenter keeps this repository as mModel, and all three public methods read their
        // Observables from it.
        super(appComponent.repositoryManager().createRepository(MyUserInfoActivityRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getUserHomePage(Message msg, String currentId) {
        request(msg, mModel.getUserHomePage(currentId), 6);
    }

    public void addFollow(Message msg, String fromUserId, String toUserId) {
        // Builds the follow body. If an id is null, JSONObject.put removes that key instead of
        // throwing, so the body can lack a field.
        JSONObject object = new JSONObject();
        try {
            object.put("fromUserId", fromUserId);
            object.put("toUserId", toUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, addFollow(msg, "12", "34") posts a body built from
        // {"fromUserId":"12","toUserId":"34"} and, on success, delivers what 10.
        request(msg, mModel.addFollow(RequestBodyUitl.createRequestBody(object)), 10);
    }

    public void deleteItem(Message msg, String id, String userId) {
        // Unlike addFollow, the ids go to the repository as plain arguments. A success delivers
        // what 8.
        request(msg, mModel.deleteItem(id, userId), 8);
    }

    /**
     * The chain every request here uses: network on io, showLoading/hideLoading and the result on
     * the main thread, no retry. On success the view gets msg.what = what with the data in obj;
     * otherwise only the server message is shown and no what code is delivered.
     */
    private <T> void request(Message msg, Observable<BaseJson<T>> observable, int what) {
        // io governs the source subscription because it is nearest upstream. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered so that super.onDestroy() cancels the request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<T> json) {
                        // A failure flag in the body is not an Rx error, so it bypasses
                        // mErrorHandler and only the server message is shown.
                        if (json.isSuccess()) {
                            // The same Message carries both the code and the data, so what is
                            // written before dispatch. For example, getUserHomePage sets what to
                            // 6.
                            msg.what = what;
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
        // The disposables registered in request are cancelled here first, and doFinally still
        // hides loading for each one.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
