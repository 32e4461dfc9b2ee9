/*
 * Wraps two MessageService calls, a paged message list and a delete, resolving the service from
 * the injected repository manager each time. Both hand back the Observable without subscribing to
 * it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RewardRepository implements IModel {
    private IRepositoryManager mManager;

    public RewardRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<List<MessagesBean>>> messages(String userId, String msgType, String pageNumber) {
        // Each request carries the constant "10" as its last argument regardless of the page asked
        // for, so only the page number and filters change.
        return mManager.createRetrofitService(MessageService.class).messages(userId, msgType, pageNumber, "10");
    }



    /**
     * id, userId and isClear reach the service untouched, with no checks in this class.
     */
    public Observable<BaseJson<Object>> messageDel(String id, String userId, String isClear) {
        return mManager.createRetrofitService(MessageService.class).messageDel(id, userId, isClear);
    }

    @Override
    public void onDestroy() {

    }
}
