/*
 * Declares the catalog reads: the category list, home page content, a product's detail,
 * properties, SKU and reviews, product lists by id set or by filters, and marketing material
 * categories and items. All are GET requests whose arguments become query parameters, and Retrofit
 * leaves null values out of the URL. Results arrive as BaseJson envelopes through RxJava
 * Observables. The list endpoints return bare Lists, except loadByMaterial, which returns a
 * PageData wrapper.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.HomePageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductEvaluateBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SkuBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * loadByOneProduct, loadByProductProperty and loadBySku all send the product under the query key
 * id, whereas getAllEvaluate sends it under productId. loadBySku sends the chosen SKU value under
 * the key value, not skuValue.
 */
public interface ProductService {

    /**
     * Takes no arguments and returns every category in one List, with no paging.
     */
    @GET("v1/productCategory/getAll")
    Observable<BaseJson<List<CategoryBean>>> getAllCategory();

    /**
     * 加载首页内容
     */
    @GET("v1/product/loadByHome")
    Observable<BaseJson<HomePageBean>> loadByHome(@Query("advertisingType") String type,
                                                  @Query("recommend") String recommend);

    //获取商品详情
    @GET("v1/product/loadByOneProduct")
    Observable<BaseJson<ProductData>> loadByOneProduct(@Query("id") String id,
                                                       @Query("type") String type,
                                                       @Query("userId") String userId);

    //获取商品属性
    @GET("v1/productProperty/loadByProductProperty")
    Observable<BaseJson<List<PropertyBean>>> loadByProductProperty(@Query("id") String id);

    //获取商品sku
    @GET("v1/product/loadBySku")
    Observable<BaseJson<SkuBean>> loadBySku(@Query("id") String id,
                                            @Query("userId") String userId,
                                            @Query("value") String skuValue);

    //获取商品评价
    @GET("v1/evaluate/getAllEvaluate")
    Observable<BaseJson<ProductEvaluateBean>> getAllEvaluate(@Query("productId") String productId,
                                                             @Query("pageNumber") String pageNumber,
                                                             @Query("type") String type);

    /**
     * productIds is a single String sent as one query value, so several ids have to be joined into
     * that one String before the call.
     */
    @GET("v1/product/loadByProducts")
    Observable<BaseJson<List<ProductBean>>> loadByProducts(@Query("productIds") String productIds);

    /**
     * Seven filters arrive as Strings, and any passed as null is omitted. For example, passing
     * categoryId plus pageNumber "1", with name, recommend, rank, welfareGoods and couponId null,
     * sends only those two parameters and asks for page one of that category.
     */
    @GET("v1/product/loadByProduct")
    Observable<BaseJson<List<ProductBean>>> loadByProduct(@Query("categoryId") String categoryId,
                                                       @Query("name") String name,
                                                       @Query("recommend") String recommend,
                                                       @Query("rank") String rank,
                                                       @Query("pageNumber") String pageNumber,
                                                          @Query("welfareGoods") String welfareGoods,
                                                          @Query("couponId") String couponId);


    /**
     * 获取所有的素材分类
     */
    @GET("v1/material/getMaterialCategory")
    Observable<BaseJson<List<MaterialCategoryBean>>> getMaterialCategory(@Query("")String type);

    /**
     * 根据素材分类获取所有素材
     * content  素材标题
     * categoryId 素材分类id
     */
    @GET("v1/material/loadByMaterial")
    Observable<BaseJson<PageData<MaterialBean>>> loadByMaterial(@Query("pageNumber") String pageNumber,
                                                                @Query("content") String content,
                                                                @Query("categoryId") String categoryId);

}
