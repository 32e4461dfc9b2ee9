/*
 * Loads agreement and explanation texts for display, plus one advertisement by id.
 * AdvertisingService serves the user, alliance business and agent agreements, each called with a
 * fixed argument, while ProtocolService serves explanations by id and the auto-pay and renew-bank
 * texts. Each method returns the Retrofit Observable untouched, and nothing is cached here.
 */
package com.evvatec.mvpart.small_circle.mvp.model.login;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UserAgreementRepository implements IModel {

    private IRepositoryManager mManager;

    public UserAgreementRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Returns one BannerBean for the given id, unlike NearbyStoreRepository.loadByBanner, which
     * returns a list by type and city.
     */
    public Observable<BaseJson<BannerBean>> loadByOneAd(String id) {
        return mManager.createRetrofitService(AdvertisingService.class)
                .loadByOneAd(id);
    }

    /**
     * 用户协议
     */
    public Observable<BaseJson<AnnouncementBean>> getUserAgreement() {
        // The three AdvertisingService agreement calls pass the same fixed argument, so only the
        // method chosen decides which text is loaded.
        return mManager.createRetrofitService(AdvertisingService.class)
                .getUserAgreement("");
    }

    /**
     * 加盟商协议
     */
    public Observable<BaseJson<AnnouncementBean>> getAllianceBusinessAgreement() {
        return mManager.createRetrofitService(AdvertisingService.class)
                .getAllianceBusinessAgreement("");
    }

    /**
     * 代理商协议
     */
    public Observable<BaseJson<AnnouncementBean>> getAgentAgreement() {
        return mManager.createRetrofitService(AdvertisingService.class)
                .getAgentAgreement("");
    }

    /**
     * 查看说明
     */
    public Observable<BaseJson<AnnouncementBean>> getExplain(String explainId) {
        // Apart from loadByOneAd, this is the only method here that takes a caller-supplied key;
        // it is forwarded unchanged.
        return mManager.createRetrofitService(ProtocolService.class)
                .getExplain(explainId);
    }

    /**
     * 查看自动支付协议
     */
    public Observable<BaseJson<AnnouncementBean>> getAutoPayAgreement() {
        return mManager.createRetrofitService(ProtocolService.class)
                .getAutoPayAgreement();
    }

    /**
     * Takes no arguments, like getAutoPayAgreement, and also returns an AnnouncementBean from
     * ProtocolService.
     */
    public Observable<BaseJson<AnnouncementBean>> getRenewBank() {
        return mManager.createRetrofitService(ProtocolService.class)
                .getRenewBank();
    }

    @Override
    public void onDestroy() {

    }
}
