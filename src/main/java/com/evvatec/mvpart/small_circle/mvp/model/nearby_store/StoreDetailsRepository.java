/*
 * Gives the store details model three network calls: one loads a single alliance business from the
 * business service, and two add or remove a collection entry through the user service. Each method
 * creates its service from the shared repository manager and returns the Observable without
 * subscribing to it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.nearby_store;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.BusinessService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class StoreDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public StoreDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<BusinessData>> oneAllianceBusiness(String id, String userId) {
        // The middle service argument is always the string "1", so callers supply only the id and
        // the user id.
        return mManager.createRetrofitService(BusinessService.class).oneAllianceBusiness(id, "1", userId);
    }

    /**
     * Both collect calls go to the user service rather than the business service, and each takes a
     * request body the caller has already built.
     */
    public Observable<BaseJson<Object>> addMyCollect(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).addMyCollect(body);
    }

    public Observable<BaseJson<Object>> deleteCollect(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).deleteCollect(body);
    }

    @Override
    public void onDestroy() {

    }
}
