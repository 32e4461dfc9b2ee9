/*
 * Retrofit declarations for the material library and its comments, plus a single-coupon lookup and
 * a user home page. The material and comment list calls return BaseJson<PageData<...>>, and each
 * call fetches the page number passed in as a String. Comment listing also takes an explicit
 * pageSize. Creating a material or a comment POSTs a RequestBody built by the caller and gets back
 * BaseJson<Object>.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CommentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CommentBean2;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindUserBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LoadByOneBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FindService {

    /**发起库
     * 地址：发起库基本列表
     * 描述：查询素材库
     */
    @GET("v1/material/loadByMaterial")
    Observable<BaseJson<PageData<FindImageListBean>>> loadByMaterial(@Query("pageNumber") String pageNumber,
                                                                     @Query("content") String content,
                                                                     @Query("categoryId") String categoryId,
                                                                     @Query("userId") String userId,
                                                                     @Query("type") String type,@Query("recommend") String recommend);

    /**发起库
     * 描述：删除素材
     */
    @GET("v1/material/deleteItem")
    Observable<BaseJson<Object>> deleteItem(@Query("id") String id,@Query("userId") String userId);



    /**发起评论列表
     * 地址：发起库评论列表
     */

    @GET("v1/materialComment/loadByMaterialComment")
    Observable<BaseJson<PageData<CommentBean>>> loadByMaterialComment(@Query("pageNumber") String pageNumber,
                                                                      @Query("materialId") String materialId,@Query("pageSize") String pageSize);
    /**
     * Fetches one comment by its id and returns it as CommentBean2, a different type from the
     * CommentBean items in the paged list above.
     */
    @GET("v1/materialComment/loadByOneMaterialComment")
    Observable<BaseJson<CommentBean2>> loadByOneMaterialComment(@Query("id") String id);

    /**发起库评论
     * 描述：添加素材评论
     */
    @POST("v1/materialComment/addItem")
    Observable<BaseJson<Object>> materialCommentAddItem(@Body RequestBody body);


    /**
     * Creates a material post. The body is sent exactly as the caller encoded it, and the reply
     * carries no typed payload.
     */
    @POST("v1/material/addItem")
    Observable<BaseJson<Object>> addItem(@Body RequestBody body);


    /**查询单个优惠券
     */
    @GET("v1/coupon/loadByOne")
    Observable<BaseJson<LoadByOneBean>> loadByOne(@Query("id") String id,@Query("userId") String userId);

    /**获取用户主页
     *
     * */
    @GET("api/v1/user/getUserHomePage")
    Observable<BaseJson<FindUserBean>> getUserHomePage(@Query("currentId") String currentId);

}
