/*
 * Model for the subordinate alliance business list. Its one method obtains FranchiseeService from
 * the manager and returns that service's Observable for the given page and code without
 * transforming it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SubordinateAllianceBusinessBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SubordinateFranchiseeRepository implements IModel {
    private IRepositoryManager mManager;

    public SubordinateFranchiseeRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Both values stay Strings and are forwarded in order, pageNumber first, and the method keeps
     * no page state between calls.
     */
    public Observable<BaseJson<SubordinateAllianceBusinessBean>> subordinateAllianceBusiness(String pageNumber, String code) {
        return mManager.createRetrofitService(FranchiseeService.class)
                .subordinateAllianceBusiness(pageNumber, code);
    }
}
