package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectCouponsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GuideAdBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PopupAdBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.RegisterGiftBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VIPBenefitsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipDataBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *  广告、公告、协议、优惠券及vip相关接口
 */
public interface AdvertisingService {


    /**系统设置---用户协议
     */
    @GET("v1/rightsInterests/getUserAgreement")
    Observable<BaseJson<AnnouncementBean>> getUserAgreement(@Query("") String string);

    /**系统设置---享受到的vip权益协议
     */
    @GET("v1/rightsInterests/getEnjoyVipAgreement")
    Observable<BaseJson<AnnouncementBean>> getEnjoyVipAgreement();
    /**系统设置---代理权益协议
     */
    @GET("v1/rightsInterests/getAgentAgreement")
    Observable<BaseJson<AnnouncementBean>> getAgentAgreement(@Query("") String string);
    /**系统设置---加盟商权益协议
     */
    @GET("v1/rightsInterests/getAllianceBusinessAgreement")
    Observable<BaseJson<AnnouncementBean>> getAllianceBusinessAgreement(@Query("") String string);

    /**
     * 引导页广告接口
     * 地址：/v1/guideAd/getGuideAd
     * 类型：get
     * 描述：查询引导页广告
     */
    @GET("v1/guideAd/getGuideAd")
    Observable<BaseJson<GuideAdBean>> getGuideAd();

    /**
     * 轮播图广告接口
     * 地址：/v1/ad/loadByBanner
     * 类型：get
     * 描述：查询轮播图广告
     */
    @GET("v1/ad/loadByBanner")
    Observable<BaseJson<List<BannerBean>>> loadByBanner(@Query("advertisingType") String advertisingType, @Query("city") String city);

    /**
     * 弹窗广告接口
     * 地址：/v1/ad/loadByPopupAd
     * 类型：get
     * 描述：查询弹窗广告
     */
    @GET("v1/ad/loadByPopupAd")
    Observable<BaseJson<List<PopupAdBean>>> loadByPopupAd(@Query("alertType") String alertType);

    /**公告分页
     */
    @GET("v1/announcement/loadByAnnouncement")
    Observable<BaseJson<PageData<AnnouncementBean>>> loadByAnnouncement(@Query("pageNumber") String pageNumber);

    /**轮播图单个广告
     *
     * */
    @GET("v1/ad/loadByOneAd")
    Observable<BaseJson<BannerBean>> loadByOneAd(@Query("id") String id);
    /**
     * 收藏的优惠券列表接口
     * 地址：/v1/coupon/loadByAll
     * 类型：get
     * 描述：查询收藏的优惠券列表
     */
    @GET("v1/coupon/loadByAll")
    Observable<BaseJson<List<CollectCouponsBean>>> loadByAll(@Query("userId") String userId, @Query("adId") String adId);

    /**
     * vip特权接口
     * 地址：/v1/vip/loadByVip
     * 类型：get
     * 描述：查询vip特权
     */
    @GET("v1/vip/loadByVip")
    Observable<BaseJson<List<VIPBenefitsBean>>> loadByVip();


    /**
     * 根据返回的VipType的ID查询vip身份权限(分页)接口
     * 地址：/v1/vipType/loadByVipType
     * 类型：get
     * 描述：根据返回的VipType的ID查询vip身份权限(分页)
     */
    @GET("v1/vipType/loadByVipType")
    Observable<BaseJson<List<LoadByVipTypeBean>>> loadByVipType(@Query("userId")String id);

    /**
     * 注册赠送接口
     * 地址：/v1/registerGift/loadByRegisterGift
     * 类型：get
     * 描述：注册赠送列表
     */
    @GET("v1/registerGift/loadByRegisterGift")
    Observable<BaseJson<List<RegisterGiftBean>>> loadByRegisterGift();


/***
 * 领取优惠券
 */
    @GET("v1/coupon/addCouponAll")
    Observable<BaseJson<Object>> addCouponAll(@Query("userId") String userId, @Query("couponIds") String couponIds);


    /**
     * 單個公告
     */
    @GET("v1/announcement/getOneAnnouncement")
    Observable<BaseJson<AnnouncementBean>> getOneAnnouncement(@Query("id") String string);

    /**
     * 公告查看過后變為已閱讀
     */
    @GET("v1/announcement/updateAnnouncement")
    Observable<BaseJson<Object>> updateAnnouncement(@Query("announcementId") String announcementId);

    /**
     * 根據vip身份獲取動態配置的vip圖標
     */
    @POST("v1/vipType/getAllVipType")
    Observable<BaseJson<List<VipDataBean>>> getAllVipType();

}
