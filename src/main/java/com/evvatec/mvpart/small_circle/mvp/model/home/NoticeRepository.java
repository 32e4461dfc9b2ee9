/*
 * Model for the notice list. It pages messages of a given type for a user and deletes one by link
 * id, both through MessageService obtained from the repository manager.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 通知列表
 */
public class NoticeRepository implements IModel {
    private IRepositoryManager mManager;

    public NoticeRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * This is the same call as MessageRepository.messages, including the fixed "10" fourth
     * argument.
     */
    public Observable<BaseJson<List<MessagesBean>>> messages(String user_id, String type, String pageNo) {
        return mManager.createRetrofitService(MessageService.class).messages(user_id,type,pageNo,"10");
    }

    /**
     * Deleting needs the user id, link id and type together, and the caller must supply all three.
     */
    public Observable<BaseJson<Object>> messageDel(String user_id, String linkId, String type) {
        return mManager.createRetrofitService(MessageService.class).messageDel(user_id,linkId,type);
    }
}
