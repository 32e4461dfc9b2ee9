/*
 * Fetches the app configuration for the main screen from AppConfigService through the manager; the
 * Observable holds a BaseJson wrapping an AppConfig, and nothing else is requested or kept here.
 */
package com.evvatec.mvpart.small_circle.mvp.model.main;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AppConfigService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AppConfig;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MainRepository implements IModel {

    private IRepositoryManager mManager;

    public MainRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseJson<AppConfig>> getSmallAppSet() {
        return mManager.createRetrofitService(AppConfigService.class)
                .getSmallAppSet();
    }

    /**
     * Only the manager is held, so nothing is released.
     */
    @Override
    public void onDestroy() {

    }
}
