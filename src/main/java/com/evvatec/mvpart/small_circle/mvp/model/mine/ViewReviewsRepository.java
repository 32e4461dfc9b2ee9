/*
 * Loads the evaluation for one order from the order service and returns it as an Observable for
 * the caller to subscribe to.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluateBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ViewReviewsRepository implements IModel {
    private IRepositoryManager mManager;

    public ViewReviewsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Only the order id is sent, so the review is looked up per order rather than per user or
     * product.
     */
    public Observable<BaseJson<EvaluateBean>> getEvaluate(String orderId) {
        return mManager.createRetrofitService(OrderService.class).getEvaluate(orderId);
    }

    @Override
    public void onDestroy() {

    }
}
