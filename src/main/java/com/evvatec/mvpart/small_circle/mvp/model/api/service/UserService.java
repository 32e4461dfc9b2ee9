/*
 * Declares the HTTP endpoints the app calls for account, shipping address, like and favorite,
 * coupon, invitation earnings, wallet, help center and shopping cart features, for Retrofit to
 * turn into a working client. Each method names one relative URL and returns an RxJava Observable
 * that emits the server's BaseJson envelope around a typed payload. Write calls carry a
 * caller-built RequestBody, form fields or a path segment, while reads send every value, page
 * numbers included, as a query string. Some URLs are reached by two methods that differ only in
 * which optional values they send, and Retrofit leaves out any @Query or @Field whose value is
 * null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InvitaCodeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteMyBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyInviteBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TradingParticularsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserCouponData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WalletBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit's create call builds the implementation from these annotations, so the interface holds
 * no state and imposes no call order of its own. Every parameter is a String, so a call whose
 * arguments are swapped still compiles and sends each value under the wrong name; the name on the
 * wire is the annotation value, not the Java parameter name. Paths carry no leading slash, so they
 * resolve against the base URL's path, and the v1 and api/v1 prefixes both sit under that same
 * base. Return types of BaseJson<Object> leave the payload untyped, so only the envelope's own
 * fields are typed.
 */
public interface UserService {

    /**
     * Sends the caller's RequestBody as it is: the media type and the fields inside it are
     * whatever the caller set when building the body, and nothing here checks them. With
     * Retrofit's RxJava adapter, the request goes out only when the Observable is subscribed to,
     * and a non-2xx reply arrives as an error rather than as a BaseJson.
     */
    @POST("v1/captcha")
    Observable<BaseJson<Object>> captcha(@Body RequestBody jsonBodys);


    /**
     * Unlike updatePhone and updatePassword, which sit under api/v1/user, this path has no api
     * prefix. Keep the prefix exactly as written, because the relative path is appended to the
     * base URL and any change sends the request to a different address. As with captcha, the
     * caller sets the whole content of the body.
     */
    @POST("v1/forgetPassword")
    Observable<BaseJson<Object>> forgetPassword(@Body RequestBody jsonBodys);


    //修改用户信息
    @POST("api/v1/user/updateUser")
    Observable<BaseJson<Object>> updateUser(@Body RequestBody jsonBodys);

    //修改用户手机号
    @POST("api/v1/user/updatePhone")
    Observable<BaseJson<Object>> updatePhone(@Body RequestBody jsonBodys);

    //修改密码
    @POST("api/v1/user/updatePassword")
    Observable<BaseJson<Object>> updatePassword(@Body RequestBody jsonBodys);

    //添加收货地址
    @POST("v1/shippingAddress/add")
    Observable<BaseJson<Object>> addAddress(@Body RequestBody jsonBodys);

    //修改收货地址
    @POST("v1/shippingAddress/update")
    Observable<BaseJson<Object>> updateAddress(@Body RequestBody jsonBodys);

    @FormUrlEncoded
    @POST("v1/shippingAddress/update")
    Observable<BaseJson<Object>> updateAddress(@Field("id") String id, @Field("site") String site, @Field("userId") String userId, @Field("consignee") String consignee, @Field("phone") String phone, @Field("city") String city, @Field("status") String status);

    //删除收货地址
    @POST("v1/shippingAddress/delete")
    Observable<BaseJson<Object>> deleteAddress(@Body RequestBody jsonBodys);

    /**
     * Form overload of deleteAddress: it sends only the id as a form field to the same URL that
     * the RequestBody version posts to. The two overloads differ only in argument type, so a call
     * with a String picks this one and a call with a RequestBody picks the one above.
     */
    @FormUrlEncoded
    @POST("v1/shippingAddress/delete")
    Observable<BaseJson<Object>> deleteAddress(@Field("id") String id);

    //修改默认地址
    @POST("v1/shippingAddress/updateDefault")
    Observable<BaseJson<Object>>  updateDefault(@Body RequestBody jsonBodys);

    //推送-添加商品喜欢
    @POST("v1/ifLike/addLike")
    Observable<BaseJson<Object>> addLike(@Body RequestBody jsonBodys);

    //推送-取消用户喜欢
    @POST("v1/ifLike/removeLike")
    Observable<BaseJson<Object>> removeLike(@Body RequestBody jsonBodys);

