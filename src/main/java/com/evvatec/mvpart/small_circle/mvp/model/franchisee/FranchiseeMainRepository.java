/*
 * Model for the alliance business home screen, combining FranchiseeService for home data with
 * OrderService for order verification and ewmCoupons; each method fetches the service from the
 * manager on every call and returns its Observable unmodified.
 */
package com.evvatec.mvpart.small_circle.mvp.model.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeMainRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseeMainRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<FranchiseeBean>> allianceBusinessHome(String userId) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .allianceBusinessHome(userId);
    }

    /**
     * Both strings are forwarded as given, and the result carries a bare Object payload.
     */
    public Observable<BaseJson<Object>> ewmCoupons(String orderNumber, String number) {
        return mManager.createRetrofitService(OrderService.class)
                .ewmCoupons(orderNumber, number);
    }

    /**
     * Both arguments reach OrderService.verifyOrder in the same order, and the typed
     * VerifyOrderBean result is returned without inspection.
     */
    public Observable<BaseJson<VerifyOrderBean>> verifyOrder(String orderNumber, String allianceBusinessId) {
        return mManager.createRetrofitService(OrderService.class)
                .verifyOrder(orderNumber, allianceBusinessId);
    }
}
