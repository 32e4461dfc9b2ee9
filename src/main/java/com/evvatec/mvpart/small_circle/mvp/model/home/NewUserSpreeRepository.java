/*
 * Model for the new-user gift pack. It requests the registration gift list from AdvertisingService
 * through the repository manager and returns the Observable unsubscribed.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.RegisterGiftBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class NewUserSpreeRepository implements IModel {
    private IRepositoryManager mManager;
    public NewUserSpreeRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * No user id is passed, so the request carries no user argument from this class.
     */
    public Observable<BaseJson<List<RegisterGiftBean>>> loadByRegisterGift() {
        return mManager.createRetrofitService(AdvertisingService.class).loadByRegisterGift();
    }
}
