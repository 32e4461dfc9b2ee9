/*
 * Loads home page data for five roles, each through its own service: SupervisorService,
 * NewRoleService, OtherRoleService, DifferentEarningsService and RegionalManagerService. Every
 * method takes one user id and returns the same BaseJson of SupervisorHomeBean, so the result type
 * is the same whichever method the caller picks. None of the methods subscribes, maps or caches
 * anything.
 */
package com.evvatec.mvpart.small_circle.mvp.model.supervision;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.DifferentEarningsService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupervisorHomeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SupervisionMainRepository implements IModel {
    private IRepositoryManager mManager;

    public SupervisionMainRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }


    /**
     * All five methods forward userId unchanged. They differ only in the service interface they
     * create and the home method they call on it.
     */
    public Observable<BaseJson<SupervisorHomeBean>> supervisorHome(String userId) {
        return mManager.createRetrofitService(SupervisorService.class).supervisorHome(userId);
    }

    public Observable<BaseJson<SupervisorHomeBean>> newRoleHome(String userId) {
        return mManager.createRetrofitService(NewRoleService.class).newRoleHome(userId);
    }

    public Observable<BaseJson<SupervisorHomeBean>> otherRoleHome(String userId) {
        return mManager.createRetrofitService(OtherRoleService.class).otherRoleHome(userId);
    }

    public Observable<BaseJson<SupervisorHomeBean>> differentEarningsHome(String userId) {
        return mManager.createRetrofitService(DifferentEarningsService.class).differentEarningsHome(userId);
    }

    public Observable<BaseJson<SupervisorHomeBean>> regionalManagerHome(String userId) {
        return mManager.createRetrofitService(RegionalManagerService.class).regionalManagerHome(userId);
    }

    /**
     * Nothing is released because the only field is the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
