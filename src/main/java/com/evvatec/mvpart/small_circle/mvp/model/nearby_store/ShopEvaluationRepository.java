/*
 * Wraps the business API's shop evaluation query for the MVP model layer and returns it as an
 * RxJava Observable, using a service created by the repository manager.
 */
package com.evvatec.mvpart.small_circle.mvp.model.nearby_store;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.BusinessService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShopEvaluationBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ShopEvaluationRepository implements IModel {
    private IRepositoryManager mManager;

    public ShopEvaluationRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }


    /**
     * Forwards all three strings unchanged and in the same order; nothing here subscribes or picks
     * a scheduler, so the caller does both.
     */
    public Observable<BaseJson<ShopEvaluationBean>> getShopEvaluation(String pageNumber, String allianceBusinessId, String type) {
        return mManager.createRetrofitService(BusinessService.class).getShopEvaluation(pageNumber, allianceBusinessId, type);
    }

    /**
     * Nothing is released because the only field is the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
