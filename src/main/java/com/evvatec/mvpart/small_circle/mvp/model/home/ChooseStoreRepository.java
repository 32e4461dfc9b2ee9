/*
 * Model for picking a merchant. It forwards a search by user, name, position, type and page to
 * BusinessService, which it gets from the repository manager on every call, and returns the list
 * Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.BusinessService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 选择商家
 */
public class ChooseStoreRepository implements IModel {

    private IRepositoryManager mManager;

    public ChooseStoreRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * All six values stay strings and keep their order into the service's allianceBusiness2,
     * although this method is named allianceBusiness. The coordinates are neither parsed nor
     * checked here.
     */
    public Observable<BaseJson<List<AllianceBusinessBean>>> allianceBusiness(String userId,String name,String longitude,String latitude,String type,String pageNo) {
        return mManager.createRetrofitService(BusinessService.class).allianceBusiness2(userId,name,longitude, latitude,type,pageNo);
    }
}
