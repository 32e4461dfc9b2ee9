/*
 * Model for the announcement list. It holds the repository manager given by the framework and
 * turns a page request into a Retrofit call on AdvertisingService. The Observable is handed back
 * unsubscribed, so nothing is sent until the caller subscribes.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 公告列表
 */
public class AnnouncementRepository implements IModel{
    private IRepositoryManager mManager;

    public AnnouncementRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * The page number is passed through as a string with no checks, so an empty or non-numeric
     * value reaches the service unchanged.
     */
    public Observable<BaseJson<PageData<AnnouncementBean>>> loadByAnnouncement(String pageNo) {
        return mManager.createRetrofitService(AdvertisingService.class).loadByAnnouncement(pageNo);
    }
}
