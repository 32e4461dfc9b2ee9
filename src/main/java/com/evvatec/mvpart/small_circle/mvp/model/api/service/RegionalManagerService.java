/*
 * Declares GET endpoints under v1/regionalManagerEarnings for a regional manager's home summary,
 * governed provinces, equity, total and daily earnings, added businesses, rating details and
 * managed agents. These calls mirror the supervisor and other-role services and use the same
 * result types. They differ in the path prefix and in sending the manager under the
 * regionalManagerId key, or userId for the home call. Every argument is a String query value, and
 * null values are dropped from the URL. Results arrive as BaseJson envelopes through RxJava
 * Observables.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DayEarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluateDetailsBena;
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
 * Watch the argument order: getTotalAllianceBusinessDetails takes the manager id first.
 * getDayAllianceBusinessDetails, getEvaluateDetails, RegionalManagerDayEarningsDetails and
 * getTotalEarningsDetails take pageNumber first, so the day-business call is the reverse of the
 * matching methods in the other two role services. getRegionalManagerEquity takes no id at all.
 * getManageAgent sends its parameter under regionalManagerId, whatever its Java name.
 */
public interface RegionalManagerService {
    //区域经理首页
    @GET("v1/regionalManagerEarnings/regionalManagerHome")
    Observable<BaseJson<SupervisorHomeBean>> regionalManagerHome(@Query("userId")String userId);

    //检查区域经理管辖省份
    @GET("v1/regionalManagerEarnings/regionalManagerJurisdiction")
    Observable<BaseJson<List<String>>> regionalManagerJurisdiction(@Query("regionalManagerId")String regionalManagerId);

    //区域经理获取各项权益
    @GET("v1/regionalManagerEarnings/getRegionalManagerEquity")
    Observable<BaseJson<EquityBean>> getRegionalManagerEquity();

    //区域经理总收益
    @GET("v1/regionalManagerEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(@Query("pageNumber")String pageNumber, @Query("regionalManagerId")String regionalManagerId,
                                                                           @Query("startTime")String startTime, @Query("endTime")String endTime, @Query("type")String type,
                                                                           @Query("earningsArea") String earningsArea, @Query("agentId") String agentId);

    //区域经理总加商家
    @GET("v1/regionalManagerEarnings/getTotalAllianceBusinessDetails")
    Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(@Query("regionalManagerId") String regionalManagerId, @Query("city") String city,
                                                                                       @Query("agentId") String agentId, @Query("pageNumber") String pageNumber);

    //区域经理日加商家列表
    @GET("v1/regionalManagerEarnings/getDayAllianceBusinessDetails")
    Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails(@Query("pageNumber") String pageNumber, @Query("regionalManagerId") String regionalManagerId);


    //区域经理评价(好评率)
    @GET("v1/regionalManagerEarnings/getEvaluateDetails")
    Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetails(@Query("pageNumber") String pageNumber, @Query("regionalManagerId") String regionalManagerId);

    //区域经理日收益列表
    @GET("v1/regionalManagerEarnings/RegionalManagerDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> RegionalManagerDayEarningsDetails(@Query("pageNumber")String pageNumber, @Query("regionalManagerId")String regionalManagerId);


    //区域经理管理的代理人
    @GET("v1/regionalManagerEarnings/getManageAgent")
    Observable<BaseJson<ManageAgentBean>> getManageAgent(@Query("regionalManagerId") String supervisorId);

}
