/*
 * Supplies two reads from separate services: the full category list from ProductService, and
 * cumulative sales details for one alliance business, category and time range from
 * FranchiseeService. Both services come from the injected IRepositoryManager.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CumulativeSalesDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ShippingStatisticsRepository implements IModel {
    private IRepositoryManager mManager;

    public ShippingStatisticsRepository(IRepositoryManager manager) {
        mManager = manager;
    }


    /**
     * startTime and endTime are forwarded as strings without parsing, so their format is whatever
     * FranchiseeService expects.
     */
    public Observable<BaseJson<CumulativeSalesDetailsBean>> getCumulativeSalesDetails(String allianceBusinessId,String categoryId,String startTime,String endTime) {
        return mManager.createRetrofitService(FranchiseeService.class).getCumulativeSalesDetails(allianceBusinessId,categoryId, startTime,endTime);
    }


    /**
     * Takes no arguments and returns the whole category list wrapped in one BaseJson.
     */
    public Observable<BaseJson<List<CategoryBean>>> getAllCategory(){
        return mManager.createRetrofitService(ProductService.class).getAllCategory();
    }

    @Override
    public void onDestroy() {

    }
}
