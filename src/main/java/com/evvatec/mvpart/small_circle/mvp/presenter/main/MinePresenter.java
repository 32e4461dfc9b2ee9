/*
 * Backs the profile tab with three requests: the user's profile, the count of unread messages and
 * saving an inviter code. Each method runs its repository call on io and shows loading through the
 * Message's target. On the main thread it either delivers what and obj or shows the server's text.
 * Only updateUser reads the logged-in user from LoginUserInfoUtil; the other two take the user id
 * from the caller. All subscriptions go through addDispose, so onDestroy ends them together.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.main;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.model.main.MineRepository;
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
 * Delivers what 0 with the UserBean, what 20 once the inviter code is saved and what 100 with the
 * MessageNumBean.
 */
public class MinePresenter extends BasePresenter<MineRepository> {
    /**
     * Receives the errors of all three streams through ErrorHandleSubscriber, so onNext only sees
     * server responses.
     */
    private RxErrorHandler mErrorHandler;

    public MinePresenter(AppComponent appComponent) {
        // The MineRepository made here is the mModel used below.
        super(appComponent.repositoryManager().createRepository(MineRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * userId goes to the repository directly; a successful UserBean is delivered with what 0.
     */
    public void getByUser(final Message msg, String userId) {
        mModel.getByUser(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserBean> json) {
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
     * Shares the pipeline of getByUser but delivers with what 100, so its result cannot be
     * mistaken for the profile's on the same handler.
     */
    public void messageNum(final Message msg, String userId) {
        mModel.messageNum(userId)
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
                            msg.what = 100;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * The user id is not a parameter here; it is read from the stored login info when the body is
     * built.
     */
    public void updateUser(final Message msg, String referrerInvitaCode) {
        JSONObject object = new JSONObject();
        try {
            // The id comes from LoginUserInfoUtil at call time, so the saved code is tied to
            // whoever is logged in when this runs.
            object.put("userId", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            object.put("referrerInvitaCode", referrerInvitaCode);
        } catch (Exception e) {
            // For the fixed key names used, put throws only for a non-finite number value; a null
            // value removes the key from the body.
            e.printStackTrace();
        }
        mModel.updateUser(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 20;
                            // obj is whatever getData() returns for this update; the target is
                            // expected to act on what 20 alone.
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
        // super.onDestroy disposes all three kinds of stream before the handler reference is
        // dropped.
        this.mErrorHandler = null;
    }
}
