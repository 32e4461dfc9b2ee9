/*
 * Model for a detail page with images and text. It loads one material for a user, adds or removes
 * its collected and liked marks, records a forward, and fetches a single FAQ entry. Material reads
 * and forwards go to MaterialService, and the rest go to UserService, each taken from the
 * repository manager per call. Collect and like each have separate add and remove calls taking a
 * prepared RequestBody. This class keeps no state about which one applies, so the caller must
 * pick.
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

/**
 * 图文详情
 */
public class GraphicDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public GraphicDetailsRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * Both ids are forwarded as strings in this order, and neither is checked.
     */
    public Observable<BaseJson<MaterialBean>> loadByOneMaterial(String materialId, String userId) {
        return mManager.createRetrofitService(MaterialService.class).loadByOneMaterial( materialId,  userId);
    }

    /**
     * The body is sent exactly as the caller built it, and nothing here encodes it.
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
     * The FAQ lookup uses UserService even though the rest of the page data comes from
     * MaterialService.
     */
    public Observable<BaseJson<FaqBean>> getOneFaq(String id) {
        return mManager.createRetrofitService(UserService.class).getOneFaq(id);
   }
    /**
     * Only the material id is sent.
     */
    public Observable<BaseJson<Object>> addTransmit(String materialId) {
        return mManager.createRetrofitService(MaterialService.class).addTransmit(materialId);

    }
}
