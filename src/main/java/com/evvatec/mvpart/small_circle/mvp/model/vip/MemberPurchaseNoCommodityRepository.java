/*
 * Sends a VIP order to the VIP service as a request body the caller has already built, and returns
 * the resulting Observable, whose data is a SignBean. No fields are added or checked here; the
 * body passes through as is.
 */
package com.evvatec.mvpart.small_circle.mvp.model.vip;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MemberPurchaseNoCommodityRepository implements IModel {
    private IRepositoryManager mManager;

    public MemberPurchaseNoCommodityRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * 套餐商品之外的会员办理
     */
    public Observable<BaseJson<SignBean>> vipOrderAdd(RequestBody requestBody) {
        return mManager.createRetrofitService(VIPService.class).vipOrderAdd(requestBody);
    }

    @Override
    public void onDestroy() {

    }
}
