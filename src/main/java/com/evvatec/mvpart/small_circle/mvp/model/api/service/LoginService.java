/*
 * Declares the Retrofit endpoints for account access: third-party login, login, sign-up, phone
 * binding, code verification and account cancellation. Each returns an Observable of the server's
 * BaseJson envelope.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;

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
 * otherLogin is form-encoded, so key and type travel as fields in the POST body. The other POSTs
 * send a caller-built RequestBody. bind and binding are separate paths with different payload
 * types. cancelAccount returns the raw BaseJson, so its data is not parsed into a bean.
 */
public interface LoginService {

    /**
     * 第三方登录
     *
     * @param type 授权类型 qq/wx/wb
     * @param key  友盟授权成功返回的openId
     * @return
     */
    @FormUrlEncoded
    @POST("v1/otherLogin")
    Observable<BaseJson<OtherLoginBean>> otherLogin(@Field("key") String key, @Field("type") String type);


    /**
     * 登录
     *
     * @return
     */
    @POST("v1/login")
    Observable<BaseJson<List<String>>> login(@Body RequestBody body);

    /**
     * 注册
     *
     * @return
     */
    @POST("v1/sign")
    Observable<BaseJson<List<String>>> sign(@Body RequestBody body);

    /**
     * 绑定手机号码
     *
     * @return
     */
    @POST("v1/bind")
    Observable<BaseJson<OtherLoginBean>> bind(@Body RequestBody body);

    /**
     * 验证验证码
     *
     * @return
     */
    @POST("v1/verifyYzm")
    Observable<BaseJson<Object>> verifyYzm(@Body RequestBody body);

    /**
     * 绑定手机号码
     *
     * @return
     */
    @POST("v1/binding")
    Observable<BaseJson<String>> binding(@Body RequestBody body);

    /**
     * 注销用户
     *
     * @return
     */
    @GET("v1/cancel")
    Observable<BaseJson> cancelAccount(@Query("phone") String phone, @Query("code") String code);

}
