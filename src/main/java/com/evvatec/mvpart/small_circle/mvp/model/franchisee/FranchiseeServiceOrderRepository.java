/*
 * Model for the service order list, with the same paging, search, ewmCoupons and verifyOrder calls
 * as the product order list, but without shipment and with ewmCoupons taking a number. Each method
 * asks the manager for FranchiseeService or OrderService on every call and returns its Observable
 * unchanged.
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

public class FranchiseeServiceOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseeServiceOrderRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Calls the same FranchiseeService.getProductOrder as the product order list, so any
     * difference in results comes only from the arguments, such as type and status.
     */
    public Observable<BaseJson<List<OrderBean>>> getProductOrder(String allianceBusinessId, String type, String status, String pageNumber) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .getProductOrder(allianceBusinessId, type, status, pageNumber);
    }

    public Observable<BaseJson<List<OrderBean>>> getSearchOrder(String allianceBusinessId, String type, String pageNumber, String productName, String orderNumber, String allianceBusinessName) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .getSearchOrder(allianceBusinessId, type, pageNumber, productName, orderNumber, allianceBusinessName);
    }

    /**
     * Both orderNumber and number are forwarded unchanged.
     */
    public Observable<BaseJson<Object>> ewmCoupons(String orderNumber, String number) {
        return mManager.createRetrofitService(OrderService.class)
                .ewmCoupons(orderNumber, number);
    }

    /**
     * Passes both strings on and returns the VerifyOrderBean response unchecked.
     */
    public Observable<BaseJson<VerifyOrderBean>> verifyOrder(String orderNumber, String allianceBusinessId) {
        return mManager.createRetrofitService(OrderService.class)
                .verifyOrder(orderNumber, allianceBusinessId);
    }

}
