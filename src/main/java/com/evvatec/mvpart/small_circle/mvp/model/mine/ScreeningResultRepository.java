/*
 * Fetches one page of wallet records from the user service, filtered by user, time range, order
 * number and type. The repository only forwards the request and returns its Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WalletBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ScreeningResultRepository implements IModel {
    private IRepositoryManager mManager;

    public ScreeningResultRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * pageNumber precedes userId here, and all six Strings go through unchanged in the order
     * received. No check is made for empty or null values.
     */
    public Observable<BaseJson<WalletBean>> getWalletScreening(String pageNumber, String userId,String startTime,String endTime, String orderNumber,String type) {
        return mManager.createRetrofitService(UserService.class).getWalletScreening(pageNumber,userId, startTime, endTime, orderNumber, type);
    }

    @Override
    public void onDestroy() {

    }
}
