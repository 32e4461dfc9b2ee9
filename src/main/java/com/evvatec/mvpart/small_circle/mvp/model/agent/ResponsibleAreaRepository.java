/*
 * Fetches the territory for an agent id through AgentService, obtained from the injected
 * IRepositoryManager, and returns the Retrofit Observable for the caller to subscribe to;
 * onDestroy has nothing to release.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TerritoryBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ResponsibleAreaRepository implements IModel {
    private IRepositoryManager mManager;

    public ResponsibleAreaRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    public Observable<BaseJson<TerritoryBean>> getTerritory(String agentId) {
        return mManager.createRetrofitService(AgentService.class).getTerritory(agentId);
    }

    @Override
    public void onDestroy() {

    }

}
