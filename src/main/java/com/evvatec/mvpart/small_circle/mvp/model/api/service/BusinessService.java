/*
 * Retrofit declarations for listing franchise merchants, loading one merchant's details and paging
 * its shop reviews. Every query value is a String, so page numbers and coordinates must be
 * formatted by the caller. Retrofit leaves out a @Query whose value is null, so callers can leave
 * filters such as name or type unset. allianceBusiness and allianceBusiness2 call the same
 * endpoint with the same query keys. Only their argument order differs, and that order also sets
 * the order of the keys in the query string.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShopEvaluationBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 *  加盟商相关接口
 */
public interface BusinessService {

    /**
     * 加盟商分页接口
     * 地址：/v1/allianceBusiness/loadByAllianceBusiness
     * 类型：get
     * 描述：查询加盟商列表（分页）
     */
    @GET("v1/allianceBusiness/loadByAllianceBusiness")
    Observable<BaseJson<List<AllianceBusinessBean>>> allianceBusiness(@Query("name") String name,
                                                                      @Query("longitude") String longitude,
                                                                      @Query("latitude") String latitude,
                                                                      @Query("type") String type,
                                                                      @Query("pageNumber") String pageNumber,
                                                                      @Query("userId") String userId);

    /**
     * 查询单个商家详情接口
     * 地址：/v1/allianceBusiness/loadByOneAllianceBusiness
     * 类型：get
     * 描述：查询单个商家详情
     */
    @GET("v1/allianceBusiness/loadByOneAllianceBusiness")
    Observable<BaseJson<BusinessData>> oneAllianceBusiness(@Query("id") String id, @Query("recommend") String recommend, @Query("userId") String userId);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, while the other methods use relative paths. For example, if the base URL's
     * path is /app/, this call goes to /v1/shopEvaluation/getShopEvaluation rather than
     * /app/v1/shopEvaluation/getShopEvaluation. The Java parameter named id is sent under the key
     * allianceBusinessId.
     */
    @GET("/v1/shopEvaluation/getShopEvaluation")
    Observable<BaseJson<ShopEvaluationBean>> getShopEvaluation(@Query("pageNumber") String pageNumber, @Query("allianceBusinessId") String id, @Query("type") String type);

    /**
     * 推荐接口
     * 地址：/v1/allianceBusiness/loadByAllianceBusiness
     * 类型：get
     * 描述：查询加盟商列表（分页）
     */
    @GET("v1/allianceBusiness/loadByAllianceBusiness")
    Observable<BaseJson<List<AllianceBusinessBean>>> allianceBusiness2(@Query("userId") String userId,
                                                                      @Query("name") String name,
                                                                      @Query("longitude") String longitude,
                                                                      @Query("latitude") String latitude,
                                                                      @Query("type") String type,
                                                                      @Query("pageNumber") String pageNumber);
}
