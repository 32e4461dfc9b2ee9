/*
 * Pages through evaluations of an agent by way of AgentService, returning a
 * FranchiseeEvaluateDetailsBean for each requested page number.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeEvaluateDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EvaluationSupervisionRepository implements IModel {
    private IRepositoryManager mManager;

    public EvaluationSupervisionRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
//    评价列表
    public Observable<BaseJson<FranchiseeEvaluateDetailsBean>> getEvaluate(String pageNumber, String agentId) {
        // This method takes the page number first, but the service expects agentId first, so the
        // two arguments are swapped here.
        return mManager.createRetrofitService(AgentService.class).getEvaluate(agentId,pageNumber);
    }
}
