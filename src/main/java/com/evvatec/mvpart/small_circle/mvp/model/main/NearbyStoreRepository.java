/*
 * Supplies the nearby-store screen: a paged list of alliance businesses around a position, banners
 * by advertising type and city, one product's details and the message count. Coordinates and page
 * number travel as strings, so callers convert numbers before calling. Each method picks its
 * Retrofit service from the shared manager and hands back the Observable without transforming it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.main;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.BusinessService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class NearbyStoreRepository implements IModel {

    private IRepositoryManager mManager;

    public NearbyStoreRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * All six values go to BusinessService in this order; longitude comes before latitude, so a
     * point at latitude 31.2, longitude 121.5 is passed as "121.5" then "31.2".
     */
    public Observable<BaseJson<List<AllianceBusinessBean>>> allianceBusiness(String name,
                                                                             String longitude,
                                                                             String latitude,
                                                                             String type,
                                                                             String pageNumber,
                                                                             String userId) {
        return mManager.createRetrofitService(BusinessService.class)
                .allianceBusiness(name, longitude, latitude, type, pageNumber, userId);
    }

    /**
     * Returns a list of banners, unlike UserAgreementRepository.loadByOneAd, which returns one by
     * id.
     */
    public Observable<BaseJson<List<BannerBean>>> loadByBanner(String advertisingType,
                                                               String city) {
        return mManager.createRetrofitService(AdvertisingService.class)
                .loadByBanner(advertisingType, city);
    }

    /**
     * Identical to HomeRepository.loadByOneProduct, forwarding id, type and user id unchanged.
     */
    public Observable<BaseJson<ProductData>> loadByOneProduct(String id,
                                                              String type,
                                                              String userId) {
        return mManager.createRetrofitService(ProductService.class)
                .loadByOneProduct(id, type, userId);
    }

    public Observable<BaseJson<MessageNumBean>> messageNum(String userId) {
        return mManager.createRetrofitService(MessageService.class)
                .messageNum(userId);
    }

    /**
     * Only the manager reference lives here, so destroy has nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
