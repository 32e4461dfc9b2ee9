/*
 * Backs a user profile page. It loads a user's home page data and deletes an item through the find
 * service, and follows a user through the material service. Every method asks the injected
 * repository manager for the needed service interface on each call and hands back the response
 * Observable unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FindService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.MaterialService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindUserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MyUserInfoActivityRepository implements IModel {
    private IRepositoryManager mManager;
    public MyUserInfoActivityRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<FindUserBean>> getUserHomePage(String currentId) {
        return mManager.createRetrofitService(FindService.class).getUserHomePage(currentId);
    }

    /**
     * The follow request is sent as a caller-built body, and the response payload stays untyped as
     * Object.
     */
    public Observable<BaseJson<Object>> addFollow(RequestBody body) {
        return mManager.createRetrofitService(MaterialService.class)
                .addFollow(body);
    }

    /**
     * The item id and the user id are forwarded as given, in that order.
     */
    public Observable<BaseJson<Object>> deleteItem(String id, String userId) {
        return mManager.createRetrofitService(FindService.class).deleteItem(id, userId);
    }
}
