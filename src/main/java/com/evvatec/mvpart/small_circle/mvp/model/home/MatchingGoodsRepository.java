/*
 * Model for matching goods. It fetches several products in one ProductService request from an id
 * string and returns the list Observable.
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
 * 配套商品
 */
public class MatchingGoodsRepository implements IModel {
    private IRepositoryManager mManager;

    public MatchingGoodsRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * ids is a single string forwarded as is, so splitting and format are left to the service.
     */
    public Observable<BaseJson<List<ProductBean>>> loadByProducts(String ids) {
        return mManager.createRetrofitService(ProductService.class).loadByProducts(ids);
    }
}
