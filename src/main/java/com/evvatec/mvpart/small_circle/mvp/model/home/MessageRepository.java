/*
 * Model for the message center. It loads a page of messages of a given type for a user, the
 * message counts, and an order's distribution data, all through MessageService obtained from the
 * repository manager per call.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDistributionModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 消息
 */
public class MessageRepository implements IModel {
    private IRepositoryManager mManager;

    public MessageRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * A fixed "10" is added as the fourth argument, so callers cannot change it. NoticeRepository
     * passes the same value.
     */
    public Observable<BaseJson<List<MessagesBean>>> messages(String user_id, String type, String pageNo) {
        return mManager.createRetrofitService(MessageService.class).messages(user_id,type,pageNo,"10");
    }

    /**
     * Only the user id is sent, and the counts come back in one MessageNumBean.
     */
    public Observable<BaseJson<MessageNumBean>> messageNum(String user_id) {
        return mManager.createRetrofitService(MessageService.class).messageNum(user_id);
    }

    /**
     * The order id is forwarded unchanged to MessageService, not to an order service.
     */
    public Observable<BaseJson<OrderDistributionModel>> getOrderDistributionModel(String order_id) {
        return mManager.createRetrofitService(MessageService.class).getOrderDistributionModel(order_id);
    }
}
