/*
 * Model behind the about-us screen that fetches the service contact data. The constructor stores
 * the framework's repository manager, and getServicePhone asks it for the ProtocolService proxy
 * and hands back that call's Observable as is.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ServiceMessageBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 说明：关于我们
 */
public class AboutUsRepository implements IModel {
    private IRepositoryManager mManager;

    public AboutUsRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<ServiceMessageBean>> getServicePhone() {
        // No mapping, caching or scheduling is added here, so subscribers see the BaseJson wrapper
        // exactly as the service declares it.
        Observable<BaseJson<ServiceMessageBean>> servicePhone = mManager.createRetrofitService(ProtocolService.class).getServicePhone();
        return servicePhone;
    }
}
