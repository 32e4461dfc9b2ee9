/*
 * Gives the auto-renewal screen its remote calls. Each method asks the shared repository manager
 * for a Retrofit service interface and returns that service's Observable as it is, with no
 * threading, mapping or caching. The bank card list comes from the bank card service. The other
 * three calls go to the VIP service, keyed by the ids the caller passes in.
 */
package com.evvatec.mvpart.small_circle.mvp.model.vip;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipMoney;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * @describe：自动续费
 */
public class AutoRenewalRepository implements IModel {
    private IRepositoryManager mManager;

    public AutoRenewalRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * 获取银行信息
     */
    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody requestBody) {
        return mManager.createRetrofitService(BankCardService.class).getBankCardList(requestBody);
    }

    /**
     * 取消自动续费
     */
    public Observable<BaseJson<String>> cancelAutomaticRenewal(String vipTypeId, String userId) {
        return mManager.createRetrofitService(VIPService.class).cancelAutomaticRenewal(vipTypeId,userId);
    }

    /**
     * 获取会员续费价格
     */
    public Observable<BaseJson<VipMoney>> getVipTypeBenefit(String vipTypeId, String userId) {
        return mManager.createRetrofitService(VIPService.class).getVipTypeBenefit(vipTypeId,userId);
    }
    /**
     * 开启自动续费
     */
    public Observable<BaseJson<String>> openAutomaticRenewal(String vipTypeId, String userId,String bandCardId) {
        // Arguments go to the service in the order VIP type, user, bank card, so swapping them
        // would send the wrong ids.
        return mManager.createRetrofitService(VIPService.class).openAutomaticRenewal(vipTypeId,userId,bandCardId);
    }

    /**
     * This class holds nothing but the manager reference, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
