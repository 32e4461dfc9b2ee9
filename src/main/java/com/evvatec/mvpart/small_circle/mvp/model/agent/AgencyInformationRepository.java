/*
 * Fetches one agent's details: getOneAgent obtains AgentService through the repository manager and
 * returns its observable of an AgentMessageBean wrapped in BaseJson, keyed by the given execute
 * id.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AgentMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AgencyInformationRepository implements IModel {
    private IRepositoryManager mManager;

    public AgencyInformationRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<AgentMessageBean>> getOneAgent(String executeId) {
        return mManager.createRetrofitService(AgentService.class).getOneAgent(executeId);
    }

}
