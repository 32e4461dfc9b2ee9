/*
 * Model for the unused coupon list. userCoupon forwards a user id, a status and product ids to the
 * UserService proxy and returns its Observable, whose payload nests a page of coupons inside
 * UserCouponData.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserCouponData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CouponUnusedRepository implements IModel {
    private IRepositoryManager mManager;

    public CouponUnusedRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The status and productIds strings go through unchanged. The used-coupon model makes the
     * identical call, so any difference between the two lists comes from the arguments.
     */
    public Observable<BaseJson<UserCouponData<PageData<CouponBean>>>> userCoupon(String userId, String status, String productIds) {
        return mManager.createRetrofitService(UserService.class).userCoupon(userId, status, productIds);
    }
}
