/*
 * Declares the Retrofit endpoints for a franchisee's own data: the home summary, profile lookup
 * and update, balance, product orders and shipping, equity, superior and subordinate franchisees
 * by invite code, sales and earnings details, welfare packages, evaluations and member datum.
 * Retrofit generates the implementation. Each call returns an Observable whose request is sent on
 * subscription, and whose JSON is parsed into a BaseJson envelope around the named bean. Paths are
 * relative, so both the v1 and the api/v1 forms resolve against the configured base URL. The
 * methods hold no shared state, and list calls take their page as a pageNumber string.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CumulativeSalesDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DayEarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeInformationBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SalesVolumeDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SubordinateAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SuperiorAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipNumberBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipNumberDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FranchiseeService {
    //加盟商首页查询   userId用户id
    @GET("v1/allianceBusinessEarnings/allianceBusinessHome")
    Observable<BaseJson<FranchiseeBean>> allianceBusinessHome(@Query("userId") String userId);

    //根据id查看加盟商信息   allianceBusinessId加盟商 id
    @GET("api/v1/user/getOneAllianceBusiness")
    Observable<BaseJson<FranchiseeInformationBean>> getOneAllianceBusiness(@Query("allianceBusinessId") String allianceBusinessId);

    //查看加盟商产品出单明细   allianceBusinessId加盟商id，status（0、全部1、已付款2、已发货3、待确认4、已完成）
    @GET("v1/allianceBusiness/getProductOrder")
    Observable<BaseJson<List<OrderBean>>> getProductOrder(@Query("allianceBusinessId") String allianceBusinessId,
                                                          @Query("type") String type,
                                                          @Query("status") String status,
                                                          @Query("pageNumber") String pageNumber);

    /**
     * 修改加盟商信息
     * email   邮箱
     * phone   联系手机号
     * weChat  微信号
     * address 收货地址
     * userId 用户id
     */
    @POST("v1/allianceBusiness/updateAllianceBusiness")
    Observable<BaseJson<Object>> updateAllianceBusiness(@Body RequestBody body);

    /**
     * userId 用户id
     */
    @GET("api/v1/order/getBalance")
    Observable<BaseJson<BalanceBankBean>> getBalance(@Query("userId") String userId);

    /**
     * 加盟商产品订单搜索
     * allianceBusinessId   加盟商id
     * type 订单类型（1产品订单、2加盟商单）
     * allianceBusinessName 加盟商名称
     * productName   商品名称
     * orderNumber   订单编号
     */
    @GET("v1/allianceBusiness/getProductOrder")
    Observable<BaseJson<List<OrderBean>>> getSearchOrder(@Query("allianceBusinessId") String allianceBusinessId,
                                                         @Query("type") String type,
                                                         @Query("pageNumber") String pageNumber,
                                                         @Query("productName") String productName,
                                                         @Query("orderNumber") String orderNumber,
                                                         @Query("allianceBusinessName") String allianceBusinessName);

    /**
     * 加盟商产品订单出货
     *
     * @param orderId
     * @return
     */
    @GET("v1/allianceBusiness/yesShipments")
    Observable<BaseJson<Object>> yesShipments(@Query("orderId") String orderId);

    //获取所有权益
    @GET("v1/allianceBusinessEarnings/getAllianceBusinessEquity")
    Observable<BaseJson<BusinessEquityBean>> getAllianceBusinessEquity(@Query("rightsInterestsId") String rightsInterestsId,
                                                                       @Query("allianceBusinessId") String allianceBusinessId);

    //根据邀请码查询上级加盟商
    @GET("v1/allianceBusinessEarnings/getSuperiorAllianceBusiness")
    Observable<BaseJson<SuperiorAllianceBusinessBean>> getSuperiorAllianceBusiness(@Query("code") String code);

    //直属加盟商查看
    @GET("v1/allianceBusinessEarnings/subordinateAllianceBusiness")
    Observable<BaseJson<SubordinateAllianceBusinessBean>> subordinateAllianceBusiness(@Query("pageNumber") String pageNumber,
                                                                                      @Query("code") String code);

    //查看加盟商代理支持信息
    @GET("v1/allianceBusinessEarnings/getInviteAgent")
    Observable<BaseJson<List<InviteAgentBean>>> getInviteAgent(@Query("myCode") String myCode);

    //根据邀请码查看我的加盟商支持信息
    @GET("v1/allianceBusinessEarnings/getByMyAllianceBusiness")
    Observable<BaseJson<List<MyAllianceBusinessBean>>> getByMyAllianceBusiness(@Query("allianceBusinessId") String allianceBusinessId,
                                                                               @Query("myCode") String myCode,
                                                                               @Query("invitaCode") String invitaCode);

    //查看加盟商累计销售明细
    @GET("v1/allianceBusinessEarnings/getCumulativeSalesDetails")
    Observable<BaseJson<CumulativeSalesDetailsBean>> getCumulativeSalesDetails(@Query("allianceBusinessId") String allianceBusinessId,
                                                                               @Query("categoryId") String categoryId,
                                                                               @Query("startTime") String startTime,
                                                                               @Query("endTime") String endTime);

    //查看加盟商销售额明细
    @GET("v1/allianceBusinessEarnings/getSalesVolumeDetails")
    Observable<BaseJson<SalesVolumeDetailsBean>> getSalesVolumeDetails(@Query("allianceBusinessId") String allianceBusinessId,
                                                                       @Query("productId") String productId);

    //查看日收益明细
    @GET("v1/allianceBusinessEarnings/getDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> getDayEarningsDetails(@Query("pageNumber") String pageNumber,
                                                                       @Query("allianceBusinessId") String allianceBusinessId);

    // 查询加盟商全部收益详情接口
    @GET("v1/allianceBusinessEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(@Query("pageNumber") String pageNumber,
                                                                           @Query(("allianceBusinessId")) String allianceBusinessId,
                                                                           @Query(("startTime")) String startTime,
                                                                           @Query(("endTime")) String endTime,
                                                                           @Query("type") String type,
                                                                           @Query("allianceBusinessEarningsId") String allianceBusinessEarningsId,
                                                                           @Query("agentId") String agentId);

    /**
     * 代理评分
     *
     * @param body
     * @return
     */
    @POST("v1/evaluationAgentSupervisor/addEvaluationAgentSupervisor")
    Observable<BaseJson<Object>> addEvaluationAgentSupervisor(@Body RequestBody body);

    /**
     * 除去个人信息及提货码之后，显示的数据
     *
     * @param allianceBusinessId
     * @return
     */
    @GET("v1/allianceBusinessEarnings/getOneVipNumber")
    Observable<BaseJson<List<VipNumberBean>>> getOneVipNumber(@Query("allianceBusinessId") String allianceBusinessId);

    //收益福利包明细
    @GET("v1/allianceBusinessEarnings/getVipNumberDetails")
    Observable<BaseJson<List<VipNumberDetailsBean>>> getVipNumberDetails(@Query("pageNumber") String pageNumber,
                                                                         @Query("allianceBusinessId") String allianceBusinessId,
                                                                         @Query("vipId") String vipId);

    //查看加盟商评价
    @GET("v1/allianceBusinessEarnings/getEvaluateDetails")
    Observable<BaseJson<FranchiseeEvaluateDetailsBean>> getEvaluateDetails(@Query("pageNumber") String pageNumber,
                                                                           @Query(("allianceBusinessId")) String allianceBusinessId
    );
    /**
     * 查询会员获取信息接口
     *  userId 用户id
     */
    @GET("v1/memberOrder/getAllianceBusinessDatum")
    Observable<BaseJson<DatumBean>> getAllianceBusinessDatum(@Query("userId") String userId);
}
