/*
 * Model for a single banner. It keeps the repository manager passed in and, on each request, gets
 * the AdvertisingService Retrofit interface to fetch one ad by id as an Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * banner详情
 */
public class BannerVideoRepository implements IModel{
    private IRepositoryManager mManager;

    public BannerVideoRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * The id goes to the service as given, and the response wraps a single BannerBean rather than
     * a list.
     */
    public Observable<BaseJson<BannerBean>> loadByOneAd(String id) {
        return mManager.createRetrofitService(AdvertisingService.class).loadByOneAd(id);
    }
}
