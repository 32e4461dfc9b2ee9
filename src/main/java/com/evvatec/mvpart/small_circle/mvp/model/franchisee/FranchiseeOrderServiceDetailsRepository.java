/*
 * Model for a service order's detail screen, built on OrderService alone: it loads the order and
 * forwards the ewmCoupons and verifyOrder calls, each method returning the Observable from the
 * manager's service without change.
 */
package com.evvatec.mvpart.small_circle.mvp.model.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeOrderServiceDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseeOrderServiceDetailsRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * userId is dropped and null is sent instead, so the request depends only on orderId.
     */
    public Observable<BaseJson<OrderBean>> getServeOrder(String userId, String orderId) {
        return mManager.createRetrofitService(OrderService.class)
                .getServeOrder(null, orderId);
    }

    /**
     * Unlike the one-argument variants in the product order repositories, number is forwarded here
     * rather than replaced with null.
     */
    public Observable<BaseJson<Object>> ewmCoupons(String orderNumber, String number) {
        return mManager.createRetrofitService(OrderService.class)
                .ewmCoupons(orderNumber, number);
    }

    public Observable<BaseJson<VerifyOrderBean>> verifyOrder(String orderNumber, String allianceBusinessId) {
        return mManager.createRetrofitService(OrderService.class)
                .verifyOrder(orderNumber, allianceBusinessId);
    }
}
