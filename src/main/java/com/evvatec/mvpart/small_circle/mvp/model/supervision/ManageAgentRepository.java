/*
 * Fetches the managed agent data for one user, with a separate method for each role service:
 * supervisor, new role, other role and regional manager. All four return the same BaseJson of
 * ManageAgentBean. The caller picks the method that matches the user's role and can then handle
 * the result the same way.
 */
package com.evvatec.mvpart.small_circle.mvp.model.supervision;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ManageAgentRepository implements IModel {
    private IRepositoryManager mManager;

    public ManageAgentRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * The four methods differ only in the service interface they create, and each forwards its
     * single id unchanged to that service's getManageAgent.
     */
    public Observable<BaseJson<ManageAgentBean>> getManageAgent(String supervisorId) {
        return mManager.createRetrofitService(SupervisorService.class).getManageAgent(supervisorId);
    }

    public Observable<BaseJson<ManageAgentBean>> getManageAgentNewRole(String newRoleId) {
        return mManager.createRetrofitService(NewRoleService.class).getManageAgent(newRoleId);
    }

    public Observable<BaseJson<ManageAgentBean>> getManageAgentOtherRole(String otherRoleUserId) {
        return mManager.createRetrofitService(OtherRoleService.class).getManageAgent(otherRoleUserId);
    }

    public Observable<BaseJson<ManageAgentBean>> getManageAgentRegionalManager(String regionalManagerId) {
        return mManager.createRetrofitService(RegionalManagerService.class).getManageAgent(regionalManagerId);
    }


    /**
     * Nothing is released because the class keeps only the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
