/*
 * Model for one message's detail. It asks MessageService for a single message by its link id,
 * through the repository manager, and returns the Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 消息详情
 */
public class MessageDetailsRepository implements IModel{
    private IRepositoryManager mManager;

    public MessageDetailsRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * The result is a single MessagesBean, the same type that the message list methods return as
     * items.
     */
    public Observable<BaseJson<MessagesBean>> messageDetail(String linkId) {
        return mManager.createRetrofitService(MessageService.class).messageDetail(linkId);
    }
}
