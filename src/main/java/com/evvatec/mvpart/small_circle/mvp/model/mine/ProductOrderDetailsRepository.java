/*
 * Gathers the requests an order details page makes: loading, cancelling or confirming an order,
 * re-adding an item to the cart, filing and reading complaints, sending a reminder and fetching
 * the service phone. Most calls go to the order service, and the cart and phone requests use
 * separate interfaces. Each method fetches its interface when called and returns the Observable
 * unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ServiceMessageBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ProductOrderDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public ProductOrderDetailsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * modeDistribution is forwarded as the third argument after the user and the order number,
     * with no default applied here.
     */
    public Observable<BaseJson<OrderDetailsData>> getByOrder(String uid,String order_no,String modeDistribution) {
        return mManager.createRetrofitService(OrderService.class).getByOrder(uid,order_no,modeDistribution);
    }

    public Observable<BaseJson<Object>> cancelOrder(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).cancelOrder(body);
    }

    /**
     * The four strings go to the cart service in the order user, sku, number, product. Because all
     * of them are strings, a misordered call still compiles.
     */
    public Observable<BaseJson<Object>> add(String user_id, String sku_id, String number, String product_id) {
        return mManager.createRetrofitService(ShoppingCartService.class).add(user_id,sku_id,number,product_id);
    }

    public Observable<BaseJson<Object>> addComplaint(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).addComplaint(body);
    }

    public Observable<BaseJson<Object>> reminder( RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).reminder(body);
    }

    /**
     * Takes only the order number, not the user id that getByOrder uses.
     */
    public Observable<BaseJson<Object>> affirmOrder(String no) {
        return mManager.createRetrofitService(OrderService.class).affirmOrder(no);
    }

    public Observable<BaseJson<GetComplainBean>> getComplain(String order_no) {
        return mManager.createRetrofitService(OrderService.class).getComplain(order_no);
    }

    public Observable<BaseJson<ServiceMessageBean>> getServicePhone() {
        return mManager.createRetrofitService(ProtocolService.class).getServicePhone();
    }
}
