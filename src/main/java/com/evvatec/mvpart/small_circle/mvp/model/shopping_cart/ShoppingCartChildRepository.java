/*
 * Exposes the shopping cart service to the MVP model layer. It fetches the cart list for a user id
 * and type, calls changeNumber with a request body the caller builds, and deletes entries by one
 * ids string. Every method creates the service through the repository manager and returns the
 * Observable untouched.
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

public class ShoppingCartChildRepository implements IModel {
    private IRepositoryManager mManager;

    public ShoppingCartChildRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<List<ShoppingCartBean>>> shoppingCart(String userId, String type) {
        return mManager.createRetrofitService(ShoppingCartService.class).shoppingCart(userId, type);
    }

    public Observable<BaseJson<Object>> changeNumber(RequestBody body) {
        return mManager.createRetrofitService(ShoppingCartService.class).changeNumber(body);
    }

    /**
     * The ids arrive as one string, so the caller decides how several ids are joined before the
     * call.
     */
    public Observable<BaseJson<Object>> delete(String ids) {
        return mManager.createRetrofitService(ShoppingCartService.class).delete(ids);

    }

    @Override
    public void onDestroy() {

    }
}
