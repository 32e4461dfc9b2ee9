/*
 * Gathers the network calls behind a product detail view. Product, property and SKU lookups go to
 * ProductService, the add call goes to ShoppingCartService, and collect or un-collect go to
 * UserService. Every method fetches its service proxy from the shared repository manager on each
 * call and returns the resulting Observable without subscribing, so results, errors and threads
 * are handled by the subscriber. The class keeps no state besides the manager reference.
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

public class ProductDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public ProductDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<ProductData>> loadByOneProduct(String id, String userId, String productSkuId) {
        return mManager.createRetrofitService(ProductService.class).loadByOneProduct(id, userId, productSkuId);
    }

    public Observable<BaseJson<List<PropertyBean>>> loadByProductProperty(String productId) {
        return mManager.createRetrofitService(ProductService.class).loadByProductProperty(productId);
    }

    public Observable<BaseJson<SkuBean>> loadBySku(String productId, String productSkuId, String value) {
        return mManager.createRetrofitService(ProductService.class).loadBySku(productId, productSkuId, value);
    }

    /**
     * All four arguments, including the count and the isAdd flag, are strings passed through as
     * given. No parsing or range check happens here, so any validation must be done by the caller.
     */
    public Observable<BaseJson<Object>> add(String userId, String productSkuId, String productCount, String isAdd) {
        return mManager.createRetrofitService(ShoppingCartService.class).add(userId, productSkuId, productCount,isAdd);
    }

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
