/*
 * Gives the payment-completed screen the customer service phone and a user's profile data from one
 * of three services: franchisee, agent or VIP. The three profile calls each take a user id and all
 * yield a DatumBean, so the caller can treat the result alike whichever source it picks. Each
 * method builds its service through the repository manager and returns the Observable unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.vip;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ServiceMessageBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PaymentCompletedRepository implements IModel {
    private IRepositoryManager mManager;

    public PaymentCompletedRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }
    //获取客服电话
    public Observable<BaseJson<ServiceMessageBean>> getServicePhone() {
        // Takes no arguments, so the same number is requested whoever the user is.
        return mManager.createRetrofitService(ProtocolService.class).getServicePhone();
    }
    /**
     *  联盟商
     */
    public Observable<BaseJson<DatumBean>> getAllianceBusinessDatum(String userId) {
        return mManager.createRetrofitService(FranchiseeService.class).getAllianceBusinessDatum(userId);
    }

    /**
     *  代理商
     */
    public Observable<BaseJson<DatumBean>> getAgentDatum(String userId) {
        return mManager.createRetrofitService(AgentService.class).getAgentDatum(userId);
    }

    /**
     *  用户
     */
    public Observable<BaseJson<DatumBean>> getUserDatum(String userId) {
        return mManager.createRetrofitService(VIPService.class).getUserDatum(userId);
    }
    @Override
    public void onDestroy() {

    }
}
