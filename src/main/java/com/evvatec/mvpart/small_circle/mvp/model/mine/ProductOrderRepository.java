/*
 * Supplies an order list screen with paged listing, search, detail lookup, cancel, confirm,
 * re-adding to the cart and a deduction check on an order. Several methods repeat those in
 * ProductOrderDetailsRepository with identical arguments, so a change to a shared order request
 * may need mirroring there. Every call builds its service from the injected manager and returns
 * the response Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsData;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ProductOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public ProductOrderRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * All four filters, including page_num, are strings forwarded in the order type, status, uid,
     * page_num.
     */
    public Observable<BaseJson<List<OrderBean>>> loadByOrder(String type, String status, String uid, String page_num) {
        return mManager.createRetrofitService(OrderService.class).loadByOrder(type, status, uid, page_num);
    }

    public Observable<BaseJson<Object>> cancelOrder(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).cancelOrder(body);
    }

    public Observable<BaseJson<Object>> add(String user_id, String sku_id, String number, String product_id) {
        return mManager.createRetrofitService(ShoppingCartService.class).add(user_id, sku_id, number, product_id);
    }

    public Observable<BaseJson<Object>> affirmOrder(String no) {
        return mManager.createRetrofitService(OrderService.class).affirmOrder(no);
    }

    /**
     * The first service argument is fixed to the string "0", so callers supply only the user, the
     * page and the three search terms. Those values are forwarded exactly as given.
     */
    public Observable<BaseJson<List<OrderBean>>> orderSearch(String uid, String page_num, String alliance_business_name, String product_name, String order_number) {
        return mManager.createRetrofitService(OrderService.class).orderSearch("0", uid, page_num, alliance_business_name, product_name, order_number);
    }

    public Observable<BaseJson<OrderDetailsData>> getByOrder(String uid, String order_no, String modeDistribution) {
        return mManager.createRetrofitService(OrderService.class).getByOrder(uid, order_no, modeDistribution);
    }

    /**
     * Returns the check result as a plain String payload for the given user and order number.
     */
    public Observable<BaseJson<String>> rePayDeductionCheck(String uid, String order_no) {
        return mManager.createRetrofitService(OrderService.class).rePayDeductionCheck(uid, order_no);
    }
}
