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
 *  主管服务
 */
public interface DifferentEarningsService {


    /**
     * 获取代理今日收益接口
     * 地址：/v1/differentEarnings/DifferentDayEarningsDetails
     * 类型：get
     * 描述：根据主管ID和分页查询现象的代理今日的订单数和金额
     */
    @GET("v1/differentEarnings/DifferentDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> DifferentDayEarningsDetails(@Query("pageNumber") String pageNumber, @Query("differentId") String userId);


    /**
     * 主管专属二维码
     * 地址：/v1/getDifferentQrCode
     * 类型：get
     * 描述：小程序获取主管推广的小程序二维码
     */
    @GET("v1/getDifferentQrCode")
    Observable<BaseJson<String>> getDifferentQrCode(@Query("differentId") String id, @Query("page") String page, @Query("scence") String scence);

    /**
     * 主管首页
     * 地址：/v1/differentEarnings/differentHome
     * 类型：get
     * 描述：获取主管今日总收益，余额
     */
    @GET("v1/differentEarnings/differentHome")
    Observable<BaseJson<SupervisorHomeBean>> differentEarningsHome(@Query("userId") String userId);


    /**
     * 主管管理的代理
     * 地址：/v1/otherRoleEarnings/getManageAgent
     * 类型：get
     * 描述：查询主管管理的代理
     */
    @GET("v1/otherRoleEarnings/getManageAgent")
    Observable<BaseJson<ManageAgentBean>> getManageAgent(@Query("otherRoleUserId") String differentId);


    /**
     * 主管辖区查询接口
     * 地址：/v1/otherRoleEarnings/otherRoleJurisdiction
     * 类型：get
     * 描述：查询主管辖区
     */
    @GET("v1/otherRoleEarnings/otherRoleJurisdiction")
    Observable<BaseJson<List<String>>> otherRoleJurisdiction(@Query("otherRoleUserId") String differentId);


    /**
     * 主管总收益接口
     * 地址：/v1/differentEarnings/getTotalEarningsDetails
     * 类型：get
     * 描述：获取主管总收益
     */
    @GET("v1/differentEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> differentEarningsTotalEarningsDetails(@Query("pageNumber") String pageNumber, @Query("differentId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("type") String type,@Query("earningsArea") String earningsArea,@Query("agentId") String agentId);


    /**
     * 当天加盟收益
     * 地址：/v1/otherRoleEarnings/getDayAllianceBusinessDetails
     * 类型：get
     * 描述：当天完成加盟商订单查询
     */
    @GET("v1/otherRoleEarnings/getDayAllianceBusinessDetails")
    Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails(@Query("otherRoleUserId") String otherRoleUserId, @Query("pageNumber") String pageNumber);

   /**
     * 加盟商总收益
     * 地址：/v1/otherRoleEarnings/getTotalAllianceBusinessDetails
     * 类型：get
     * 描述：累计完成订单查询(分页)
     */
    @GET("v1/otherRoleEarnings/getTotalAllianceBusinessDetails")
    Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(@Query("otherRoleUserId") String otherRoleUserId,@Query("city") String city, @Query("agentId") String agentId,@Query("pageNumber") String pageNumber );

}
