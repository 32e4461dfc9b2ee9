/*
 * Model for goods in a category. It passes the product filters straight to
 * ProductService.loadByProduct through the repository manager and returns the list Observable for
 * the caller to subscribe to.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 不同分类的商品
 */
public class ClassifiedGoodsRepository implements IModel {
    private IRepositoryManager mManager;

    public ClassifiedGoodsRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * The seven filters are forwarded in the order received. None is checked, so null or empty
     * values reach the request and the service decides what they mean.
     */
    public Observable<BaseJson<List<ProductBean>>> loadByProduct( String categoryId, String productName, String recommend, String rank, String pageNo,String welfareGoods,  String couponId) {
        return mManager.createRetrofitService(ProductService.class).loadByProduct( categoryId,  productName,  recommend,  rank,  pageNo, welfareGoods,  couponId);
    }
}
