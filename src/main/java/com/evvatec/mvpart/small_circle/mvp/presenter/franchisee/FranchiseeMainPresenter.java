/*
 * Presenter for the franchisee home screen and for checking orders after a QR scan. Each of its
 * three methods sends one repository request on an IO thread and shows and hides loading on the
 * main thread. Each registers the subscription through addDispose and passes thrown errors to the
 * RxErrorHandler from AppComponent. Results reach the caller's Message target under distinct what
 * codes: 0 for home data, 1 for the coupon check, 2 for a verified order, and 500 for a rejected
 * verification whose server text is in obj. Other server failures only show a message.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.franchisee.FranchiseeMainRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FranchiseeMainPresenter extends BasePresenter<FranchiseeMainRepository> {

    /**
     * Set from AppComponent in the constructor and given to each request's ErrorHandleSubscriber;
     * cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeMainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseeMainRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 主页
     * @param msg
     * @param userId
     */
    public void allianceBusinessHome(final Message msg, String userId) {
        // The request runs on IO with a retry count of 0, so a failure reaches onError at once.
        // Loading is shown in doOnSubscribe on the main thread, and doFinally hides it after
        // success, error or disposal.
        mModel.allianceBusinessHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<FranchiseeBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 0 marks a FranchiseeBean in obj.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 扫描二维码过后的验证
     * @param msg
     * @param orderNumber
     */
    public void ewmCoupons(final Message msg, String orderNumber, String number) {
        // Sends orderNumber and number and uses the same threading, retry and loading handling as
        // allianceBusinessHome.
        mModel.ewmCoupons(orderNumber,number)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 1 carries the response data typed only as Object, so the target
                            // must know its runtime type.
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });


    }


    /**
     * 验证二维码
     * @param msg
     * @param orderNumber
     */
    public void verifyOrder(final Message msg, String orderNumber,String allianceBusinessId) {
        // Sends orderNumber and allianceBusinessId. The response has three outcomes instead of
        // two: success, code "500", and any other failure.
        mModel.verifyOrder(orderNumber,allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VerifyOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VerifyOrderBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 2 marks a VerifyOrderBean in obj.
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else if (userBeanBaseJson.checkCode("500")){
                            // When the body's code is "500", the failure is not shown as a toast
                            // here. It is delivered as what 500 with the server message String in
                            // obj, so the target decides how to present it. For example, a
                            // rejected scan reaches the target with what 500 and obj set to the
                            // server's text.
                            msg.what = 500;
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();

                        } else {
                            // Any other failed body only shows its message, and msg is not
                            // delivered.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Hands the throwable to the RxErrorHandler through ErrorHandleSubscriber;
                        // loading is still hidden by doFinally.
                        super.onError(e);
                    }
                });


    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the error handler reference is dropped.
        super.onDestroy();
        mErrorHandler = null;
    }
}
