/*
 * Declares the VIP membership endpoints for Retrofit: adding an invited account, invitation lists,
 * member equity, automatic renewal, placing a VIP order, prices, upgrades, identity status, VIP
 * types, combinations and their stock, user data, the user's own membership and order history.
 * Each method maps one relative URL to an RxJava Observable of the server's BaseJson envelope. The
 * POST calls carry a RequestBody whose content the caller sets, and every GET sends its values as
 * query strings, with pageNumber also passed as a String. Some results are plain strings, while
 * others are typed beans or lists.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyVips;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.User;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VIPStockBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipInvitationUser;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipMoney;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipOrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipType;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipTypeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit reads these annotations when create builds the proxy, so the interface keeps no state.
 * The query name sent is the annotation value, and here it differs from the Java parameter in two
 * places: getVipCombination sends vipId as id, and openAutomaticRenewal sends bangCardId as
 * bandCardId. Renaming a Java parameter has no effect on the request, while editing an annotation
 * value changes what the server receives. Paths mix the api/v1 and v1 prefixes and are resolved
 * against the Retrofit base URL, and a null query argument is left out of the URL.
 */
public interface VIPService {

    /**
     *APP添加账号（并绑定邀请人
     * @param jsonBodys
     * @return
     */
    @POST("api/v1/vipInvated/add")
    Observable<BaseJson<User>> add(@Body RequestBody jsonBodys);

    /**
     * 邀请信息（邀请列表
     * @param jsonBodys
     * @return
     */
    @POST("api/v1/vipInvated/list")
    Observable<BaseJson<List<VipInvitationUser>>>  list(@Body RequestBody jsonBodys);

    /**
     * 获取会员权益信息
     * @param vipId
     * @param userId
     * @return
     */
    @GET("v1/vip/getOneVipEquity")
    Observable<BaseJson<VipEquityBean>>  getOneVipEquity(@Query("vipId") String vipId, @Query("userId") String userId);

    /**
     * 开通自动续费
     * @param vipTypeId
     * @param userId
     * @param bangCardId
     * @return
     */
    @GET("v1/vipType/openAutomaticRenewal")
    Observable<BaseJson<String>> openAutomaticRenewal(@Query("vipTypeId") String vipTypeId, @Query("userId") String userId, @Query("bandCardId") String bangCardId);

    /**
     * 取消自动续费
     * @param vipTypeId
     * @param userId
     * @return
     */
    @GET("v1/vipType/cancelAutomaticRenewal")
    Observable<BaseJson<String>> cancelAutomaticRenewal(@Query("vipTypeId") String vipTypeId, @Query("userId") String userId);

    /**
     * vip支付接口
     * @param jsonBodys
     * @return
     */
    @POST("v1/vipOrder/vipOrderAdd")
    Observable<BaseJson<SignBean>>  vipOrderAdd(@Body RequestBody jsonBodys);

    /**
     * 根据ID查询会员价格
     * @param vipTypeId
     * @param userId
     * @return
     */
    @GET("v1/vipType/getVipTypeBenefit")
    Observable<BaseJson<VipMoney>>  getVipTypeBenefit(@Query("vipTypeId") String vipTypeId, @Query("userId") String userId);

    /**
     * 升级会员
     * @param jsonBodys
     * @return
     */
    @POST("v1/vipType/upgradeVip")
    Observable<BaseJson<String>>  upgradeVip(@Body RequestBody jsonBodys);

    /**
     * 查询自己身份的信息，是否VIP会员
     * @param userId
     * @return
     */
    @GET("v1/vipType/identityEnjoyStatus")
    Observable<BaseJson<VipType>>  identityEnjoyStatus(@Query("userId") String userId);

    /**
     * 查询某一种，或者全部VIP类型
     * @param vipTypeId
     * @param type
     * @return
     */
    @GET("v1/vip/getVips")
    Observable<BaseJson<List<VipTypeBean>>>  getVips(@Query("vipTypeId") String vipTypeId, @Query("type") String type);

    /**
     * 根据vipId查询组合Ids
     * @param vipId
     * @return
     */
    @GET("v1/vipOrder/getVipCombination")
    Observable<BaseJson<List<VipCombinationBean>>>  getVipCombination(@Query("id") String vipId);

    /**
     * 根据组合Id查询库存
     * @param combinationId
     * @return
     */
    @GET("v1/vipOrder/getStock")
    Observable<BaseJson<VIPStockBean>>  getStock(@Query("combinationId") String combinationId);

    /**
     * 根据userId用户资料
     * @param userId
     * @return
     */
    @GET("v1/vipOrder/getUserDatum")
    Observable<BaseJson<DatumBean>>  getUserDatum(@Query("userId") String userId);

    /**
     * 我的会员
     * @param userId
     * @return
     */
    @GET("api/v1/userXVip/getMyVip")
    Observable<BaseJson<MyVips>>  getMyVip(@Query("userId") String userId);

    /**
     * 会员购买信息
     * @param userId
     * @param pageNumber
     * @return
     */
    @GET("v1/vipOrder/getByVipOrder")
    Observable<BaseJson<List<VipOrderBean>>>  getByVipOrder(@Query("userId") String userId, @Query("pageNumber") String pageNumber);
}
