/*
 * Fetches one page of earnings details from the user service, making the same call with the same
 * argument order as RecommendedFranchiseeDetailsRepository. The caller subscribes to and handles
 * the returned Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RecommendedRegisteredDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public RecommendedRegisteredDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * All five values are Strings passed straight through by position, so the order here must
     * match the service method's parameters. No value is checked for null or empty.
     */
    public Observable<BaseJson<EarningsDetailsBean>> getEarningsDetails(String pageNumber, String startTime, String endTime, String userId, String type) {

        return mManager.createRetrofitService(UserService.class).getEarningsDetails(pageNumber, startTime, endTime, userId, type);
    }


    /**
     * The manager is passed in rather than created here, so this class has nothing of its own to
     * release.
     */
    @Override
    public void onDestroy() {

    }
}
