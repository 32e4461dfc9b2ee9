/*
 * Loads the guide-page advertisement from AdvertisingService through the repository manager; the
 * request matches AdvertisementRepository.getGuideAd, so either repository yields the same
 * BaseJson<GuideAdBean> stream.
 */
package com.evvatec.mvpart.small_circle.mvp.model.login;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GuideAdBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GuideRepository implements IModel {

    private IRepositoryManager mManager;

    public GuideRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseJson<GuideAdBean>> getGuideAd() {
        return mManager.createRetrofitService(AdvertisingService.class)
                .getGuideAd();
    }

    /**
     * Only the manager reference is held, so destroy has nothing to free.
     */
    @Override
    public void onDestroy() {

    }
}
