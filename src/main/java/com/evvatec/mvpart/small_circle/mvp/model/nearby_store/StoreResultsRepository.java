/*
 * Runs the paged, location-based alliance business search through the business service and returns
 * the list, wrapped in BaseJson, as an Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.nearby_store;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.BusinessService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class StoreResultsRepository implements IModel {
    private IRepositoryManager mManager;

    public StoreResultsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }


    /**
     * All six values are strings, including longitude, latitude and page number, so the caller
     * must format any numbers first; they reach the service method unchanged and in the same
     * order.
     */
    public Observable<BaseJson<List<AllianceBusinessBean>>> allianceBusiness(String keyWord, String longitude,
                                                                             String latitude, String type, String pageNumber, String userId) {
        return mManager.createRetrofitService(BusinessService.class).allianceBusiness(keyWord, longitude, latitude, type, pageNumber, userId);
    }

    @Override
    public void onDestroy() {

    }
}
