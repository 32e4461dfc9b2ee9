/*
 * Supplies the help screen's two requests: the FAQ list from UserService and the service contact
 * details from ProtocolService. Each request builds its service from mManager and returns it
 * without subscribing.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ServiceMessageBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 帮助中心
 */
public class HelpCenterRepository implements IModel {
    private IRepositoryManager mManager;


    public HelpCenterRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //帮助中心常见问题
    public Observable<BaseJson<List<FaqBean>>> getFaq() {
        // No user id or paging is sent; the whole list arrives in one reply.
        return mManager.createRetrofitService(UserService.class).getFaq();
    }

    //查服务电话
    public Observable<BaseJson<ServiceMessageBean>> getServicePhone() {
        // Takes no arguments and replies with a ServiceMessageBean.
        return mManager.createRetrofitService(ProtocolService.class).getServicePhone();
    }


}
