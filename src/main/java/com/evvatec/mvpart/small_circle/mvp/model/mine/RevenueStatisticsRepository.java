/*
 * Requests invite earnings for one user between a start and end time from the user service. The
 * Observable is handed back unsubscribed for the caller to run.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteEarningsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RevenueStatisticsRepository implements IModel {
    private IRepositoryManager mManager;

    public RevenueStatisticsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The argument order differs from the earnings-details calls: userId comes first here, then
     * the two times.
     */
    public Observable<BaseJson<InviteEarningsBean>> getInviteEarnings(String userId, String startTime, String endTime) {
        return mManager.createRetrofitService(UserService.class).getInviteEarnings(userId, startTime, endTime);
    }

    @Override
    public void onDestroy() {

    }
}
