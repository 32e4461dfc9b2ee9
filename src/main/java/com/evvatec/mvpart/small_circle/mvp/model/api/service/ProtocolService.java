/*
 * Fetches fixed texts and settings from the server: an agreement chosen by explainId, the
 * auto-renewal agreement, the auto-renewal bank types and the customer service phone. Each is a
 * GET that returns a BaseJson envelope through an RxJava Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ServiceMessageBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Only getExplain takes an argument. The agreement and bank calls share the AnnouncementBean
 * result type, while the phone number comes back as a ServiceMessageBean.
 */
public interface ProtocolService {
    /**
     * 获取代言商家协议
     */
    @GET("v1/rightsInterests/getExplain")
    Observable<BaseJson<AnnouncementBean>> getExplain(@Query("explainId") String explainId);
    /**
     * 获取自动续费协议
     */
    @GET("v1/rightsInterests/getAutoPayAgreement")
    Observable<BaseJson<AnnouncementBean>> getAutoPayAgreement();

    /**
     * 获取自动续费银行类型
     */
    @GET("v1/rightsInterests/getRenewBank")
    Observable<BaseJson<AnnouncementBean>> getRenewBank();

    /**
     * 获取客服电话
     */
    @GET("v1/platformSet/getServicePhone")
    Observable<BaseJson<ServiceMessageBean>> getServicePhone();
}
