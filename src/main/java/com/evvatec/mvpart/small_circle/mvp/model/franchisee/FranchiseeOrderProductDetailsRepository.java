/*
 * Model for a product order's detail screen: it reads the order, marks shipment and handles the
 * ewmCoupons and verifyOrder calls. The methods share only the injected manager, and each returns
 * the service Observable directly.
 */
package com.evvatec.mvpart.small_circle.mvp.model.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeOrderProductDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseeOrderProductDetailsRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The userId parameter is not forwarded and null goes in its place, so only orderId and
     * modeDistribution reach the request, whatever the caller passes.
     */
    public Observable<BaseJson<OrderDetailsData>> getByOrder(String userId, String orderId, String modeDistribution) {
        return mManager.createRetrofitService(OrderService.class)
                .getByOrder(null, orderId, modeDistribution);
    }

    /**
     * Goes to FranchiseeService, not OrderService, with orderId alone.
     */
    public Observable<BaseJson<Object>> yesShipments(String orderId) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .yesShipments(orderId);
    }

    /**
     * Takes one argument and passes null as the second, number, to OrderService.ewmCoupons.
     */
    public Observable<BaseJson<Object>> ewmCoupons(String orderNumber) {
        return mManager.createRetrofitService(OrderService.class)
                .ewmCoupons(orderNumber, null);
    }

    public Observable<BaseJson<VerifyOrderBean>> verifyOrder(String orderNumber, String allianceBusinessId) {
        return mManager.createRetrofitService(OrderService.class)
                .verifyOrder(orderNumber, allianceBusinessId);
    }
}
