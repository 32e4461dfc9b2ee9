/*
 * Serves a video detail view. The material lookup and addTransmit go to MaterialService, while
 * collect, like and FAQ calls go to UserService, each proxy obtained from the injected repository
 * manager when the method runs. Methods return the service Observable directly, leaving
 * subscription, threading and BaseJson handling to the caller, and nothing is cached between
 * calls.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MaterialService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class VideoDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public VideoDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<MaterialBean>> loadByOneMaterial(String id, String userId) {
        return mManager.createRetrofitService(MaterialService.class).loadByOneMaterial(id, userId);
    }

    public Observable<BaseJson<Object>> addMyCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).addMyCollect(requestBody);
    }

    public Observable<BaseJson<Object>> deleteCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).deleteCollect(requestBody);
    }

    /**
     * Like and collect each come as add and remove pairs taking a caller-built RequestBody. This
     * class does not track the current state, so the caller must pick the right one.
     */
    public Observable<BaseJson<Object>> addLike(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).addLike(requestBody);
    }

    public Observable<BaseJson<Object>> removeLike(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).removeLike(requestBody);
    }

    public Observable<BaseJson<FaqBean>> getOneFaq(String id) {
        return mManager.createRetrofitService(UserService.class).getOneFaq(id);
    }

    /**
     * Only the material id is sent; unlike loadByOneMaterial, no user id is passed.
     */
    public Observable<BaseJson<Object>> addTransmit(String materialId) {
        return mManager.createRetrofitService(MaterialService.class).addTransmit(materialId);
    }

    @Override
    public void onDestroy() {

    }
}
