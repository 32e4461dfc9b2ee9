/*
 * Fetches earnings details like the other recommended-details repositories but adds a
 * recommendType value. That extra value selects the six-argument form of the user service's
 * getEarningsDetails.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RecommendedSpendingDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public RecommendedSpendingDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * recommendType is forwarded last, after the same five values the five-argument variants send.
     * None of the six values is checked here.
     */
    public Observable<BaseJson<EarningsDetailsBean>> getEarningsDetails(String pageNumber, String startTime, String endTime, String userId, String type, String recommendType) {

        return mManager.createRetrofitService(UserService.class).getEarningsDetails(pageNumber, startTime, endTime, userId, type, recommendType);
    }


    @Override
    public void onDestroy() {

    }
}
