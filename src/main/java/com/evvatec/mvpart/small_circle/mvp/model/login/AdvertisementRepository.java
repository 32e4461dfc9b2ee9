/*
 * Fetches the guide advertisement through the AdvertisingService Retrofit interface, taken from
 * the framework's repository manager; GuideRepository makes the same request, and the returned
 * Observable carries the server's BaseJson wrapper around a GuideAdBean.
 */
package com.evvatec.mvpart.small_circle.mvp.model.login;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GuideAdBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AdvertisementRepository implements IModel {

    private IRepositoryManager mManager;

    public AdvertisementRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * The service is taken from the manager on each call rather than kept in a field, and the
     * Observable is returned without mapping.
     */
    public Observable<BaseJson<GuideAdBean>> getGuideAd() {
        return mManager.createRetrofitService(AdvertisingService.class)
                .getGuideAd();
    }

    @Override
    public void onDestroy() {

    }
}
