/*
 * Searches a user's orders by page and by business name, product name or order number through the
 * order service. The result list's Observable is returned without being transformed.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ServiceOrderSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public ServiceOrderSearchRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Sends the same fixed leading "1" as ServiceOrderRepository.orderSearch, so both build
     * identical requests for the same inputs.
     */
    public Observable<BaseJson<List<OrderBean>>> orderSearch(String userId, String pageNumber, String allianceBusinessName, String productName, String orderNumber) {
        return mManager.createRetrofitService(OrderService.class).orderSearch("1",userId, pageNumber,allianceBusinessName,productName,orderNumber);
    }

    @Override
    public void onDestroy() {

    }
}
