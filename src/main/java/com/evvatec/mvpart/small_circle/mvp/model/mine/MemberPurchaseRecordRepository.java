/*
 * Fetches a user's member purchase records through VIPService, with mManager supplying the service
 * on each call.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipOrderBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 会员购买记录
 */
public class MemberPurchaseRecordRepository implements IModel {
    private IRepositoryManager mManager;


    public MemberPurchaseRecordRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //根据用户ID返回当前用户的会员购买记录信息
    public Observable<BaseJson<List<VipOrderBean>>> getByVipOrder(String userId, String pageNumber) {
        // Paging is by pageNumber only, with no pageSize argument. The reply is a plain List
        // rather than the PageData wrapper used elsewhere.
        return mManager.createRetrofitService(VIPService.class).getByVipOrder(userId, pageNumber);
    }


}
