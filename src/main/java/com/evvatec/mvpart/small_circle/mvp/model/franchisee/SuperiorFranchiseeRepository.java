/*
 * Model for looking up the superior alliance business: the single request method fetches
 * FranchiseeService from the injected manager and returns its Observable as is.
 */
package com.evvatec.mvpart.small_circle.mvp.model.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SuperiorAllianceBusinessBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SuperiorFranchiseeRepository implements IModel {
    private IRepositoryManager mManager;

    public SuperiorFranchiseeRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Only code is sent, and the result is one SuperiorAllianceBusinessBean wrapped in BaseJson,
     * not a list.
     */
    public Observable<BaseJson<SuperiorAllianceBusinessBean>> getSuperiorAllianceBusiness(String code) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .getSuperiorAllianceBusiness(code);
    }
}
