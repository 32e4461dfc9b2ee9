/*
 * Declares the Retrofit endpoints for U coins: user lookup by phone, give settings, giving coins,
 * the paged detail list and its type list.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ConsumptionTypeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GiveCoinBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * coinGiveSet's path starts with a slash, so Retrofit resolves it against the host root and drops
 * any path the base URL carries, unlike the relative paths beside it. getUserCoinConsumption sends
 * both pageNumber and pageSize, and its Java parameter paging maps to pageNumber. Filters passed
 * as null, such as startTime or bizTypes, are left out of the query.
 */
public interface MyCoinService {
    /**
     * 根据手机号查询用户信息接口
     *
     * @param phone
     * @return
     */
    @GET("api/v1/user/getUserByPhone")
    Observable<BaseJson<UserBean>> getUserByPhone(@Query("phone") String phone);


    /**
     * U币获取设置详情（邀请码）
     *
     * @param userId
     * @return
     */
    @GET("/v1/coinGiveSet/list")
    Observable<BaseJson<GiveCoinBean>> coinGiveSet(@Query("userId") String userId);

    /**
     * 赠送U币
     *
     * @return
     */
    @POST("v1/userCoinConsumption/give")
    Observable<BaseJson<GiveCoinBean>> give(@Body RequestBody body);


    /**
     * 获取U币收益列表接口
     *
     * @param paging
     * @param userId
     * @return
     */
    @GET("v1/userCoinConsumption/getUserCoinConsumption")
    Observable<BaseJson<MyCoinDetailedBean>> getUserCoinConsumption(@Query("pageNumber") String paging,
                                                                    @Query("pageSize") String pageSize,
                                                                    @Query("userId") String userId,
                                                                    @Query("startTime") String startTime,
                                                                    @Query("endTime") String endTime,
                                                                    @Query("type") String type,
                                                                    @Query("bizTypes") String bizTypes
    );

    /**
     * getTypes takes no parameters and returns the ConsumptionTypeBean list. It is the same bean
     * that MyIntegralService.getTypes reads from its own path.
     */
    @GET("v1/userCoinConsumption/getTypes")
    Observable<BaseJson<List<ConsumptionTypeBean>>> getTypes();
}
