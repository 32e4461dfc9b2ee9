/*
 * Backs the earnings screens for several roles. For commission details, managed-agent lists and
 * jurisdiction cities, there is one method per role service: agent, supervisor, new role, other
 * role and regional manager, plus a differential-earnings service for details only. Every method
 * obtains the matching Retrofit service from the repository manager and returns its observable
 * unchanged, so paging, date range and category filtering all travel as string parameters handed
 * straight to the server. The repository keeps no state beyond the manager.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.DifferentEarningsService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AgentCumulativeIncomeRepository implements IModel {
    /**
     * Sole state; every method obtains its service from it on each call.
     */
    private IRepositoryManager mManager;

    public AgentCumulativeIncomeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    //佣金明细
    public Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(String pageNumber, String agentId, String startTime, String endTime, String earningsCategory, String earningsType) {
        // The agent variant takes six arguments; each of the other role variants adds an agentId
        // after earningsType and passes all seven in the same order to its service.
        return mManager.createRetrofitService(AgentService.class).getTotalEarningsDetails(pageNumber, agentId, startTime, endTime, earningsCategory, earningsType);
    }
//    佣金明细
    public  Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetailsSupervisor(String pageNumber, String supervisorId, String startTime, String endTime, String earningsCategory, String earningsType, String agentId){
        // The supervisorId sits in the second slot, where the agent variant puts its agentId, and
        // agentId moves to the end.
        return mManager.createRetrofitService(SupervisorService.class).getTotalEarningsDetails(pageNumber, supervisorId, startTime, endTime, earningsCategory, earningsType, agentId);
    }
    public  Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetailsNewRole(String pageNumber, String newRoleId, String startTime, String endTime, String earningsCategory, String earningsType, String agentId){
        // Keeps the supervisor variant's seven-argument order, sent to NewRoleService.
        return mManager.createRetrofitService(NewRoleService.class).getTotalEarningsDetails(pageNumber, newRoleId, startTime, endTime, earningsCategory, earningsType, agentId);
    }
    //    其他角色 佣金明细
    public  Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetailsotherRoleEarnings(String pageNumber, String otherRoleUserId, String startTime, String endTime, String earningsCategory, String earningsType, String agentId){
        // Keeps the same order, with the other-role user id second.
        return mManager.createRetrofitService(OtherRoleService.class).getTotalEarningsDetails(pageNumber, otherRoleUserId, startTime, endTime, earningsCategory, earningsType, agentId);
    }

    public  Observable<BaseJson<TotalEarningsDetailsBean>> differentEarningsTotalEarningsDetails(String pageNumber, String differentEarningsUserId, String startTime, String endTime, String earningsCategory, String earningsType, String agentId){
        // Unlike its siblings, this calls a service method named
        // differentEarningsTotalEarningsDetails, though the arguments keep the same order.
        return mManager.createRetrofitService(DifferentEarningsService.class).differentEarningsTotalEarningsDetails(pageNumber, differentEarningsUserId, startTime, endTime, earningsCategory, earningsType, agentId);
    }

    public  Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetailsRegionalManager(String pageNumber, String regionalManagerId, String startTime, String endTime, String earningsCategory, String earningsType, String agentId){
        // Regional-manager variant; the argument order matches the supervisor one.
        return mManager.createRetrofitService(RegionalManagerService.class).getTotalEarningsDetails(pageNumber, regionalManagerId, startTime, endTime, earningsCategory, earningsType, agentId);
    }
    //代理 代理商列表
    public Observable<BaseJson<ManageAgentBean>> getManageAgent(String supervisorId) {
        // Returns the agents managed by this supervisor; the three methods below do the same for
        // the new-role, other-role and regional-manager ids.
        return mManager.createRetrofitService(SupervisorService.class).getManageAgent(supervisorId);
    }
//    新角色 代理商列表
    public Observable<BaseJson<ManageAgentBean>> getManageAgentNewRole(String newRoleId) {
        return mManager.createRetrofitService(NewRoleService.class).getManageAgent(newRoleId);
    }
    //    其他角色 代理商列表
    public Observable<BaseJson<ManageAgentBean>> getManageAgentRole(String otherRoleUserId) {
        return mManager.createRetrofitService(OtherRoleService.class).getManageAgent(otherRoleUserId);
    }
//    大区经理 代理商列表
    public Observable<BaseJson<ManageAgentBean>> getManageAgentRegionalManager(String regionalManagerId) {
        return mManager.createRetrofitService(RegionalManagerService.class).getManageAgent(regionalManagerId);
    }

    //代理商查询城市
    public Observable<BaseJson<List<String>>> agentJurisdiction(String executeId) {
        // Returns the cities in the agent's jurisdiction as plain strings; the four methods below
        // query each other role's service the same way.
        return mManager.createRetrofitService(AgentService.class).agentJurisdiction(executeId);
    }
//    代理查询城市
    public Observable<BaseJson<List<String>>> supervisorJurisdiction(String supervisorId) {
        return mManager.createRetrofitService(SupervisorService.class).supervisorJurisdiction(supervisorId);
    }

    public Observable<BaseJson<List<String>>> newRoleJurisdiction(String newRoleId) {
        return mManager.createRetrofitService(NewRoleService.class).newRoleJurisdiction(newRoleId);
    }

    //    其他角色 查询城市
    public Observable<BaseJson<List<String>>> otherRoleJurisdiction(String otherRoleUserId) {
        return mManager.createRetrofitService(OtherRoleService.class).otherRoleJurisdiction(otherRoleUserId);
    }
    //    大区经理 查询城市
    public Observable<BaseJson<List<String>>> regionalManagerJurisdiction(String regionalManagerId) {
        return mManager.createRetrofitService(RegionalManagerService.class).regionalManagerJurisdiction(regionalManagerId);
    }
}
