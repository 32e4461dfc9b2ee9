/*
 * Fetches the logistics entries for one number from the order service and returns them as a
 * BaseJson-wrapped list inside an Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WuLiuBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ViewLogisticsRepository implements IModel {
    private IRepositoryManager mManager;

    public ViewLogisticsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * number is forwarded unchanged. No null or empty check is done here, so the service receives
     * whatever the caller passes.
     */
    public Observable<BaseJson<List<WuLiuBean>>> getWuLiu(String number) {
        return mManager.createRetrofitService(OrderService.class).getWuLiu(number);
    }

    @Override
    public void onDestroy() {

    }
}
