/*
 * Declares the Retrofit endpoints for orders: search and list, several order-placing calls,
 * reminders, confirm and cancel, logistics, details, pickup-code checks, freight, deductions,
 * coupon exchange, zero pay, complaints, evaluations and member orders. Each returns an Observable
 * of a BaseJson envelope, sent when subscribed. Paths resolve against the base URL whether they
 * start with api/v1 or v1. getFreight and getByOrder both take modeDistribution as a string, and
 * getWuLiu looks up logistics by a number.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DuctionCheck;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluateBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FreightBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WuLiuBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * orderSearch and loadByOrder hit the same loadByOrder path: one sends text filters, the other a
 * status. Any null parameter is omitted, so orderSearch with only orderNumber among its filters
 * sends type, userId, pageNumber and orderNumber. orderAdd, productOrder and comboOrder parse a
 * BaseJson nested inside the outer envelope, so their SignBean sits two levels down. giftOrder
 * returns SignBean directly. affirmOrder is a GET, while cancelOrder and reminder are POSTs with a
 * caller-built body. The form version of memberOrderAdd sends its memberType parameter under the
 * field name type.
 */
public interface OrderService {
    /**
     * 订单查询
     *
     * @param orderNumber
     * @param pageNumber
     * @return
     */
    @GET("api/v1/order/loadByOrder")
    Observable<BaseJson<List<OrderBean>>> orderSearch(@Query("type") String type,
                                                      @Query("userId") String userId,
                                                      @Query("pageNumber") String pageNumber,
                                                      @Query("allianceBusinessName") String allianceBusinessName,
                                                      @Query("productName") String productName,
                                                      @Query("orderNumber") String orderNumber
    );

    /**
     * 订单查询
     *
     * @return
     */
    @GET("api/v1/order/loadByOrder")
    Observable<BaseJson<List<OrderBean>>> loadByOrder(@Query("type") String type,
                                                      @Query("status") String status,
                                                      @Query("userId") String userId,
                                                      @Query("pageNumber") String pageNumber
    );

    /**
     * 订单入口
     *
     * @return
     */
    @POST("api/v1/order/orderAdd")
    Observable<BaseJson<BaseJson<SignBean>>> orderAdd(@Body RequestBody body);

    /**
     * 大礼包下单接口
     *
     * @return
     */
    @POST("api/v1/order/giftOrder")
    Observable<BaseJson<SignBean>> giftOrder(@Body RequestBody body);

    /**
     * 产品下单
     *
     * @return
     */
    @POST("api/v1/order/productOrder")
    Observable<BaseJson<BaseJson<SignBean>>> productOrder(@Body RequestBody body);

    /**
     * 组合式下单
     *
     * @return
     */
    @POST("api/v1/order/comboOrder")
    Observable<BaseJson<BaseJson<SignBean>>> comboOrder(@Body RequestBody body);

    /**
     * 提醒发货接口（修改催货状态及催货时间）
     *
     * @return
     */
    @POST("api/v1/order/reminder")
    Observable<BaseJson<Object>> reminder(@Body RequestBody body);


    /**
     * 确认订单
     *
     * @return
     */
    @GET("api/v1/order/affirmOrder")
    Observable<BaseJson<Object>> affirmOrder(@Query("orderId") String orderId);

    /**
     * 取消订单
     *
     * @return
     */
    @POST("api/v1/order/cancelOrder")
    Observable<BaseJson<Object>> cancelOrder(@Body RequestBody body);

    /**
     * 查询个人信息订单数量
     *
     * @return
     */
    @GET("api/v1/order/getServeOrder")
    Observable<BaseJson<OrderBean>> getServeOrder(@Query("userId") String userId,
                                                  @Query("orderId") String orderId
    );

    /**
     * 查询订单中是否存在物流信息
     *
     * @return
     */
    @GET("api/v1/order/getWuLiu")
    Observable<BaseJson<List<WuLiuBean>>> getWuLiu(@Query("number") String number);


    /**
     * 查询订单详情
     *
     * @return
     */
    @GET("api/v1/order/getByOrder")
    Observable<BaseJson<OrderDetailsData>> getByOrder(@Query("userId") String userId,
                                                      @Query("orderId") String orderId,
                                                      @Query("modeDistribution") String modeDistribution
    );

    /**
     * 提货码核对
     *
     * @return
     */
    @GET("api/v1/order/verifyOrder")
    Observable<BaseJson<VerifyOrderBean>> verifyOrder(@Query("orderNumber") String orderNumber,
                                                      @Query("allianceBusinessId") String allianceBusinessId
    );

    /**
     * 查询预下单计算距离费用
     *
     * @return
     */
    @GET("v1/vipOrder/getFreight")
    Observable<BaseJson<FreightBean>> getFreight(@Query("distance") String distance,
                                                 @Query("modeDistribution") String modeDistribution
    );

    /**
     * 抵扣核算
     * allianceBusinessId
     * userId
     * number
     * useBalance
     */
    @POST("api/v1/order/deductionCheck")
    Observable<BaseJson<DuctionCheck>> deductionCheck(@Body RequestBody body);

    /**
     * 优惠券兑换
     *
     * @return
     */
    @GET("api/v1/order/ewmCoupons")
    Observable<BaseJson<Object>> ewmCoupons(@Query("orderNumber") String orderNumber,
                                            @Query("number") String number
    );

    /**
     * 重新计算抵扣金额
     *
     * @return
     */
    @GET("api/v1/order/rePayDeductionCheck")
    Observable<BaseJson<String>> rePayDeductionCheck(@Query("userId") String userId,
                                                     @Query("orderId") String orderId
    );

    /**
     * 0元支付
     */
    @GET("api/v1/zeroPay")
    Observable<BaseJson<Object>> zeroPay(@Query("sign") String sign);


    /**
     * 创建投诉订单
     *
     * @param api
     * @return
     */
    @POST("api/v1/complaintOrder/addComplaint")
    Observable<BaseJson<Object>> addComplaint(@Body RequestBody api);

    /**
     * 获取投诉订单详情
     *
     * @param orderId
     * @return
     */
    @GET("api/v1/complaintOrder/getComplain")
    Observable<BaseJson<GetComplainBean>> getComplain(@Query("orderId") String orderId);

    /**
     * 添加评分
     *
     * @param api
     * @return
     */
    @POST("v1/evaluate/addEvaluate")
    Observable<BaseJson<Object>> addEvaluate(@Body RequestBody api);

    /**
     * 获取评分
     *
     * @param orderId
     * @return
     */
    @GET("v1/evaluate/getEvaluate")
    Observable<BaseJson<EvaluateBean>> getEvaluate(@Query("orderId") String orderId);

    /**
     * @param gradeId
     * @param userId
     * @param memberType 会员购买类型
     * @return
     */
    @FormUrlEncoded
    @POST("v1/memberOrder/memberOrderAdd")
    Observable<BaseJson<Object>> memberOrderAdd(@Field("gradeId") String gradeId,
                                                @Field("userId") String userId,
                                                @Field("type") String memberType
    );

    @POST("v1/memberOrder/memberOrderAdd")
    Observable<BaseJson<SignBean>> memberOrderAdd(@Body RequestBody api);

}
