/*
 * Model for searching within categories. Its one method makes exactly the same
 * ProductService.loadByProduct call as ClassifiedGoodsRepository, with the same arguments in the
 * same order.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ClassifiedSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public ClassifiedSearchRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * couponId and welfareGoods are forwarded like the search text. A change to the service
     * signature must be made here and in ClassifiedGoodsRepository together.
     */
    public Observable<BaseJson<List<ProductBean>>> loadByProduct(String categoryId, String productName, String recommend, String rank, String pageNo,String welfareGoods, String couponId) {
        return mManager.createRetrofitService(ProductService.class).loadByProduct( categoryId,  productName,  recommend,  rank,  pageNo, welfareGoods,  couponId);
    }
}
