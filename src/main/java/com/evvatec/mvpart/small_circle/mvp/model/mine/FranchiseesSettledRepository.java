/*
 * Fetches one rights entry by id and grade and creates a member order, asking mManager for
 * RightsInterestsService or OrderService and returning their Observables unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.RightsInterestsService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 加盟商
 */
public class FranchiseesSettledRepository implements IModel {
    private IRepositoryManager mManager;


    public FranchiseesSettledRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //查询单个权益
    public Observable<BaseJson<EquityBean>> getOneEquity(String id, String gradeId) {
        // Both ids are Strings sent in the order id, gradeId; swapping them still compiles.
        return mManager.createRetrofitService(RightsInterestsService.class).getOneEquity(id, gradeId);
    }

    //创建订单
    public Observable<BaseJson<SignBean>> memberOrderAdd(RequestBody body) {
        // The body is built by the caller and sent unchanged; the reply is typed as SignBean.
        return mManager.createRetrofitService(OrderService.class).memberOrderAdd(body);
    }


}
