/*
 * Model for the consumption record filter, which loads the list of record types from either of two
 * services. getTypes asks MyCoinService and getIntegralTypes asks MyIntegralService. Both return
 * the same list type, so callers can handle either result the same way.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MyCoinService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.MyIntegralService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ConsumptionTypeBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 说明：消费记录筛选
 */
public class DetailedScreenRepository implements IModel {
    private IRepositoryManager mManager;

    public DetailedScreenRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<ConsumptionTypeBean>>> getTypes() {
        return mManager.createRetrofitService(MyCoinService.class).getTypes();
    }

    /**
     * Calls the method named getTypes on the integral service, not the coin one.
     */
    public Observable<BaseJson<List<ConsumptionTypeBean>>> getIntegralTypes() {
        return mManager.createRetrofitService(MyIntegralService.class).getTypes();
    }

}
