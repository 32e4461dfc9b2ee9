/*
 * Fetches paged daily earnings details, always as BaseJson<DayEarningsDetailsBean>, for seven
 * kinds of account: alliance business, agent, supervisor, new role, other role, different earnings
 * and regional manager. Each method resolves the matching Retrofit service through the injected
 * IRepositoryManager and returns that service's Observable without transforming it. Every method
 * takes the page number first and an id second, and passes them on in that same order.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.DifferentEarningsService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DayEarningsDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class TodayIncomeRepository implements IModel {
    /**
     * The only state, set once in the constructor and used by every call to create a service.
     */
    private IRepositoryManager mManager;

    public TodayIncomeRepository(IRepositoryManager manager) {
        mManager = manager;
    }


    public Observable<BaseJson<DayEarningsDetailsBean>> getDayEarningsDetails(String pageNumber,String allianceBusinessId) {
        return mManager.createRetrofitService(FranchiseeService.class).getDayEarningsDetails(pageNumber,allianceBusinessId);
    }

    /**
     * Repository and service method names differ in case (SupervisorDayEarningsDetails here,
     * agentDayEarningsDetails above), so check the exact service method name when adding a role.
     */
    public Observable<BaseJson<DayEarningsDetailsBean>> agentDayEarningsDetails(String pageNumber,String agentId){
        return mManager.createRetrofitService(AgentService.class).agentDayEarningsDetails(pageNumber,agentId);
    }

    public Observable<BaseJson<DayEarningsDetailsBean>> SupervisorDayEarningsDetails(String pageNumber,String supervisorId){
        return mManager.createRetrofitService(SupervisorService.class).SupervisorDayEarningsDetails(pageNumber,supervisorId);
    }

    public Observable<BaseJson<DayEarningsDetailsBean>> NewRoleDayEarningsDetails(String pageNumber,String supervisorId){
        return mManager.createRetrofitService(NewRoleService.class).newRoleDayEarningsDetails(pageNumber,supervisorId);
    }

    public Observable<BaseJson<DayEarningsDetailsBean>> OtherRoleDayEarningsDetails(String pageNumber,String otherRoleUserId){
        return mManager.createRetrofitService(OtherRoleService.class).OtherRoleDayEarningsDetails(pageNumber,otherRoleUserId);
    }

    public Observable<BaseJson<DayEarningsDetailsBean>> differentEarningsDayEarningsDetails(String pageNumber,String differentId){
        return mManager.createRetrofitService(DifferentEarningsService.class).DifferentDayEarningsDetails(pageNumber,differentId);
    }

    public Observable<BaseJson<DayEarningsDetailsBean>> RegionalManagerDayEarningsDetails(String pageNumber,String regionalManagerId){
        return mManager.createRetrofitService(RegionalManagerService.class).RegionalManagerDayEarningsDetails(pageNumber,regionalManagerId);
    }

    /**
     * Left empty because the repository opens no resources; disposing a request is up to whoever
     * subscribes.
     */
    @Override
    public void onDestroy() {

    }
}
