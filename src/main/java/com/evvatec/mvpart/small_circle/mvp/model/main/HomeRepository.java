/*
 * Feeds the home page: a filtered, paged product list, popup ads by alert type, all categories,
 * the combined home-page data, one product's details and the message count. Every argument is a
 * string, so numeric values such as the page number are formatted by the caller. Each call builds
 * its service from the shared manager and returns the Observable directly, so several requests can
 * be subscribed side by side.
 */
package com.evvatec.mvpart.small_circle.mvp.model.main;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.HomePageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PopupAdBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HomeRepository implements IModel {

    private IRepositoryManager mManager;

    public HomeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * The six values are forwarded in order, so a caller wanting page 2 passes "2" as pageNumber;
     * a seventh argument is always an empty string, which callers cannot set from here.
     */
    public Observable<BaseJson<List<ProductBean>>> loadByProduct(String categoryId,
                                                                 String name,
                                                                 String recommend,
                                                                 String rank,
                                                                 String pageNumber,
                                                                 String welfareGoods) {
        return mManager.createRetrofitService(ProductService.class)
                .loadByProduct(categoryId,  name, recommend, rank, pageNumber, welfareGoods, "");
    }

    public Observable<BaseJson<List<PopupAdBean>>> loadByPopupAd(String alertType) {
        return mManager.createRetrofitService(AdvertisingService.class)
                .loadByPopupAd(alertType);
    }

    public Observable<BaseJson<List<CategoryBean>>> getAllCategory() {
        return mManager.createRetrofitService(ProductService.class)
                .getAllCategory();
    }

    /**
     * Both values are forwarded to ProductService in this order and the combined result arrives as
     * one HomePageBean.
     */
    public Observable<BaseJson<HomePageBean>> loadByHome(String advertisingType, String recommend) {
        return mManager.createRetrofitService(ProductService.class)
                .loadByHome(advertisingType, recommend);
    }

    /**
     * Same request as NearbyStoreRepository.loadByOneProduct; the strings go in the order id,
     * type, user id.
     */
    public Observable<BaseJson<ProductData>> loadByOneProduct(String id, String type, String userId) {
        return mManager.createRetrofitService(ProductService.class)
                .loadByOneProduct(id, type, userId);
    }

    /**
     * MineRepository and NearbyStoreRepository repeat this call, so each screen reads the count
     * through its own repository.
     */
    public Observable<BaseJson<MessageNumBean>> messageNum(String userId) {
        return mManager.createRetrofitService(MessageService.class)
                .messageNum(userId);
    }

    @Override
    public void onDestroy() {

    }
}