    //我的收藏-添加用户收藏商品
    @POST("v1/myCollect/addMyCollect")
    Observable<BaseJson<Object>> addMyCollect(@Body RequestBody jsonBodys);

    //我的收藏-取消用户收藏商品
    @POST("v1/myCollect/deleteMyCollect/{ids}")
    Observable<BaseJson<Object>> deleteMyCollect(@Path("ids") String ids);

    //我的收藏-删除收藏
    @POST("v1/myCollect/deleteCollect")
    Observable<BaseJson<Object>> deleteCollect(@Body RequestBody jsonBodys);

    //我的-领取用户优惠券表
    @POST("v1/coupon/receiveCoupon")
    Observable<BaseJson<Object>> receiveCoupon(@Body RequestBody jsonBodys);

    /**
     * Posts feedback as a caller-built body, like the other writes above. The reads that follow
     * put every argument in the query string. loadByUserCoupon nests its page inside
     * UserCouponData, while loadByEnd returns the PageData directly, so the two coupon lists are
     * unpacked differently. The paired getEarningsDetails overloads differ only by recommendType.
     * getCollectProduct and getCollectStore both query v1/myCollect/getCollectProduct, and the
     * store form adds latitude and longitude.
     */
    @POST("v1/feedback/userFeedback")
    Observable<BaseJson<Object>> userFeedback(@Body RequestBody jsonBody);

    //我的-获取用户优惠券(分页)
    @GET("v1/coupon/loadByUserCoupon")
    Observable<BaseJson<UserCouponData<PageData<CouponBean>>>> userCoupon(@Query("userId") String userId, @Query("status") String status, @Query("productIds") String productIds);

    //我的-获取已结束的优惠券
    @GET("v1/coupon/loadByEnd")
    Observable<BaseJson<PageData<CouponBean>>> loadByEnd(@Query("userId") String userId);

    /**
     * 获取邀请码信息
     *
     * @param invitaCode
     * @param identityType
     * @return
     */
    @GET("v1/userAward/getMyInvite")
    Observable<BaseJson<MyInviteBean>> getMyInvite(@Query("invitaCode") String invitaCode, @Query("identityType") String identityType);

    /**
     * 获取邀请记录
     *
     * @param referrerInvitaCode
     * @return
     */
    @GET("v1/userAward/getInviteMy")
    Observable<BaseJson<InviteMyBean>> getInviteMy(@Query("referrerInvitaCode") String referrerInvitaCode);

    /**
     * 获取收益明细
     *
     * @param pageNumber
     * @return
     */
    @GET("v1/userAward/getEarningsDetails")
    Observable<BaseJson<EarningsDetailsBean>> getEarningsDetails(@Query("pageNumber") String pageNumber, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("userId") String userId, @Query("type") String type);

    /**
     * 获取收益明细
     *
     * @param pageNumber
     * @return
     */
    @GET("v1/userAward/getEarningsDetails")
    Observable<BaseJson<EarningsDetailsBean>> getEarningsDetails(@Query("pageNumber") String pageNumber, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("userId") String userId, @Query("type") String type, @Query("recommendType") String recommendType);

