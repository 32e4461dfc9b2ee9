/*
 * Backs a paged order list. It loads orders by type and status for a user, cancels an order, adds
 * a product to the cart and searches orders by business name, product name or order number. Each
 * method takes its service from the manager and returns the request's Observable without changing
 * it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ServiceOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public ServiceOrderRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The arguments are forwarded in the order type, status, userId, pageNumber, exactly as
     * received.
     */
    public Observable<BaseJson<List<OrderBean>>> loadByOrder(String type, String status, String userId, String pageNumber) {
        return mManager.createRetrofitService(OrderService.class).loadByOrder(type,status,userId,pageNumber);
    }

    public Observable<BaseJson<Object>> cancelOrder(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).cancelOrder(body);
    }

    public Observable<BaseJson<Object>> add(String userId, String skuId, String number, String productId) {
        return mManager.createRetrofitService(ShoppingCartService.class).add(userId, skuId, number, productId);
    }

    /**
     * The first argument sent to the service is the fixed string "1", so callers cannot change it;
     * the five parameters follow in their declared order. ServiceOrderSearchRepository and
     * SettingCenterRepository make the same call.
     */
    public Observable<BaseJson<List<OrderBean>>> orderSearch(String userId, String pageNumber, String allianceBusinessName, String productName, String orderNumber) {
        return mManager.createRetrofitService(OrderService.class).orderSearch("1",userId, pageNumber,allianceBusinessName,productName,orderNumber);
    }

    @Override
    public void onDestroy() {

    }
}
