/*
 * Declares Retrofit GET endpoints under v1/otherRoleEarnings for this role's home summary, the
 * provinces it governs, total and daily earnings, added businesses and the agents it manages. Each
 * method returns an RxJava Observable of the server's BaseJson envelope, and the request is made
 * only when that Observable is subscribed. Every argument, including page numbers and time bounds,
 * is a String sent as a query parameter. Retrofit leaves out any parameter whose value is null, so
 * passing null drops a filter such as earningsArea or agentId from the URL.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DayEarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.NewFranchiseeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupervisorHomeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessDetails;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The role is identified by userId in the home call but by otherRoleUserId everywhere else.
 * Argument order is not uniform: getTotalEarningsDetails and OtherRoleDayEarningsDetails take
 * pageNumber first, while getTotalAllianceBusinessDetails and getDayAllianceBusinessDetails take
 * the user id first. Because every argument is a String, swapping two of them still compiles and
 * sends each value under the wrong key.
 */
public interface OtherRoleService {
    //其他角色首页
    @GET("v1/otherRoleEarnings/otherRoleHome")
    Observable<BaseJson<SupervisorHomeBean>> otherRoleHome(@Query("userId")String userId);

    //检查其他角色管辖省份
    @GET("v1/otherRoleEarnings/otherRoleJurisdiction")
    Observable<BaseJson<List<String>>> otherRoleJurisdiction(@Query("otherRoleUserId")String otherRoleUserId);


    //其他角色总收益
    @GET("v1/otherRoleEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(@Query("pageNumber")String pageNumber, @Query("otherRoleUserId")String otherRoleUserId,
                                                                                @Query("startTime")String startTime, @Query("endTime")String endTime, @Query("type")String type,
                                                                                @Query("earningsArea") String earningsArea, @Query("agentId") String agentId);

    //其他角色总加商家
    @GET("v1/otherRoleEarnings/getTotalAllianceBusinessDetails")
    Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(@Query("otherRoleUserId") String otherRoleUserId, @Query("city") String city,
                                                                                             @Query("agentId") String agentId, @Query("pageNumber") String pageNumber);

    //其他角色日加商家列表
    @GET("v1/otherRoleEarnings/getDayAllianceBusinessDetails")
    Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails(@Query("otherRoleUserId") String otherRoleUserId, @Query("pageNumber") String pageNumber);


    //其他角色日收益列表
    @GET("v1/otherRoleEarnings/OtherRoleDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> OtherRoleDayEarningsDetails(@Query("pageNumber")String pageNumber, @Query("otherRoleUserId")String otherRoleUserId);

    //查询其他角色管理的代理人
    @GET("v1/otherRoleEarnings/getManageAgent")
    Observable<BaseJson<ManageAgentBean>> getManageAgent(@Query("otherRoleUserId") String otherRoleUserId);




}
