/*
 * Holds shared network constants. BASE_URL aliases APP_DOMAIN, so changing the domain changes
 * both.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "http://api.service.example/";

    String BASE_URL = APP_DOMAIN;
    //网络请求头
    String HEADER_API_VERSION = "\"Content-Type: application/json\",\"Accept: application/json\"";
    //网络请求头
    String HEADER_API_VERSION2 = "\"Content-Type: application/json;charset=UTF-8;\",\"Accept: application/json\"";
    //错误码   200   成功
    String RequestSuccess = "200";
    String RequestSuccess1 = "0";
    /**
     * The only int here; the response codes are kept as strings.
     */
    int PAGE_SIZE = 20;
    //401   token超时
    String VerAccessToken = "401";
}
