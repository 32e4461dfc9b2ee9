/*
 * Declares the single Retrofit GET call that loads the app's shared platform settings, returned as
 * BaseJson<AppConfig> through an RxJava Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AppConfig;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface AppConfigService {


    /**
     * 公共设置
     * 地址：/v1/platformSet/getSmallAppSet
     * 类型：get
     * 描述：公共设置
     */
    @GET("v1/platformSet/getSmallAppSet")
    Observable<BaseJson<AppConfig>> getSmallAppSet();



}
