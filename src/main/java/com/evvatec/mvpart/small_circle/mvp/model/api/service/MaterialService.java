/*
 * Declares the Retrofit endpoints for shared material: the category list, paged and single
 * material queries, a forward counter, and the follow, unfollow and follow-status calls. Each
 * returns an Observable of a BaseJson envelope, which is sent when subscribed.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * loadByMaterial wraps its results in PageData, where other list calls return a bare List. Any of
 * its filters passed as null is left out of the query, so content, categoryId or recommend can be
 * omitted. addFollow, deleteFollow and isFollow are all POSTs with a caller-built RequestBody.
 * isFollow returns an untyped Object rather than a bean, so its data is not parsed into a model
 * class.
 */
public interface MaterialService {
    /**
     * 获取内容分类
     *
     * @return
     */
    @GET("v1/material/getMaterialCategory")
    Observable<BaseJson<List<MaterialCategoryBean>>> getMaterialCategory();

    /**
     * 分页查询所有素材
     *
     * @return
     */
    @GET("v1/material/loadByMaterial")
    Observable<BaseJson<PageData<MaterialBean>>> loadByMaterial(@Query("pageNumber") String pageNumber,
                                                                @Query("content") String content,
                                                                @Query("categoryId") String categoryId,
                                                                @Query("userId") String userId,
                                                                @Query("recommend") String recommend
    );

    /**
     * 查询单个素材信息
     *
     * @return
     */
    @GET("v1/material/loadByOneMaterial")
    Observable<BaseJson<MaterialBean>> loadByOneMaterial(@Query("id") String id,
                                                         @Query("userId") String userId
    );

    /**
     * 加转发量
     *
     * @return
     */
    @GET("v1/ifLike/addTransmit")
    Observable<BaseJson<Object>> addTransmit(@Query("materialId") String materialId);

    /**
     * 关注
     *
     * @return
     */
    @POST("v1/relation/addFollow")
    Observable<BaseJson<Object>> addFollow(@Body RequestBody body);

    /**
     * 取消关注
     *
     * @return
     */
    @POST("v1/relation/deleteFollow")
    Observable<BaseJson<Object>> deleteFollow(@Body RequestBody body);

    /**
     * 是否关注
     *
     * @return
     */
    @POST("v1/relation/isFollow")
    Observable<BaseJson<Object>> isFollow(@Body RequestBody body);
}
