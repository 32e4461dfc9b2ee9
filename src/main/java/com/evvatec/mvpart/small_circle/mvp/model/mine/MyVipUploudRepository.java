/*
 * Covers VIP upgrade requests. It submits an upgrade and checks a user's enjoy status through the
 * VIP service, and it loads an agreement through the advertising service. The three calls are
 * independent and the class imposes no order, so any sequencing belongs to the caller.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipType;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MyVipUploudRepository implements IModel {
    private IRepositoryManager mManager;

    public MyVipUploudRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The upgrade reply carries its payload as a plain String.
     */
    public Observable<BaseJson<String>> upgradeVip(RequestBody body) {
        return mManager.createRetrofitService(VIPService.class).upgradeVip(body);
    }

    /**
     * Takes no arguments; the request carries no user or id from this class.
     */
    public Observable<BaseJson<AnnouncementBean>> getEnjoyVipAgreement() {
        return mManager.createRetrofitService(AdvertisingService.class).getEnjoyVipAgreement();
    }

    /**
     * The user id comes from the caller rather than from the signed-in user.
     */
    public Observable<BaseJson<VipType>> identityEnjoyStatus(String userId) {
        return mManager.createRetrofitService(VIPService.class).identityEnjoyStatus(userId);
    }
}
