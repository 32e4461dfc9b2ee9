/*
 * Loads the agent home page: agentHome obtains AgentService through the repository manager and
 * returns its observable of an AgentHomeBean for the given user id, leaving subscription to the
 * caller.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AgentHomeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AgentRepository implements IModel {
    private IRepositoryManager mManager;

    public AgentRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    //代理首页
    public Observable<BaseJson<AgentHomeBean>> agentHome(String userId) {
        return mManager.createRetrofitService(AgentService.class).agentHome(userId);
    }

}
