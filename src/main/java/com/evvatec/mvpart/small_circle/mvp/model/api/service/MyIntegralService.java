/*
 * Declares the Retrofit endpoints for points: the paged points list, the exchange home, the
 * exchange history and the type list.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ConsumptionTypeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ExchangeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ExchangeHistoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getUserIntegralConsumption reuses MyCoinDetailedBean. It binds two parameters to the same
 * bizTypes name, so Retrofit appends both: type1 "1" and type2 "2" give bizTypes=1&bizTypes=2. A
 * null one is skipped, which leaves a single bizTypes.
 */
public interface MyIntegralService {
    /**
     * 获取积分收益列表
     *
     * @return
     */
    @GET("v1/userIntegralConsumption/getUserIntegralConsumption")
    Observable<BaseJson<MyCoinDetailedBean>> getUserIntegralConsumption(@Query("pageNumber") String paging,
                                                                        @Query("pageSize") String pageSize,
                                                                        @Query("userId") String userId,
                                                                        @Query("startTime") String startTime,
                                                                        @Query("endTime") String endTime,
                                                                        @Query("bizTypes") String type1,
                                                                        @Query("bizTypes") String type2
    );

    /**
     * 积分兑换
     *
     * @return
     */
    @GET("v1/userIntegralConsumption/exchangeHome")
    Observable<BaseJson<ExchangeBean>> exchangeHome(@Query("userId") String userId);

    /**
     * 获取积分兑换历史明细
     *
     * @return
     */
    @GET("v1/userIntegralConsumption/exchangeHistory")
    Observable<BaseJson<List<ExchangeHistoryBean>>> exchangeHistory(@Query("userId") String userId);

    /**
     * getTypes has no parameters and shares ConsumptionTypeBean with the coin service, though it
     * reads its own path.
     */
    @GET("v1/userIntegralConsumption/getTypes")
    Observable<BaseJson<List<ConsumptionTypeBean>>> getTypes();
}
