/*
 * Declares GET endpoints under v1/supervisorEarnings for a city manager's home summary, governed
 * cities, total and daily earnings, added businesses, rating details, equity and managed agents.
 * It parallels the regional manager and other-role services and returns the same entity types. The
 * manager is sent as supervisorId everywhere except supervisorHome, which uses userId. All
 * arguments are String query values that Retrofit omits when null, and each result comes as a
 * BaseJson envelope through an RxJava Observable.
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
 * The day-level listings disagree on order. getDayAllianceBusinessDetails takes supervisorId and
 * then pageNumber. getEvaluateDetails, SupervisorDayEarningsDetails and getTotalEarningsDetails
 * take pageNumber first. Since all arguments are Strings, a swapped pair compiles and sends the id
 * as the page number. getSupervisorEquity takes no argument.
 */
public interface SupervisorService {
    //城市经理首页
    @GET("v1/supervisorEarnings/supervisorHome")
    Observable<BaseJson<SupervisorHomeBean>> supervisorHome(@Query("userId")String userId);

    //检查城市经理管辖城市
    @GET("v1/supervisorEarnings/supervisorJurisdiction")
    Observable<BaseJson<List<String>>> supervisorJurisdiction(@Query("supervisorId")String supervisorId);


    //城市经理总收益
    @GET("v1/supervisorEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(@Query("pageNumber")String pageNumber, @Query("supervisorId")String supervisorId,
                                                                                @Query("startTime")String startTime, @Query("endTime")String endTime, @Query("type")String type,
                                                                                @Query("earningsArea") String earningsArea, @Query("agentId") String agentId);

    //城市经理总加商家
    @GET("v1/supervisorEarnings/getTotalAllianceBusinessDetails")
    Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(@Query("supervisorId") String supervisorId, @Query("city") String city,
                                                                                          @Query("agentId") String agentId, @Query("pageNumber") String pageNumber);

    //城市经理日加商家列表
    @GET("v1/supervisorEarnings/getDayAllianceBusinessDetails")
    Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails(@Query("supervisorId") String supervisorId, @Query("pageNumber") String pageNumber);


    //城市经理评价(好评率)
    @GET("v1/supervisorEarnings/getEvaluateDetails")
    Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetails(@Query("pageNumber") String pageNumber, @Query("supervisorId") String supervisorId);

    //城市经理日收益列表
    @GET("v1/supervisorEarnings/SupervisorDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> SupervisorDayEarningsDetails(@Query("pageNumber")String pageNumber, @Query("supervisorId")String supervisorId);

    //城市经理获取各项权益接口
    @GET("v1/supervisorEarnings/getSupervisorEquity")
    Observable<BaseJson<EquityBean>> getSupervisorEquity();


    //城市经理版块美居--管理的代理人
    @GET("v1/supervisorEarnings/getManageAgent")
    Observable<BaseJson<ManageAgentBean>> getManageAgent(@Query("supervisorId") String supervisorId);

}
