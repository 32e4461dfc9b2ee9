/*
 * Model for the product order list: it pages and searches orders through FranchiseeService, marks
 * shipment, and forwards ewmCoupons and verifyOrder to OrderService. Each method fetches its
 * service from the shared manager and returns that Observable untouched. The class keeps no paging
 * state or results between calls.
 */
package com.evvatec.mvpart.small_circle.mvp.model.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeProductOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseeProductOrderRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * pageNumber is passed as a String after allianceBusinessId, type and status, and no page
     * arithmetic happens here.
     */
    public Observable<BaseJson<List<OrderBean>>> getProductOrder(String allianceBusinessId, String type, String status, String pageNumber) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .getProductOrder(allianceBusinessId, type, status, pageNumber);
    }

    /**
     * Search takes the same id, type and page plus three text fields, all forwarded in order with
     * no trimming or empty checks.
     */
    public Observable<BaseJson<List<OrderBean>>> getSearchOrder(String allianceBusinessId, String type, String pageNumber, String productName, String orderNumber, String allianceBusinessName) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .getSearchOrder(allianceBusinessId, type, pageNumber, productName, orderNumber, allianceBusinessName);
    }

    public Observable<BaseJson<Object>> yesShipments(String orderId) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .yesShipments(orderId);
    }

    /**
     * Only orderNumber is accepted, and the number argument of the service call is always null.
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
