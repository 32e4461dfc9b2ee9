/*
 * Loads paged evaluation details for an agent, supervisor, new role or regional manager, plus an
 * explanation text by id. Each method gets the matching Retrofit service from the shared
 * IRepositoryManager and returns its Observable unchanged. All public methods here take the id
 * first, then the page number.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluateDetailsBena;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ReceivedEvaluationRepository implements IModel {
    private IRepositoryManager mManager;

    public ReceivedEvaluationRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    /**
     * The only method that forwards the id and page number in the same order it receives them.
     */
    public Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetails(String agentId,
                                                                        String pageNumber) {
        return mManager.createRetrofitService(AgentService.class).getEvaluateDetails(agentId, pageNumber);
    }

    /**
     * Reverses its arguments, so the service gets the page number first and the supervisor id
     * second; the new role and regional manager methods do the same.
     */
    public Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetailsSupervisor(String supervisorId, String pageNumber) {
        return mManager.createRetrofitService(SupervisorService.class).getEvaluateDetails(pageNumber, supervisorId);
    }

    public Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetailsNewRole(String newRoleId, String pageNumber) {
        return mManager.createRetrofitService(NewRoleService.class).getEvaluateDetails(pageNumber, newRoleId);
    }

    public Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetailsRegionalManager(String regionalManagerId, String pageNumber) {
        return mManager.createRetrofitService(RegionalManagerService.class).getEvaluateDetails(pageNumber, regionalManagerId);
    }

    /**
     * Returns an AnnouncementBean rather than evaluation data, read through ProtocolService.
     */
    public Observable<BaseJson<AnnouncementBean>> getExplain(String explainId) {
        return mManager.createRetrofitService(ProtocolService.class).getExplain(explainId);
    }

    /**
     * Empty because the repository keeps no subscriptions or caches of its own to free.
     */
    @Override
    public void onDestroy() {

    }

}
