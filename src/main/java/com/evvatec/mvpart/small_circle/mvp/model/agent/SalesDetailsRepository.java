/*
 * Requests sales volume details for one alliance business and product through FranchiseeService,
 * taken from the injected IRepositoryManager.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SalesVolumeDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SalesDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public SalesDetailsRepository(IRepositoryManager manager) {
        mManager = manager;
    }


    /**
     * Both ids pass through in the order received, and the request runs only once the returned
     * Observable is subscribed.
     */
    public Observable<BaseJson<SalesVolumeDetailsBean>> getSalesVolumeDetails(String allianceBusinessId,String productId) {
        return mManager.createRetrofitService(FranchiseeService.class).getSalesVolumeDetails(allianceBusinessId,productId);
    }

    @Override
    public void onDestroy() {

    }
}
