/*
 * Model for the income and invitation lists of an alliance business. Each method obtains
 * FranchiseeService from the manager and passes its String arguments straight through. It returns
 * the service's Observable, so the presenter chooses when to subscribe and on which schedulers.
 */
package com.evvatec.mvpart.small_circle.mvp.model.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeCumulativeIncomeRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseeCumulativeIncomeRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * All seven filters are forwarded by position, so their order here must match the service
     * method's parameter order; the strings are passed as given, with no parsing or checking of
     * the start and end times.
     */
    public Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(String pageNumber, String allianceBusinessId, String startTime, String endTime, String type, String allianceBusinessEarningsId, String agentId) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .getTotalEarningsDetails(pageNumber, allianceBusinessId, startTime, endTime, type, allianceBusinessEarningsId, agentId);
    }

    /**
     * Returns a list wrapped in BaseJson rather than a single bean.
     */
    public Observable<BaseJson<List<MyAllianceBusinessBean>>> getByMyAllianceBusiness(String allianceBusinessId, String myCode, String invitaCode) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .getByMyAllianceBusiness(allianceBusinessId, myCode, invitaCode);
    }

    public Observable<BaseJson<List<InviteAgentBean>>> getInviteAgent(String myCode) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .getInviteAgent(myCode);
    }
}
