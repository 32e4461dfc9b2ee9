/*
 * Model for collecting coupons. It loads the coupons offered for an ad and a user, then claims
 * them either through UserService with a prepared body or all at once through AdvertisingService.
 * Each method gets its service from the manager and returns an unsubscribed Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectCouponsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 领取优惠券
 */
public class CollectCouponsRepository implements IModel {
    private IRepositoryManager mManager;

    public CollectCouponsRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * Returns the coupon list for one user and ad pair, with both ids passed as strings.
     */
    public Observable<BaseJson<List<CollectCouponsBean>>> loadByAll(String userId, String adId) {
        return mManager.createRetrofitService(AdvertisingService.class).loadByAll( userId,  adId);
    }

    public Observable<BaseJson<Object>> receiveCoupon(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).receiveCoupon(requestBody);
    }

    /**
     * couponIds arrives as one string and is not split or checked here, so the caller sets its
     * format.
     */
    public Observable<BaseJson<Object>> addCouponAll(String userId, String couponIds) {
        return mManager.createRetrofitService(AdvertisingService.class).addCouponAll(userId,couponIds);
    }
}
