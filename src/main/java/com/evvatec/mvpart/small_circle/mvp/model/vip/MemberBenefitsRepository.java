/*
 * Fetches member benefit data from the VIP service: the benefits of one VIP type for a user, and a
 * list of VIP types selected by a type id and a type string. Both methods get the service from the
 * repository manager on each call and return its Observable untouched. Scheduling and error
 * handling are left to whoever subscribes.
 */
package com.evvatec.mvpart.small_circle.mvp.model.vip;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipTypeBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @describe：会员权益
 */

public class MemberBenefitsRepository implements IModel {
    private IRepositoryManager mManager;

    public MemberBenefitsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * 获取会员权益
     */
    public Observable<BaseJson<VipEquityBean>> getOneVipEquity(String vipId, String userId) {
        return mManager.createRetrofitService(VIPService.class).getOneVipEquity(vipId, userId);
    }

    /**
     * 获取会员列表
     */
    public Observable<BaseJson<List<VipTypeBean>>> getVips(String vipTypeId,String type) {
        return mManager.createRetrofitService(VIPService.class).getVips(vipTypeId,type);
    }
    @Override
    public void onDestroy() {

    }
}
