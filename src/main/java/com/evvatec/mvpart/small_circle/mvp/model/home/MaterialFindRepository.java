/*
 * Model for the material discovery screen. It loads material categories and paged material lists,
 * and sends collect, like and forward actions for items in those lists. Category and list reads
 * plus forwards go to MaterialService, and collect and like go to UserService, with the manager
 * supplying the interface on each call. The action methods repeat those in
 * GraphicDetailsRepository, so both screens reach the same endpoints.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MaterialService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 素材发现
 */
public class MaterialFindRepository implements IModel {
    private IRepositoryManager mManager;
    public MaterialFindRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * This takes no arguments, so the category list does not depend on the user.
     */
    public Observable<BaseJson<List<MaterialCategoryBean>>> getMaterialCategory() {
        return mManager.createRetrofitService(MaterialService.class).getMaterialCategory();
    }

    /**
     * Five strings go to loadByMaterial in the order received, page first, and none is checked
     * here.
     */
    public Observable<BaseJson<PageData<MaterialBean>>> loadByMaterial(String page, String content, String categoryId, String userId, String recommend) {
        return mManager.createRetrofitService(MaterialService.class).loadByMaterial(page,content,categoryId,userId,recommend);
    }

    /**
     * Collect and like each pair an add call with a remove call. The caller picks which one to
     * send, because no state is kept here.
     */
    public Observable<BaseJson<Object>> addMyCollect(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).addMyCollect(body);
    }

    public Observable<BaseJson<Object>> deleteCollect(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).deleteCollect(body);
    }
    public Observable<BaseJson<Object>> addLike(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).addLike(body);
    }

    public Observable<BaseJson<Object>> removeLike(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).removeLike(body);
    }

    /**
     * Only the material id is sent.
     */
    public Observable<BaseJson<Object>> addTransmit(String materialId) {
        return mManager.createRetrofitService(MaterialService.class).addTransmit(materialId);
    }


}
