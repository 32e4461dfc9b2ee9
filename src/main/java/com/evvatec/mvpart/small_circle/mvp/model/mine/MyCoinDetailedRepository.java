/*
 * Queries a user's coin transactions through MyCoinService, forwarding seven filter strings
 * untouched and returning the Observable unsubscribed.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MyCoinService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 我的币明细
 */
public class MyCoinDetailedRepository implements IModel {
    private IRepositoryManager mManager;


    public MyCoinDetailedRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //查询币消费
    public Observable<BaseJson<MyCoinDetailedBean>> getUserCoinConsumption(String pageNumber, String pageSize,
                                                                           String userId, String startTime, String endTime,
                                                                           String type, String bizTypes) {
        // All seven parameters are Strings passed by position: pageNumber, pageSize, userId,
        // startTime, endTime, type, bizTypes. Reordering them still compiles but sends the wrong
        // values, and no date or number format is checked here.
        return mManager.createRetrofitService(MyCoinService.class).getUserCoinConsumption(pageNumber, pageSize,
                userId, startTime, endTime, type, bizTypes);
    }


}
