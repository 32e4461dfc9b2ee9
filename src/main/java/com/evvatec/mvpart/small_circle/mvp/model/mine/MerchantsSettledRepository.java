/*
 * Requests the full rights list from RightsInterestsService via mManager and returns the
 * Observable unsubscribed.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.RightsInterestsService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 加盟商
 */
public class MerchantsSettledRepository implements IModel {
    private IRepositoryManager mManager;


    public MerchantsSettledRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //查权益列表
    public Observable<BaseJson<List<EquityBean>>> getEquity() {
        // Unlike getOneEquity in FranchiseesSettledRepository, no id or grade is sent, and the
        // reply is a List of EquityBean.
        return mManager.createRetrofitService(RightsInterestsService.class).getEquity();
    }


}
