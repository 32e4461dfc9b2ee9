/*
 * Thin data layer over the message endpoints. Each method asks the injected repository manager for
 * a MessageService proxy and returns that call's Observable unchanged, leaving subscribing,
 * threading and error handling to the caller. It covers paged message fetching, an order
 * distribution lookup and a delete call.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDistributionModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OrderRepository implements IModel {
    private IRepositoryManager mManager;

    public OrderRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Every page request sends the fixed string "10" as its fourth argument, so callers choose
     * only the user, type and page number.
     */
    public Observable<BaseJson<List<MessagesBean>>> messages(String userId, String msgType, String pageNumber) {
        return mManager.createRetrofitService(MessageService.class).messages(userId, msgType, pageNumber, "10");
    }

    public Observable<BaseJson<OrderDistributionModel>> getOrderDistributionModel(String userId) {
        return mManager.createRetrofitService(MessageService.class).getOrderDistributionModel(userId);
    }

    public Observable<BaseJson<Object>> messageDel(String id, String userId, String isClear) {
        return mManager.createRetrofitService(MessageService.class).messageDel(id, userId, isClear);
    }

    @Override
    public void onDestroy() {

    }
}
