/*
 * Provides two calls: binding an account through the login service with a request body the caller
 * builds, and the same order search the order screens use. Both return the service's Observable
 * unchanged, and nothing is kept between calls.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SettingCenterRepository implements IModel {
    private IRepositoryManager mManager;

    public SettingCenterRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The body goes to the login service as given, and the response is read as OtherLoginBean.
     * This class sets none of the body's fields.
     */
    public Observable<BaseJson<OtherLoginBean>> bind(RequestBody body) {
        return mManager.createRetrofitService(LoginService.class).bind(body);
    }

    /**
     * Identical to ServiceOrderRepository.orderSearch, including the fixed "1" first argument.
     */
    public Observable<BaseJson<List<OrderBean>>> orderSearch(String userId, String pageNumber, String allianceBusinessName, String productName, String orderNumber) {
        return mManager.createRetrofitService(OrderService.class).orderSearch("1",userId, pageNumber,allianceBusinessName,productName,orderNumber);
    }

    @Override
    public void onDestroy() {

    }
}
