/*
 * Lists the user's collected materials, deletes collected entries and counts a material share
 * through MyCollectionMaterialRepository, reporting each result to the view behind the Message.
 * The list arrives under what 0 as data, a delete under what 1 as the server's message text, and a
 * share under what 2 as data. The messageAsObj flag of request picks between message and data.
 * request runs the call on io with loading on the main thread, and onDestroy disposes outstanding
 * requests before clearing the error handler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.MyCollectionMaterialRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with the List of CollectBean, what 1 with the server message as a String after
 * a delete, and what 2 after a share is counted.
 */
public class MyCollectionMaterialPresenter extends BasePresenter<MyCollectionMaterialRepository> {
    /**
     * Passed to every ErrorHandleSubscriber so failed requests go to the app-wide handler; null
     * after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MyCollectionMaterialPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyCollectionMaterialRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getCollectProduct(Message msg, String userId, String type) {
        // userId and type are passed to the repository as given.
        request(msg, mModel.getCollectProduct(userId, type), 0, false);
    }

    public void deleteMyCollect(Message msg, String ids) {
        // ids is one string sent as given; a success delivers the message text, not data, under
        // what 1.
        request(msg, mModel.deleteMyCollect(ids), 1, true);
    }

    public void addTransmit(Message msg, String materialId) {
        // materialId is passed through; obj holds whatever data the reply carries.
        request(msg, mModel.addTransmit(materialId), 2, false);
    }

    /**
     * The chain every request here uses: network on io, showLoading/hideLoading and the result on
     * the main thread, no retry. On success the view gets msg.what = what with the data in obj, or
     * the server message when messageAsObj is set; otherwise only the server message is shown and
     * no what code is delivered.
     */
    private <T> void request(Message msg, Observable<BaseJson<T>> observable, int what, boolean messageAsObj) {
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered so that super.onDestroy() cancels the request.
                    addDispose(disposable);
                    // Runs on the main thread because of the later subscribeOn(mainThread).
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<T> json) {
                        if (json.isSuccess()) {
                            msg.what = what;
                            // The view must cast obj by its what: e.g. what 1 means a String
                            // message, while what 0 means the list data.
                            msg.obj = messageAsObj ? json.getMessage() : json.getData();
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
        // Earlier subscribers hold their own handler reference; a request made after this would
        // pass null.
        this.mErrorHandler = null;
    }
}
