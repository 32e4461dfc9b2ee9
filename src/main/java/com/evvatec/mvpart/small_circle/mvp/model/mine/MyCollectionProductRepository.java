/*
 * Lists a user's favourites and deletes several in one request, both through UserService obtained
 * from mManager.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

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
public class MyCollectionProductRepository implements IModel {
    private IRepositoryManager mManager;


    public MyCollectionProductRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //查询收藏列表
    public Observable<BaseJson<List<CollectBean>>> getCollectProduct(String userId, String type) {
        // Identical call to MyCollectionMaterialRepository.getCollectProduct; the type value has
        // no role in this class and is forwarded as given.
        return mManager.createRetrofitService(UserService.class).getCollectProduct(userId, type);
    }

    //批量删除收藏的物料或线上
    public Observable<BaseJson<Object>> deleteMyCollect(String ids) {
        // All ids to delete travel in one String built by the caller.
        return mManager.createRetrofitService(UserService.class).deleteMyCollect(ids);
    }


}
