/*
 * Groups the network calls for a service order detail screen: loading the order, cancelling it,
 * adding a product to the cart, filing and reading a complaint, sending a reminder and confirming
 * the order. Most calls go to the order service and one goes to the shopping cart service. Each
 * method asks the manager for its service and returns that call's Observable unchanged. Methods
 * that take a RequestBody send it as the caller built it, so the caller is responsible for its
 * content.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ServiceOrderDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public ServiceOrderDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<OrderBean>> getServeOrder(String userId, String orderId) {
        return mManager.createRetrofitService(OrderService.class).getServeOrder(userId, orderId);
    }

    /**
     * The body is sent exactly as the caller built it; this class adds no fields. The reply's
     * payload is typed Object, so no data class is bound to it.
     */
    public Observable<BaseJson<Object>> cancelOrder(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).cancelOrder(body);
    }

    /**
     * Uses the shopping cart service rather than the order service. number is a String like every
     * other argument and is not parsed here.
     */
    public Observable<BaseJson<Object>> add(String userId, String skuId, String number, String productId) {
        return mManager.createRetrofitService(ShoppingCartService.class).add(userId, skuId, number, productId);
    }

    public Observable<BaseJson<Object>> addComplaint(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).addComplaint(body);
    }

    public Observable<BaseJson<Object>> reminder(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).reminder(body);
    }

    /**
     * affirmOrder and getComplain take only the order id, unlike getServeOrder, which also sends
     * the user id.
     */
    public Observable<BaseJson<Object>> affirmOrder(String orderId) {
        return mManager.createRetrofitService(OrderService.class).affirmOrder(orderId);
    }

    public Observable<BaseJson<GetComplainBean>> getComplain(String orderId) {
        return mManager.createRetrofitService(OrderService.class).getComplain(orderId);
    }

    @Override
    public void onDestroy() {

    }
}
