/*
 * Declares the payment endpoints: checking a verification code, setting and looking up the pay
 * password, WeChat and Alipay top-ups, and paying by Alipay, WeChat or wallet balance. Methods
 * that take a RequestBody send whatever the caller has already serialized. The FormUrlEncoded
 * methods send their String arguments as form fields instead. Each result comes back as a BaseJson
 * envelope through an RxJava Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WXPayBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method here is a POST except ofPayPwd, which is a GET with userId in the query. balancePay
 * sends payPwd as a form field next to sign, so the password travels in the request body rather
 * than in the URL. wxPay adds opType to sign, while aliPay sends sign alone.
 */
public interface PayService {

    //检验验证码
     @POST("api/v1/user/verifyYzm")
     Observable<BaseJson<Object>> verifyYzm(@Body RequestBody body);

     //添加支付密码
     @POST("api/v1/user/addPayPwd")
     Observable<BaseJson<Object>> addPayPwd(@Body RequestBody body);

    /**
     * 微信 充值
     */
     @POST("api/v1/topUpOrder/wxTopUp")
     Observable<BaseJson<WXPayBean>> wxTopUp(@Body RequestBody body);

    /**
     * 支付宝 充值
     */
     @POST("api/v1/topUpOrder/topUp")
     Observable<BaseJson<SignBean>> topUp(@Body RequestBody body);

    /**
     * 支付宝 商品支付
     * aliPay
     */
    @FormUrlEncoded
    @POST("api/v1/aliPay")
    Observable<BaseJson<SignBean>> aliPay(@Field("sign") String sign);


    /**
     * wxpay
     * opType 操作类型
     */
     @FormUrlEncoded
     @POST("api/v1/wxPay")
     Observable<BaseJson<WXPayBean>> wxPay(@Field("sign") String sign, @Field("opType") String opType);

    /**
     * 查询该用户是否设置支付密码
     */

    @GET("api/v1/wallet/ofPayPwd")
    Observable<BaseJson<String>> ofPayPwd(@Query("userId") String userId);

    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("api/v1/balancePay")
    Observable<BaseJson<Object>> balancePay(@Field("sign") String sign,
                                            @Field("payPwd") String payPwd);
}
