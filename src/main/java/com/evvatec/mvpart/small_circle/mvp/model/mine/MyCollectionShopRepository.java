/*
 * Lists favourited stores along with the user's location and deletes favourites in bulk, both
 * through UserService.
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
public class MyCollectionShopRepository implements IModel {
    private IRepositoryManager mManager;


    public MyCollectionShopRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //查询收藏列表
    public Observable<BaseJson<List<CollectBean>>> getCollectStore(String userId, String type, String latitude, String longitude) {
        // Latitude and longitude follow userId and type as Strings. Swapping them still compiles
        // and sends, so keep the order matching UserService.getCollectStore.
        return mManager.createRetrofitService(UserService.class).getCollectStore(userId, type, latitude, longitude);
    }

    //批量删除收藏的物料或线上
    public Observable<BaseJson<Object>> deleteMyCollect(String ids) {
        // Same bulk delete as the other favourite repositories, with all ids packed into one
        // String.
        return mManager.createRetrofitService(UserService.class).deleteMyCollect(ids);
    }


}
