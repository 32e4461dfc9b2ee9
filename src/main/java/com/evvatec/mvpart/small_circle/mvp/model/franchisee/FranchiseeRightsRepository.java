/*
 * Model for the alliance business rights screen: it loads equity details from FranchiseeService
 * and creates a member order through OrderService, returning each call's Observable directly.
 */
package com.evvatec.mvpart.small_circle.mvp.model.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class FranchiseeRightsRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseeRightsRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Both ids are forwarded in the same order, and the response is wrapped in BaseJson.
     */
    public Observable<BaseJson<BusinessEquityBean>> getAllianceBusinessEquity(String rightsInterestsId, String allianceBusinessId) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .getAllianceBusinessEquity(rightsInterestsId, allianceBusinessId);
    }

    /**
     * The RequestBody is built by the caller and passed on as is, so its content type and fields
     * are set outside this class.
     */
    public Observable<BaseJson<SignBean>> memberOrderAdd(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class)
                .memberOrderAdd(body);
    }
}
