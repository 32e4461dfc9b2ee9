/*
 * Model layer for the evaluation screen: each method asks the injected repository manager for a
 * Retrofit service interface and returns that service's Observable unchanged, adding no threading,
 * caching or mapping.
 */
package com.evvatec.mvpart.small_circle.mvp.model.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeEvaluateDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EvaluationAgentRepository implements IModel {
    /**
     * Supplied once by the constructor and used by every request method to obtain service
     * instances.
     */
    private IRepositoryManager mManager;

    public EvaluationAgentRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Both arguments go to FranchiseeService in the same order, and pageNumber stays a String.
     */
    public Observable<BaseJson<FranchiseeEvaluateDetailsBean>> getEvaluateDetails(String pageNumber, String allianceBusinessId) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .getEvaluateDetails(pageNumber, allianceBusinessId);
    }

    public Observable<BaseJson<AnnouncementBean>> getExplain(String explainId) {
        return mManager.createRetrofitService(ProtocolService.class)
                .getExplain(explainId);
    }
}
