/*
 * Loads the user's coupons filtered by status and product ids, and delivers only the getUserCoupon
 * part of the response to the view as what 0. There is no shared request helper: the whole chain
 * is written out here because the result is unwrapped one level before it is sent. Loading is
 * shown on subscribe and hidden in doFinally. The subscription is registered so it is disposed in
 * onDestroy.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserCouponData;
import com.evvatec.mvpart.small_circle.mvp.model.mine.CouponUnusedRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with the page of the user's coupons (PageData of CouponBean) for the status asked
 * for; the best coupon that comes with it is not passed on.
 */
public class CouponUnusedPresenter extends BasePresenter<CouponUnusedRepository> {
    private RxErrorHandler mErrorHandler;

    public CouponUnusedPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CouponUnusedRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void userCoupon(Message msg, String userId, String status, String productIds) {
        // status and productIds go to the repository unchanged; no default is applied when either
        // is null or empty.
        mModel.userCoupon(userId, status, productIds)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered so that super.onDestroy() cancels the request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserCouponData<PageData<CouponBean>>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserCouponData<PageData<CouponBean>>> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // Only getUserCoupon() is passed on and the rest of the response data
                            // is dropped. This line relies on getData() being non-null whenever
                            // isSuccess() is true.
                            msg.obj = json.getData().getUserCoupon();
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
        // Cleared after super.onDestroy() has disposed the pending call, so userCoupon must not be
        // called afterwards.
        this.mErrorHandler = null;
    }
}
