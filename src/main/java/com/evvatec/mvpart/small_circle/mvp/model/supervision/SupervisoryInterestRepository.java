/*
 * Fetches equity data for two roles, supervisor and regional manager, each from its own service,
 * and returns a BaseJson of EquityBean as an Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.supervision;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SupervisoryInterestRepository implements IModel {
    private IRepositoryManager mManager;

    public SupervisoryInterestRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Neither equity method takes an argument, so this code passes no user id to the service call.
     */
    public Observable<BaseJson<EquityBean>> getSupervisorEquity() {
        return mManager.createRetrofitService(SupervisorService.class).getSupervisorEquity();
    }

    public Observable<BaseJson<EquityBean>> getRegionalManagerEquity() {
        return mManager.createRetrofitService(RegionalManagerService.class).getRegionalManagerEquity();
    }

    /**
     * Nothing is released because only the manager reference is held.
     */
    @Override
    public void onDestroy() {

    }
}
