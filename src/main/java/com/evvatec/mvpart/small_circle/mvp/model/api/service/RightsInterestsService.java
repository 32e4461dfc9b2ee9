/*
 * Reads distributor equities: getEquity returns the full List, and getOneEquity returns a single
 * EquityBean. Both come wrapped in BaseJson through an RxJava Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RightsInterestsService {

    /**
     * 获取分销商权益
     */
    @GET("v1/rightsInterests/getEquity")
    Observable<BaseJson<List<EquityBean>>> getEquity();

    /**
     * Picks one equity by id and gradeId. Either value may be null, in which case it is left out
     * of the request.
     */
    @GET("v1/rightsInterests/getOneEquity")
    Observable<BaseJson<EquityBean>> getOneEquity(@Query("id") String id,
                                                  @Query("gradeId") String gradeId);

}
