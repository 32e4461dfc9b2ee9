package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WithdrawBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.bindWxBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WithdrawService {

    /**
     * 获取提现界面数据
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/user/withdrawalData")
    Observable<BaseJson<WithdrawBean>> withdrawalData(@Field("userId") String userId);

    /**
     * 绑定支付宝
     * @param userId 用户ID
     * @param realName 账号姓名
     * @param account 支付宝账号
     * @param smsCode 验证码
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/user/bindingAliPay")
    Observable<BaseJson<Object>> bindingAliPay(@Field("userId") String userId,
                                                        @Field("realName") String realName,
                                                        @Field("account") String account,
                                                        @Field("smsCode") String smsCode);

    /**
     * 绑定微信
     * @param userId 用户ID
     * @param openId openId
     * @return
     */
    @GET("wxTx/bindWx")
    Observable<BaseJson<bindWxBean>> bindWx(@Query("userId") String userId,
                                            @Query("openId") String openId);

    /**
     * 提现申请
     * @param userId 用户ID
     * @param type 提现方式
     * @param amount 金额
     * @param smallApp 小程序类型
     * @param reUserName reUserName
     * @param jsCode jsCode
     * @param openId openId
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/user/withdrawalApply")
    Observable<BaseJson<SignBean>> withdrawalApply(@Field("userId") String userId,
                                                   @Field("type") String type,
                                                   @Field("amount") String amount,
                                                   @Field("smallApp") String smallApp,
                                                   @Field("reUserName") String reUserName,
                                                   @Field("jsCode") String jsCode,
                                                   @Field("openId") String openId);
}
