/*
 * Model for filtering wallet details. getWalletScreening forwards a page number, user id, time
 * range, order number and type to the UserService proxy and returns the wallet data Observable
 * unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WalletBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 说明：钱包明细筛选
 */
public class DetailScreeningRepository implements IModel {
    private IRepositoryManager mManager;

    public DetailScreeningRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * All filters are strings passed in this order with no checks here, so an empty or null filter
     * reaches the service as given.
     */
    public Observable<BaseJson<WalletBean>> getWalletScreening(String pageNumber, String userId, String startTime, String endTime, String orderNumber, String type) {
        return mManager.createRetrofitService(UserService.class).getWalletScreening(pageNumber,userId,startTime,endTime,orderNumber,type);
    }

}
