/*
 * Model for the expired coupon list. loadByEnd asks the UserService proxy for a user's coupons and
 * returns them as a page of CouponBean wrapped in BaseJson.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CouponExpiredRepository implements IModel {
    private IRepositoryManager mManager;

    public CouponExpiredRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Takes only a user id, so no page number is sent from here.
     */
    public Observable<BaseJson<PageData<CouponBean>>> loadByEnd(String userId) {
        return mManager.createRetrofitService(UserService.class).loadByEnd(userId);
    }
}
