/*
 * Declares the Retrofit endpoints for user messages: per-type counts, paged lists, single detail,
 * deletion, and the order distribution model for a pushed team order. Every method is a
 * form-encoded POST that returns an Observable of a BaseJson envelope.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDistributionModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageService {
    /**
     * 查询各个类型消息数量
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/message/messageNum")
    Observable<BaseJson<MessageNumBean>> messageNum(@Field("userId") String userId);

    /**
     * 分页查询消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/message/messages")
    Observable<BaseJson<List<MessagesBean>>> messages(@Field("userId") String userId,
                                                      @Field("type") String type,
                                                      @Field("page") String page,
                                                      @Field("rows") String rows
    );

    /**
     * 查询单个消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/message/messageDetail")
    Observable<BaseJson<MessagesBean>> messageDetail(@Field("linkId") String linkId);

    /**
     * 删除消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/message/messageDel")
    Observable<BaseJson<Object>> messageDel(@Field("userId") String userId,
                                            @Field("linkId") String linkId,
                                            @Field("type") String type
    );

    /**
     * 后台团队订单新增推送消息(准备发货界面)
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/getOrderDistributionModel")
    Observable<BaseJson<OrderDistributionModel>> getOrderDistributionModel(@Field("orderId") String orderId);

}
