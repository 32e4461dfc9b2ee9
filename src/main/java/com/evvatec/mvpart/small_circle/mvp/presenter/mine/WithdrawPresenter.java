/*
 * Handles the withdrawal screens: loading the user's withdrawal data, applying for a withdrawal,
 * fetching an explanatory text and calling bindWx. Each method runs a repository observable on an
 * IO thread, shows loading on the main thread while it runs, and routes failures to the shared
 * RxErrorHandler. Successful replies reach the view through the given Message with their own what
 * code, 0 to 3 in that order. Unsuccessful replies only show the server message.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WithdrawBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.bindWxBean;
import com.evvatec.mvpart.small_circle.mvp.model.mine.WithdrawRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WithdrawPresenter extends BasePresenter<WithdrawRepository> {
    /**
     * Given to each ErrorHandleSubscriber below and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public WithdrawPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WithdrawRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Loads the user's withdrawal data and delivers it with what 0.
     */
    public void withdrawalData(Message msg, String userId) {
        mModel.withdrawalData(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<WithdrawBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WithdrawBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }


    /**
     * All seven arguments go to the repository exactly as given; nothing is checked here. The
     * SignBean reply is delivered with what 1.
     */
    public void withdrawalApply(Message msg, String userId, String type, String amount,String smallApp,String reUserName,String jsCode,String openId) {
        mModel.withdrawalApply(userId,type,amount,smallApp,reUserName,jsCode,openId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    //获取说明信息
    public void getExplain(Message msg, String explainId) {
        // explainId selects which text is fetched. The AnnouncementBean reply is delivered with
        // what 2.
        mModel.getExplain(explainId)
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
                    public void onNext(BaseJson<AnnouncementBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    //绑定微信接口
    public void bindWx(Message msg, String userId, String openId) {
        // Sends userId and openId to the repository, and reports success to the view with what 3.
        mModel.bindWx(userId,openId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<bindWxBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<bindWxBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Only the what code is set. The bindWxBean data is not read, so obj
                            // keeps whatever the caller left in msg.
                            msg.what = 3;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The base clean-up disposes the subscriptions added through addDispose before the handler
        // reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
