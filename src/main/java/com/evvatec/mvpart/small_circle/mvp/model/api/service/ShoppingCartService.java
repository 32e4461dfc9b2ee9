/*
 * Covers the shopping cart: listing a user's entries for a given type, changing an entry's
 * quantity, deleting entries and adding a product SKU. The list call is a GET and the other three
 * are POSTs. The POSTs return BaseJson of Object, so no typed payload is read from them.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;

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
 * The three writes encode their input in different ways. changeNumber posts a caller-built
 * RequestBody, delete puts ids into the URL path, and add sends four form fields. delete needs a
 * non-null ids, because Retrofit rejects a null path value.
 */
public interface ShoppingCartService {
    /*
        shoppingCart
        请求参数
        type 类型 shoppingCart(购物车) waitSdelivered（商家配送）
        userId 用户id
     */

    @GET("api/v1/shoppingTrolley/loadByShoppingTrolley")
    Observable<BaseJson<List<ShoppingCartBean>>> shoppingCart(@Query("userId") String userId,
                                                              @Query("type") String type);


    /*
     * changeNumber
     * 请求参数
     * userId 用户id
     * shoppingCartId 购物车id
     * number 商品数量
     */
    @POST("api/v1/shoppingTrolley/changeNumber")
    Observable<BaseJson<Object>> changeNumber(@Body RequestBody body);

    /*
* delete
* 请求参数
* ids  购物车id
*/
    @POST("api/v1/shoppingTrolley/delete/{ids}")
    Observable<BaseJson<Object>> delete(@Path("ids") String ids);


    /**
     *  添加进购物车
     */
    @FormUrlEncoded
    @POST("api/v1/shoppingTrolley/add")
    Observable<BaseJson<Object>> add(@Field("userId") String userId,
                                     @Field("skuId") String skuId,
                                     @Field("number") String number,
                                     @Field("productId") String productId);

}
