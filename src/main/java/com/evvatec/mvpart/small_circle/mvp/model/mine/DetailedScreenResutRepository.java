/*
 * Model for the consumption record filter results, fetching a page of records from one of two
 * services with identical parameters. getUserCoinConsumption uses MyCoinService and
 * getUserIntegralConsumption uses MyIntegralService. Both yield MyCoinDetailedBean, so the caller
 * can render either history with the same code.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MyCoinService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.MyIntegralService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 说明：消费记录筛选结果
 */
public class DetailedScreenResutRepository implements IModel {
    private IRepositoryManager mManager;

    public DetailedScreenResutRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Page number and size, user id, time range, type and business types are all strings forwarded
     * in this order. Paging state lives with the caller.
     */
    public Observable<BaseJson<MyCoinDetailedBean>> getUserCoinConsumption(String pageNumber, String pageSize, String userId, String startTime, String endTime, String type, String bizTypes) {
        return mManager.createRetrofitService(MyCoinService.class).getUserCoinConsumption(pageNumber,pageSize,userId,startTime,endTime,type,bizTypes);
    }

    public Observable<BaseJson<MyCoinDetailedBean>> getUserIntegralConsumption(String pageNumber, String pageSize, String userId, String startTime, String endTime, String type, String bizTypes) {
        return mManager.createRetrofitService(MyIntegralService.class).getUserIntegralConsumption(pageNumber,pageSize,userId,startTime,endTime,type,bizTypes);
    }


}
