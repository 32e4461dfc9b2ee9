package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AgentHomeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AgentMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DayEarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EvaluateDetailsBena;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.NewFranchiseeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TerritoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessDetails;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *  代理搜索，今日收益，总收益
 */
public interface AgentService {

    /**
     * 代理账户收益明细分页接口
     * 地址：/v1/agentEarnings/getTotalEarningsDetails
     * 类型：get
     * 描述：代理账户收益明细分页
     */
    @GET("v1/agentEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(@Query("pageNumber") String pageNumber, @Query("agentId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("type") String type,@Query("earningsArea") String earningsArea);

    /**
     * 根据代理ID查询代理信息
     * 地址：/api/v1/user/getOneAgent
     * 类型：get
     * 描述：根据代理ID查询代理信息
     */
    @GET("api/v1/user/getOneAgent")
    Observable<BaseJson<AgentMessageBean>> getOneAgent(@Query("agentId") String agentId);



    /**
     * 获取代理今日收益接口
     * 地址：/v1/agentEarnings/agentDayEarningsDetails
     * 类型：get
     * 描述：今日收益代理--我的订单天数统计
     */
    @GET("v1/agentEarnings/agentDayEarningsDetails")
     Observable<BaseJson<DayEarningsDetailsBean>> agentDayEarningsDetails(@Query("pageNumber") String pageNumber, @Query("agentId") String userId);

    /**
     * 代理检查用户有无资料
     * 地址：/v1/memberOrder/getAgentDatum
     * 类型：get
     * 描述：通过用户Id查询代理的三个身份证件是否填写
     */
    @GET("v1/memberOrder/getAgentDatum")
    Observable<BaseJson<DatumBean>> getAgentDatum(@Query("userId") String userId);
    /**
     * 提交代理资料
     * 地址：/v1/agent/updateAgent
     * 类型：post
     * 描述：根据代理Id修改代理资料
     */

    @POST("v1/agent/updateAgent")
    Observable<BaseJson<Object>> updateAgent(@Body RequestBody body);
    /**
     * 代理首页
     * 地址：/v1/agentEarnings/agentHome
     * 类型：get
     * 描述：获取代理今日总收益，余额
     */
    @GET("v1/agentEarnings/agentHome")
    Observable<BaseJson<AgentHomeBean>> agentHome(@Query("userId") String userId);

    /**
     * 代理辖区查询接口
     * 地址：/v1/agentEarnings/agentJurisdiction
     * 类型：get
     * 描述：代理辖区查询
     */
    @GET("v1/agentEarnings/agentJurisdiction")
    Observable<BaseJson<List<String>>> agentJurisdiction(@Query("agentId") String agentId);
    /**
     * 权益详情接口
     * 地址：/v1/agentEarnings/getAgentEquity
     * 类型：get
     * 描述：我的团队权益详情
     */
    @GET("v1/agentEarnings/getAgentEquity")
    Observable<BaseJson<BusinessEquityBean>> getAgentEquity(@Query("agentId") String agentId,@Query("rightsInterestsId") String rightsInterestsId);

    /**
     * 累计评价查询(分页)
     * 地址：/v1/agentEarnings/getEvaluate
     * 类型：get
     * 描述：累计评价查询
     */
    @GET("v1/agentEarnings/getEvaluate")
    Observable<BaseJson<FranchiseeEvaluateDetailsBean>> getEvaluate(@Query("agentId") String agentId, @Query("pageNumber") String pageNumber);



    /**
     * 当天评价查询(分页)
     * 地址：/v1/agentEarnings/getEvaluateDetails
     * 类型：get
     * 描述：当天评价查询(分页)
     */
    @GET("v1/agentEarnings/getEvaluateDetails")
    Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetails(@Query("agentId") String agentId, @Query("pageNumber") String pageNumber);


    /**
     * 查询代理区域信息
     */
    @GET("v1/agentEarnings/getTerritory")
    Observable<BaseJson<TerritoryBean>> getTerritory(@Query("agentId") String agentId);


    /**
     * 累计完成订单查询
     * 地址：/v1/agentEarnings/getTotalAllianceBusinessDetails
     * 类型：get
     * 描述：累计完成订单查询(分页)
     */
    @GET("v1/agentEarnings/getTotalAllianceBusinessDetails")
    Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(@Query("agentId") String agentId, @Query("pageNumber") String pageNumber, @Query("city") String city);


    /**
     * 当天完成订单查询
     * 地址：/v1/agentEarnings/getDayAllianceBusinessDetails
     * 类型：get
     * 描述：当天完成订单查询
     */
    @GET("v1/agentEarnings/getDayAllianceBusinessDetails")
    Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails(@Query("agentId") String agentId, @Query("pageNumber") String pageNumber);


}
