/*
 * Model for one announcement's details. It fetches the announcement by id and sends an update for
 * the same id, both through AdvertisingService obtained from the manager per call.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 公告详情
 */
public class NoticeDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public NoticeDetailsRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    public Observable<BaseJson<AnnouncementBean>> getOneAnnouncement(String announcementId) {
        return mManager.createRetrofitService(AdvertisingService.class).getOneAnnouncement(announcementId);
    }

    /**
     * This sends only the id and returns an Object payload. The shown code fixes no order between
     * this and getOneAnnouncement, so the caller decides when to send it.
     */
    public Observable<BaseJson<Object>> updateAnnouncement(String announcementId) {
        return mManager.createRetrofitService(AdvertisingService.class).updateAnnouncement(announcementId);
    }
}
