/*
 * Makes the same three shopping cart service calls as ShoppingCartChildRepository: the cart list
 * by user id and type, changeNumber with a prepared RequestBody, and delete by an ids string. Each
 * method gets the service from the repository manager and returns its Observable without mapping
 * it or subscribing to it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.shopping_cart;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ShoppingCartServiceRepository implements IModel {
    private IRepositoryManager mManager;

    public ShoppingCartServiceRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<List<ShoppingCartBean>>> shoppingCart(String userId, String type) {
        return mManager.createRetrofitService(ShoppingCartService.class).shoppingCart(userId, type);
    }

    /**
     * The RequestBody passes straight through, so whoever builds it fixes its content type and
     * fields.
     */
    public Observable<BaseJson<Object>> changeNumber(RequestBody body) {
        return mManager.createRetrofitService(ShoppingCartService.class).changeNumber(body);
    }

    public Observable<BaseJson<Object>> delete(String ids) {
        return mManager.createRetrofitService(ShoppingCartService.class).delete(ids);


    }

    @Override
    public void onDestroy() {

    }
}