    /**
     * 获取用户收益明细
     *
     * @param userId
     * @return
     */
    @GET("v1/userAward/getInviteEarnings")
    Observable<BaseJson<InviteEarningsBean>> getInviteEarnings(@Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    //****************************  钱包  ********************************************/
    /**
     * 获取钱包金币交易明细
     * @param pageNumber 页码
     * @param userId 用户Id
     * @return
     */
    @GET("api/v1/wallet/getWallet")
    Observable<BaseJson<WalletBean>> getWallet(@Query("pageNumber") String pageNumber, @Query("userId") String userId);

    /**
     * 获取钱包金币交易明细
     * @param pageNumber 页码
     * @param userId 用户Id
     * @return
     */
    @GET("api/v1/wallet/getWallet")
    Observable<BaseJson<WalletBean>> getWalletScreening(@Query("pageNumber") String pageNumber, @Query("userId") String userId,
                                                        @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                        @Query("orderNumber") String orderNumber, @Query("type") String type);

    /**
     * 充值金币交易明细详情
     * @param userConsumptionId 用户消费记录id
     * @return
     */
    @GET("api/v1/wallet/topUpTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> topUpTradingParticulars(@Query("userConsumptionId") String userConsumptionId);

    /**
     * 商品消费交易明细详情
     * @param userConsumptionId 用户消费记录id
     * @return
     */
    @GET("api/v1/wallet/productTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> productTradingParticulars(@Query("userConsumptionId") String userConsumptionId);

    /**
     * VIP消费交易明细详情
     * @param userConsumptionId 用户消费记录id
     * @return
     */
    @GET("api/v1/wallet/vipTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> vipTradingParticulars(@Query("userConsumptionId") String userConsumptionId);

    /**
     * 提现消费交易明细详情
     * @param userConsumptionId 用户消费记录id
     * @return
     */
    @GET("api/v1/wallet/withdrawalTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> withdrawalTradingParticulars(@Query("userConsumptionId") String userConsumptionId);

    /**
     * 赠送消费交易明细详情
     * @param userConsumptionId 用户消费记录id
     * @return
     */
    @GET("api/v1/wallet/awardTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> awardTradingParticulars(@Query("userConsumptionId") String userConsumptionId);

    /**
     * 投诉消费交易明细详情
     * @param userConsumptionId 用户消费记录id
     * @return
     */
    @GET("api/v1/wallet/complaintTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> complaintTradingParticulars(@Query("userConsumptionId") String userConsumptionId);

    /**
     * 获取用户信息
     * @param userId
     * @return
     */
    @GET("api/v1/user/getByUser")
    Observable<BaseJson<UserBean>> getByUser(@Query("userId") String  userId);

    /**
     * 邀请码更新
     * @param invitaCode
     * @return
     */
    @POST("api/v1/user/updaetInvitaCode")
    Observable<BaseJson<Object>> updaetInvitaCode(@Body RequestBody invitaCode);

    /**
     * 获取浏览记录，商品收藏记录
     * @param userId
     * @param type
     * @return
     */
    @GET("v1/myCollect/getCollectProduct")
    Observable<BaseJson<List<CollectBean>>> getCollectProduct(@Query("userId") String userId, @Query("type") String type);

    /**
     * 获取浏览记录，店铺收藏记录
     * @param userId
     * @param type
     * @return
     */
    @GET("v1/myCollect/getCollectProduct")
    Observable<BaseJson<List<CollectBean>>> getCollectStore(@Query("userId") String userId, @Query("type") String type, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * 获取邀请码
     * @param id
     * @return
     */
    @GET("api/v1/user/loadByInvitaCode")
    Observable<BaseJson<InvitaCodeBean>> loadByInvitaCode(@Query("id") String id);

    /**
     * 获取获取收货地址管理列表（list）
     * @param id
     * @return
     */
    @GET("api/v1/user/loadByShippingAddress")
    Observable<BaseJson<List<AddressBean>>> loadByShippingAddress(@Query("id") String id);

    /**
     * 消息推送message删除被点击的一条数据
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/message/delete")
    Observable<BaseJson<Object>> delete(@Field("id") String id);

    /**
     * 获取帮助中心（列表）
     * @return
     */
    @GET("v1/faq/getFaq")
    Observable<BaseJson<List<FaqBean>>> getFaq();

    /**
     * 获取帮助中心（点击预览）
     * @param id
     * @return
     */
    @GET("v1/faq/getOneFaq")
    Observable<BaseJson<FaqBean>> getOneFaq(@Query("id") String id);


    /**
     * 购物车添加
     * @param userId
     * @param skuId
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/shoppingTrolley/add")
    Observable<BaseJson<Object>> shoppingCartAdd(@Field("userId") String userId, @Field("skuId") String skuId);

    /**
     * 购物车删除
     * @param ids
     * @return
     */

    @POST("api/v1/shoppingTrolley/delete/{ids}")
    Observable<BaseJson<Object>> shoppingCartDelete(@Path("ids") String ids);

    /**
     * 购物车更改数量
     * @param userId
     * @param shoppingTrolleyId
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/shoppingTrolley/changeNumber")
    Observable<BaseJson<Object>> changeNumber(@Field("userId") String userId, @Field("shoppingTrolleyId") String shoppingTrolleyId , @Field("number") String number);

    /**
     * 获取默认收货地址
     * @param userId
     * @return
     */
    @GET("v1/shippingAddress/getByDefault")
    Observable<BaseJson<AddressBean>> getByDefault(@Query("userId") String userId);

    /**
     * 根据id查询地址
     * @param id
     * @return
     */
    @GET("v1/shippingAddress/getByShippingAddress")
    Observable<BaseJson<AddressBean>> getByShippingAddress(@Query("id") String id);
}
