/*
 * Serves franchisee management with three groups of role-specific calls: paged alliance business
 * totals filtered by city and agent, the managed agent data, and the jurisdiction list of strings.
 * Each group has one method per role service (supervisor, new role, other role, regional manager).
 * Every method creates that service from the repository manager and returns its Observable
 * unchanged. For a regional manager, for example, the matching set is
 * getTotalAllianceBusinessDetailsRegionalManager, getManageAgentRegionalManager and
 * regionalManagerJurisdiction.
 */
package com.evvatec.mvpart.small_circle.mvp.model.supervision;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessDetails;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ManageFranchiseeRepository implements IModel {
    private IRepositoryManager mManager;

    public ManageFranchiseeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * After the role id, city, agent and page pass through unchanged as strings. The four totals
     * methods differ only in the service they call.
     */
    public Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(String supervisorId,
                                                                                              String city, String agent, String page) {
        return mManager.createRetrofitService(SupervisorService.class).getTotalAllianceBusinessDetails(supervisorId, city, agent, page);
    }

    public Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetailsNewRole(String newRoleId,
                                                                                                    String city, String agent, String page) {
        return mManager.createRetrofitService(NewRoleService.class).getTotalAllianceBusinessDetails(newRoleId, city, agent, page);
    }

    public Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetailsOtherRole(String otherRoleUserId,
                                                                                                       String city, String agent, String page) {
        return mManager.createRetrofitService(OtherRoleService.class).getTotalAllianceBusinessDetails(otherRoleUserId, city, agent, page);
    }

    public Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetailsRegionalManager
            (String regionalManagerId, String city, String agent, String page) {
        return mManager.createRetrofitService(RegionalManagerService.class).getTotalAllianceBusinessDetails
                (regionalManagerId, city, agent, page);
    }

    /**
     * The four agent methods below make the same calls as those in ManageAgentRepository, call for
     * call.
     */
    public Observable<BaseJson<ManageAgentBean>> getManageAgent(String supervisorId) {
        return mManager.createRetrofitService(SupervisorService.class).getManageAgent(supervisorId);
    }

    /**
     * The parameter is named supervisorId, but it goes to the new role service's getManageAgent.
     */
    public Observable<BaseJson<ManageAgentBean>> getManageAgentNewRole(String supervisorId) {
        return mManager.createRetrofitService(NewRoleService.class).getManageAgent(supervisorId);
    }

    public Observable<BaseJson<ManageAgentBean>> getManageAgentOtherRole(String otherRoleUserId) {
        return mManager.createRetrofitService(OtherRoleService.class).getManageAgent(otherRoleUserId);
    }

    public Observable<BaseJson<ManageAgentBean>> getManageAgentRegionalManager(String regionalManagerId) {
        return mManager.createRetrofitService(RegionalManagerService.class).getManageAgent(regionalManagerId);
    }

    /**
     * Each role's jurisdiction list comes back as a BaseJson of plain strings, and each role
     * service uses its own method name for it.
     */
    public Observable<BaseJson<List<String>>> supervisorJurisdiction(String supervisorId) {
        return mManager.createRetrofitService(SupervisorService.class).supervisorJurisdiction(supervisorId);
    }

    /**
     * Sends its supervisorId argument to the new role service's newRoleJurisdiction.
     */
    public Observable<BaseJson<List<String>>> newRoleJurisdiction(String supervisorId) {
        return mManager.createRetrofitService(NewRoleService.class).newRoleJurisdiction(supervisorId);
    }

    /**
     * The method name mentions the supervisor, but it calls otherRoleJurisdiction on the other
     * role service.
     */
    public Observable<BaseJson<List<String>>> supervisorJurisdictionOtherRole(String otherRoleUserId) {
        return mManager.createRetrofitService(OtherRoleService.class).otherRoleJurisdiction(otherRoleUserId);
    }

    /**
     * Forwards the regional manager id unchanged to regionalManagerJurisdiction.
     */
    public Observable<BaseJson<List<String>>> regionalManagerJurisdiction(String regionalManagerId) {
        return mManager.createRetrofitService(RegionalManagerService.class).regionalManagerJurisdiction(regionalManagerId);
    }


    @Override
    public void onDestroy() {

    }
}
