/*
 * Loads a user's favourites, deletes several at once, and forwards a material. The first two use
 * UserService and the last uses MaterialService, each obtained from mManager per call.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MaterialService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 我的收藏
 */
public class MyCollectionMaterialRepository implements IModel {
    private IRepositoryManager mManager;


    public MyCollectionMaterialRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //查询收藏列表
    public Observable<BaseJson<List<CollectBean>>> getCollectProduct(String userId, String type) {
        // The same UserService call appears in MyCollectionProductRepository; userId and type are
        // sent as given.
        return mManager.createRetrofitService(UserService.class).getCollectProduct(userId, type);
    }

    //批量删除收藏的物料或线上
    public Observable<BaseJson<Object>> deleteMyCollect(String ids) {
        // ids is a single String, so the caller packs several favourites into it; the joining
        // format is not set here.
        return mManager.createRetrofitService(UserService.class).deleteMyCollect(ids);
    }

    //转发
    public Observable<BaseJson<Object>> addTransmit(String materialId) {
        // Same call and arguments as FindRepository.addTransmit.
        return mManager.createRetrofitService(MaterialService.class).addTransmit(materialId);

    }

}
