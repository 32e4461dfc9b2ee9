/*
 * Wraps two requests for the agent-benefits screen: it loads an agent's equity details from
 * AgentService and places an order through OrderService, which answers with a SignBean.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AgentInterestRepository implements IModel {
    private IRepositoryManager mManager;

    public AgentInterestRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    //代理权益
    public Observable<BaseJson<BusinessEquityBean>> getAgentEquity( String businessEquity, String agentId) {
        // This method takes businessEquity first, but the service receives agentId first, so
        // callers must keep this method's order rather than the service's.
        return mManager.createRetrofitService(AgentService.class).getAgentEquity(agentId,businessEquity);
    }
    //购买VIP
    public Observable<BaseJson<SignBean>> memberOrderAdd(RequestBody requestBody) {
        return mManager.createRetrofitService(OrderService.class).memberOrderAdd(requestBody);
    }
}
