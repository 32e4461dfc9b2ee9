/*
 * Fetches paged day alliance business details as BaseJson<NewFranchiseeBean> streams, picking the
 * Retrofit service by role: agent, supervisor, new role, other role or regional manager. Each
 * method asks the injected IRepositoryManager for that service and forwards the call unchanged. No
 * request runs until a caller subscribes to the returned Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.NewFranchiseeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class NewFranchiseeRepository implements IModel {
    /**
     * The only state, set once in the constructor and used by every method to create its service.
     */
    private IRepositoryManager mManager;

    public NewFranchiseeRepository(IRepositoryManager manager) {
        mManager = manager;
    }


    /**
     * Takes the page number first but hands the id first to AgentService, as the supervisor, new
     * role and other role methods also do.
     */
    public Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails(String pageNumber, String agentId) {
        return mManager.createRetrofitService(AgentService.class).getDayAllianceBusinessDetails(agentId, pageNumber);
    }

    public Observable<BaseJson<NewFranchiseeBean>> getSupervisorDayAllianceBusinessDetails(String pageNumber,String supervisorId){
        return mManager.createRetrofitService(SupervisorService.class).getDayAllianceBusinessDetails(supervisorId,pageNumber);
    }

    public Observable<BaseJson<NewFranchiseeBean>> getNewRoleDayAllianceBusinessDetails(String pageNumber,String newRoleId){
        return mManager.createRetrofitService(NewRoleService.class).getDayAllianceBusinessDetails(newRoleId,pageNumber);
    }

    public Observable<BaseJson<NewFranchiseeBean>> getOtherRoleDayAllianceBusinessDetails(String pageNumber,String otherRoleUserId){
        return mManager.createRetrofitService(OtherRoleService.class).getDayAllianceBusinessDetails(otherRoleUserId,pageNumber);
    }

    /**
     * Unlike the other four, this passes the page number first and the regional manager id second.
     */
    public Observable<BaseJson<NewFranchiseeBean>> getRegionalManagerDayAllianceBusinessDetails(String pageNumber,String regionalManagerId){
        return mManager.createRetrofitService(RegionalManagerService.class).getDayAllianceBusinessDetails(pageNumber,regionalManagerId);
    }

    /**
     * Left empty because the repository holds nothing but the manager reference, so there is
     * nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
