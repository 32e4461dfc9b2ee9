/*
 * Backs a franchisee-count detail list. One call pages through a user's franchisees filtered by
 * city, and another fetches the agent's jurisdiction cities as strings. Both go through
 * AgentService obtained from the repository manager.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessDetails;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseesNumberRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseesNumberRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }




    //加盟商明细
    public Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(String userId, String pageNumber, String city) {
        // The arguments pass through unchanged in the order user id, page number, city.
        return mManager.createRetrofitService(AgentService.class).getTotalAllianceBusinessDetails(userId, pageNumber, city);
    }

    /**
     * Makes the same AgentService call as agentJurisdiction in AgentCumulativeIncomeRepository.
     */
    public Observable<BaseJson<List<String>>> agentJurisdiction(String executeId) {
        return mManager.createRetrofitService(AgentService.class).agentJurisdiction(executeId);
    }

}
