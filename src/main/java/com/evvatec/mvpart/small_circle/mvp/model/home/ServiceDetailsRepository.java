/*
 * Provides the same request set as the product detail model, here for a service detail view.
 * Product, property and SKU reads go through ProductService, the add call through
 * ShoppingCartService, and collect toggles through UserService. Each call resolves its service
 * proxy from the shared repository manager and hands back the Observable without subscribing, so
 * results, failures and threading belong to the subscriber.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SkuBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ServiceDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public ServiceDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<List<PropertyBean>>> loadByProductProperty(String productId) {
        return mManager.createRetrofitService(ProductService.class).loadByProductProperty(productId);
    }

    /**
     * All three arguments go through unchanged, and this class does no validation or defaulting of
     * them.
     */
    public Observable<BaseJson<SkuBean>> loadBySku(String productId, String productSkuId, String value) {
        return mManager.createRetrofitService(ProductService.class).loadBySku(productId, productSkuId, value);
    }

    public Observable<BaseJson<ProductData>> loadByOneProduct(String id, String userId, String productSkuId) {
        return mManager.createRetrofitService(ProductService.class).loadByOneProduct(id, userId, productSkuId);
    }

    /**
     * Count and isAdd travel as strings, so converting numbers or flags to text is left to the
     * caller.
     */
    public Observable<BaseJson<Object>> add(String userId, String productSkuId, String productCount, String isAdd) {
        return mManager.createRetrofitService(ShoppingCartService.class).add(userId, productSkuId, productCount,isAdd);
    }

    /**
     * addMyCollect and deleteCollect take a RequestBody the caller has already built, so the
     * payload format is fixed outside this class.
     */
    public Observable<BaseJson<Object>> addMyCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).addMyCollect(requestBody);
    }

    public Observable<BaseJson<Object>> deleteCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).deleteCollect(requestBody);
    }


    @Override
    public void onDestroy() {

    }
}
