/*
 * Supplies the two reads a product review view needs: one product's details and a page of its
 * evaluations. Both go through ProductService obtained from the injected repository manager, and
 * each method returns the service's Observable as is, leaving subscription and error handling to
 * the caller.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductEvaluateBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ProductReviewRepository implements IModel {
    private IRepositoryManager mManager;

    public ProductReviewRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<ProductData>> loadByOneProduct(String id, String userId, String productSkuId) {
        return mManager.createRetrofitService(ProductService.class).loadByOneProduct(id, userId, productSkuId);
    }

    /**
     * pageNumber and are are forwarded unchanged as strings. No paging state is kept here, so the
     * caller tracks which page comes next.
     */
    public Observable<BaseJson<ProductEvaluateBean>> getAllEvaluate(String id, String pageNumber, String are) {
        return mManager.createRetrofitService(ProductService.class).getAllEvaluate(id, pageNumber, are);
    }
}
