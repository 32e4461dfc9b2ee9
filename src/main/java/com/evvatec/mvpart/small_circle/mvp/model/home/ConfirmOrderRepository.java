/*
 * Model behind order confirmation. It gathers checkout data (default address, freight, usable
 * coupons, bank cards, a deduction check) and submits orders through OrderService and VIPService.
 * Each call asks the repository manager for the Retrofit interface and returns the Observable
 * untouched, so scheduling, error handling and unwrapping stay with the caller.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DuctionCheck;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FreightBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserCouponData;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ConfirmOrderRepository implements IModel {
    /**
     * Set once by the constructor. A null manager fails with a NullPointerException on the first
     * request, not at construction.
     */
    private IRepositoryManager mManager;
    public ConfirmOrderRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * The SignBean here sits inside two BaseJson layers, so the caller unwraps twice. comboOrder
     * and productOrder share this shape, while vipOrderAdd and giftOrder return one layer.
     */
    public Observable<BaseJson<BaseJson<SignBean >>> orderAdd(RequestBody requestBody) {
        return mManager.createRetrofitService(OrderService.class).orderAdd(requestBody);
    }

    public Observable<BaseJson<BaseJson<SignBean >>> comboOrder(RequestBody requestBody) {
        return mManager.createRetrofitService(OrderService.class).comboOrder(requestBody);
    }

    public Observable<BaseJson<BaseJson<SignBean >>> productOrder(RequestBody requestBody) {
        return mManager.createRetrofitService(OrderService.class).productOrder(requestBody);
    }

    /**
     * This goes to VIPService, the only order submission in this class that is not on
     * OrderService.
     */
    public Observable<BaseJson<SignBean>> vipOrderAdd(RequestBody requestBody) {
        return mManager.createRetrofitService(VIPService.class).vipOrderAdd(requestBody);
    }

    public Observable<BaseJson<SignBean>> giftOrder(RequestBody requestBody) {
        return mManager.createRetrofitService(OrderService.class).giftOrder(requestBody);
    }

    public Observable<BaseJson<DuctionCheck>> deductionCheck(RequestBody requestBody) {
        return mManager.createRetrofitService(OrderService.class).deductionCheck(requestBody);
    }

    /**
     * Only the sign string is sent, with no request body.
     */
    public Observable<BaseJson<Object>> zeroPay(String sign) {
        return mManager.createRetrofitService(OrderService.class).zeroPay(sign);
    }

    public Observable<BaseJson<AddressBean>> getByDefault(String userId) {
        return mManager.createRetrofitService(UserService.class).getByDefault(userId);
    }

    /**
     * Distance and delivery mode are forwarded as strings, with no unit conversion or validation
     * here.
     */
    public Observable<BaseJson<FreightBean>> getFreight(String distance, String modeDistribution) {
        return mManager.createRetrofitService(OrderService.class).getFreight(distance,modeDistribution);
    }


    /**
     * productIds is one string passed as is, together with the status filter.
     */
    public Observable<BaseJson<UserCouponData<PageData<CouponBean>>>> userCoupon(String userId, String status, String productIds) {
        return mManager.createRetrofitService(UserService.class).userCoupon(userId,status,productIds);
    }

    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody requestBody) {
        return mManager.createRetrofitService(BankCardService.class).getBankCardList(requestBody);
    }
}
