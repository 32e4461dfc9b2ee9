/*
 * Declares the Retrofit GET endpoints for the new-role view: the home summary, equity, agent
 * support, supported franchisees, evaluations, daily sales, total and daily earnings, and
 * jurisdiction. newRoleHome is keyed by userId and getnewRoleEquity takes nothing. Every other
 * call is keyed by newRoleId. Each returns an Observable of a BaseJson envelope around the named
 * bean, sent when subscribed.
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
 * Parameters are Strings, and a null one is left out of the query, so city, agentId, startTime,
 * endTime, type or earningsArea can be passed as null to omit them. getTotalEarningsDetails parses
 * into the same TotalEarningsDetailsBean as the franchisee version. It takes newRoleId and
 * earningsArea where that one takes allianceBusinessId and allianceBusinessEarningsId. pageNumber
 * comes first except in getTotalAllianceBusinessDetails and getDayAllianceBusinessDetails, where
 * it is last, so each caller must match its own order. newRoleJurisdiction returns a plain list of
 * strings.
 */
public interface NewRoleService {
    //查询新角色首页
    @GET("v1/newRoleEarnings/newRoleHome")
    Observable<BaseJson<SupervisorHomeBean>> newRoleHome(@Query("userId") String userId);

    //查看新角色权益
    @GET("v1/newRoleEarnings/getnewRoleEquity")
    Observable<BaseJson<EquityBean>> getnewRoleEquity();

    //查看新角色代理支持
    @GET("v1/newRoleEarnings/getManageAgent")
    Observable<BaseJson<ManageAgentBean>> getManageAgent(@Query("newRoleId") String newRoleId);

    //查看支持的加盟商
    @GET("v1/newRoleEarnings/getTotalAllianceBusinessDetails")
    Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(@Query("newRoleId") String newRoleId,
                                                                                       @Query("city") String city,
                                                                                       @Query("agentId") String agentId,
                                                                                       @Query("pageNumber") String pageNumber);

    //查看评分明细
    @GET("v1/newRoleEarnings/getEvaluateDetails")
    Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetails(@Query("pageNumber") String pageNumber,
                                                                 @Query("newRoleId") String newRoleId);
    //查看日销售额及销量明细
    @GET("v1/newRoleEarnings/getDayAllianceBusinessDetails")
    Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails(@Query("newRoleId") String newRoleId,
                                                                                       @Query("pageNumber") String pageNumber);

    //查看全部收益明细
    @GET("v1/newRoleEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(@Query("pageNumber") String pageNumber,
                                                                           @Query("newRoleId") String newRoleId,
                                                                           @Query("startTime") String startTime,
                                                                           @Query("endTime") String endTime,
                                                                           @Query("type") String type,
                                                                           @Query("earningsArea") String earningsArea,
                                                                           @Query("agentId") String agentId);
    //查看日收益明细
    @GET("v1/newRoleEarnings/newRoleDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> newRoleDayEarningsDetails(@Query("pageNumber") String pageNumber,
                                                                           @Query("newRoleId") String newRoleId);
    //查看管辖
    @GET("v1/newRoleEarnings/newRoleJurisdiction")
    Observable<BaseJson<List<String>>> newRoleJurisdiction(@Query("newRoleId") String newRoleId);
}
