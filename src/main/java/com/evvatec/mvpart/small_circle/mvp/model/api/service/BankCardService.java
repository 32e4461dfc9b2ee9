/*
 * Retrofit declarations for quick-pay bank-card operations. Six of the eight calls POST a
 * RequestBody that the caller builds, so its fields and encoding are set entirely outside this
 * interface. Five of them return BaseJson<String>. The bank list and card detail lookups are GETs
 * with typed results. The interface sets no order of calls.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with api/v1 and has no leading slash, so Retrofit resolves it under the base
 * URL's path. getCardDetail sends the card number as the cardNo query parameter.
 */
public interface BankCardService {

    /**
     * 签约 用户是否是首次签约
     */
    @POST("api/v1/quickPay/sign")
    Observable<BaseJson<String>> sign(@Body RequestBody body);

    /**
     * 查询银行
     */
    @GET("api/v1/quickPay/payorglist")
    Observable<BaseJson<List<BankMessageBean>>> payorglist();

    /**
     * 发送短信验证码
     */
    @POST("api/v1/quickPay/smsvalidate")
    Observable<BaseJson<String>> quickPayValidate(@Body RequestBody body);

    /**
     * 用户绑定银行卡积步支付身份认证
     */
    @POST("api/v1/quickPay/identifyauth")
    Observable<BaseJson<String>> identifyauth(@Body RequestBody body);

    /**
     * 签约信息  我的银行卡
     */
    @POST("api/v1/quickPay/myCardList")
    Observable<BaseJson<List<BankCardBean>>> getBankCardList(@Body RequestBody body);

    /**
     * 解除签约
     */
    @POST("api/v1/quickPay/signcancel")
    Observable<BaseJson<String>> signCancel(@Body RequestBody body);

    /**
     * 支付
     */
    @POST("api/v1/quickPay/doPay")
    Observable<BaseJson<String>> doPay(@Body RequestBody body);
    /**
     * 银行卡信息
     */
    @GET("api/v1/quickPay/getCardDetail")
    Observable<BaseJson<BankCardMessageBean>> getCardDetail(@Query("cardNo") String cardNo);



   }
