/*
 * Pages through messages and deletes them via MessageService taken from the injected repository
 * manager. Both methods return the Observable unchanged for the caller to subscribe to.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ReviewRepository implements IModel {
    private IRepositoryManager mManager;

    public ReviewRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The fourth argument is hard-coded to "10", so only userId, msgType and pageNumber vary
     * between requests.
     */
    public Observable<BaseJson<List<MessagesBean>>> messages(String userId, String msgType, String pageNumber) {
        return mManager.createRetrofitService(MessageService.class).messages(userId, msgType, pageNumber, "10");
    }


    /**
     * isClear is a string passed through as given; its values are not checked here.
     */
    public Observable<BaseJson<Object>> messageDel(String id, String userId, String isClear) {
        return mManager.createRetrofitService(MessageService.class).messageDel(id, userId, isClear);
    }

    @Override
    public void onDestroy() {

    }
}
