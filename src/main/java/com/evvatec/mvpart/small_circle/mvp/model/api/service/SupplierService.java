/*
 * Declares the supplier endpoints: updating the supplier record, loading it, listing and counting
 * earnings, reading the supplier's equity, and getting the shipment account totals and paged list.
 * Only updateSupplier is a POST, and it sends a caller-built RequestBody with JSON Content-Type
 * and Accept headers, so the body must already be JSON. The other calls are GETs keyed by
 * supplierId, except loadByOneSupplier, which looks the supplier up by userId.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyAcountBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShipmentAccoutBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierEquityBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * shipmentlist is the only call with both pageNumber and pageSize, so the caller chooses the page
 * size here. Its startTime, endTime and categoryId filters drop out of the URL when they are null.
 */
public interface SupplierService {

    /**
     * updateSupplier
     * 请求参数
     * SupplierEntity 体
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/v1/supplier/updateSupplier")
    Observable<BaseJson<Object>> updateSupplier(@Body RequestBody body);

    /**
     * Looks the supplier up by userId, unlike the other reads here, and returns a single
     * SupplierBean rather than a list.
     */
    @GET("api/v1/supplier/loadByOneSupplier")
    Observable<BaseJson<SupplierBean>> loadByOneSupplier(@Query("userId") String userId);

    /**
     * Returns the earnings entries as a List without paging. flag and the startTime and endTime
     * range are sent as Strings and omitted when null.
     */
    @GET("api/v1/supplierEarnings/list")
    Observable<BaseJson<List<SupplierEarningsBean>>> supplierEarningsList(@Query("supplierId") String supplierId,
                                                                          @Query("flag") String flag,
                                                                          @Query("startTime") String startTime,
                                                                          @Query("endTime") String endTime);

    /**
     * 获取供应商权益
     */
    @GET("api/v1/supplierEarnings/getSupplierEquity")
    Observable<BaseJson<SupplierEquityBean>> getSupplierEquity(@Query("supplierId") String supplierId,
                                                               @Query("rightsInterestsId") String rightsInterestsId);

    /**
     * 获取发货账户总计
     */
    @GET("api/v1/supplier/shipmentCount")
    Observable<BaseJson<MyAcountBean>> shipmentCounts(@Query("supplierId") String supplierId);


    /**
     * 获取应付账户列表
     */
    @GET("api/v1/supplier/shipmentlist")
    Observable<BaseJson<ShipmentAccoutBean>> shipmentlist(@Query("supplierId") String supplierId,
                                                               @Query("pageNumber") String pageNumber,
                                                               @Query("pageSize") String pageSize,
                                                                @Query("startTime") String startTime,
                                                                @Query("endTime") String endTime,
                                                                @Query("categoryId") String categoryId);


    /**
     * Takes the same supplierId and flag as supplierEarningsList but no time range. It returns an
     * aggregate EarningCountBean rather than the entries.
     */
    @GET("api/v1/supplierEarnings/earningCount")
    Observable<BaseJson<EarningCountBean>> earningCount(@Query("supplierId") String supplierId,
                                                        @Query("flag") String flag);
}
