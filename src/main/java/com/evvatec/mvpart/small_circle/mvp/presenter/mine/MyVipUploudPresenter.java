/*
 * Applies for a VIP upgrade, loads the agreement text and reads the logged-in user's status, each
 * answered on the caller's Message. The three public methods choose the Observable, a what code
 * (0, 1 or 2) and whether obj gets the server message or the data. request shows loading,
 * subscribes on io and dispatches on the main thread only for a successful body. onDestroy cancels
 * requests that are still pending.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.MyVipUploudRepository;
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
 * Delivers what 0 with the server message as a String once the upgrade is applied for, what 1 with
 * the agreement AnnouncementBean and what 2 with the logged-in user's VipType.
 */
public class MyVipUploudPresenter extends BasePresenter<MyVipUploudRepository> {
    /**
     * Given to each ErrorHandleSubscriber so failed calls go to RxErrorHandler. It is nulled in
     * onDestroy, so requests must come before that call.
     */
    private RxErrorHandler mErrorHandler;

    public MyVipUploudPresenter(AppComponent appComponent) {
        // The repository becomes mModel in BasePresenter, the source of every Observable here.
        super(appComponent.repositoryManager().createRepository(MyVipUploudRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void upgradeVip(Message msg, String userId) {
        // A null userId makes JSONObject.put drop the key, so the body would be sent without it.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // messageAsObj is true here, so a successful upgrade gives the view the server message
        // String in obj instead of the data.
        request(msg, mModel.upgradeVip(RequestBodyUitl.createRequestBody(object)), 0, true);
    }

    public void getEnjoyVipAgreement(Message msg) {
        request(msg, mModel.getEnjoyVipAgreement(), 1, false);
    }

    public void identityEnjoyStatus(Message msg) {
        // The user id is not a parameter. It is read from LoginUserInfoUtil when the call is made.
        request(msg, mModel.identityEnjoyStatus(LoginUserInfoUtil.getLoginUserInfoBean().getId()), 2, false);
    }

    /**
     * The chain every request here uses: network on io, showLoading/hideLoading and the result on
     * the main thread, no retry. On success the view gets msg.what = what with the data in obj, or
     * the server message when messageAsObj is set; otherwise only the server message is shown and
     * no what code is delivered.
     */
    private <T> void request(Message msg, Observable<BaseJson<T>> observable, int what, boolean messageAsObj) {
        // Source subscription happens on io because that subscribeOn is nearest upstream. The
        // second subscribeOn only moves doOnSubscribe, and so showLoading, onto the main thread.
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
                        // A body that reports failure arrives through onNext, not onError, so it
                        // only shows the server message and never reaches mErrorHandler.
                        if (json.isSuccess()) {
                            msg.what = what;
                            // Example: upgradeVip succeeds with what 0 and obj =
                            // json.getMessage(), while getEnjoyVipAgreement succeeds with what 1
                            // and obj = json.getData().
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
        // Pending requests are disposed first, and their doFinally still hides loading.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
