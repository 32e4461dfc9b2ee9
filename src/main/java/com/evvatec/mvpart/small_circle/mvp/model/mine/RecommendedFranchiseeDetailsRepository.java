/*
 * Fetches one page of earnings details from the user service, filtered by a start and end time, a
 * user and a type. The request's RxJava Observable is returned as is, with no subscribing, caching
 * or error handling done here.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RecommendedFranchiseeDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public RecommendedFranchiseeDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Asks the manager for the user service on each call and passes all five Strings by position.
     * Swapping two arguments still compiles but sends the wrong values.
     */
    public Observable<BaseJson<EarningsDetailsBean>> getEarningsDetails(String pageNumber, String startTime, String endTime, String userId, String type) {

        return mManager.createRetrofitService(UserService.class).getEarningsDetails(pageNumber, startTime, endTime, userId, type);
    }

    @Override
    public void onDestroy() {

    }
}
