/*
 * Backs a coupon screen with three requests: list the coupons for a user and ad, claim one coupon,
 * or claim several at once. Every method builds the same Rx chain, with the call on an io thread
 * and loading shown and hidden on the main thread, where the reply is also handled. Errors go to
 * the RxErrorHandler from the AppComponent. The list arrives as what 0 with the data, while both
 * claim calls report as what 1 with the server's message text, so the target cannot tell the two
 * claims apart by what alone.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectCouponsBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.CollectCouponsRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * Delivers what 0 with the list of CollectCouponsBean, and what 1 with the server message after a
 * single or a whole claim.
 */
public class CollectCouponsPresenter extends BasePresenter<CollectCouponsRepository> {
    private RxErrorHandler mErrorHandler;

    public CollectCouponsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CollectCouponsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Lists the coupons for userId and adId; on success obj is the List of CollectCouponsBean,
     * otherwise the target only shows the server message.
     */
    public void loadByAll(final Message msg, String userId, String adId) {
        mModel.loadByAll(userId, adId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CollectCouponsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CollectCouponsBean>> json) {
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
     * Unlike the other two calls, this one sends userId and couponId as a JSON body built here
     * rather than as separate parameters.
     */
    public void receiveCoupon(final Message msg, String userId, String couponId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("couponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.receiveCoupon(RequestBodyUitl.createRequestBody(object))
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
                            // Obj is the server message, not getData, so the target receives text
                            // to show for a successful claim.
                            msg.obj = json.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * CouponIds is passed through as one string with no splitting here; on success the reply is
     * handled exactly like receiveCoupon's.
     */
    public void addCouponAll(final Message msg, String userId, String couponIds) {
        mModel.addCouponAll(userId, couponIds)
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
        // Super.onDestroy runs first, and only then is the handler reference dropped; subscribers
        // made earlier already received the handler in their constructors.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
