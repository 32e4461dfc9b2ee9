/*
 * Loads one franchisee's details: getOneAllianceBusiness obtains FranchiseeService from the
 * repository manager and returns its observable of a FranchiseeInformationBean for the given
 * execute id. The repository holds no other state, and onDestroy releases nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeInformationBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeInformationRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseeInformationRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    //单个加盟商详情
    public Observable<BaseJson<FranchiseeInformationBean>> getOneAllianceBusiness(String executeId) {
        return mManager.createRetrofitService(FranchiseeService.class).getOneAllianceBusiness(executeId);
    }




}
