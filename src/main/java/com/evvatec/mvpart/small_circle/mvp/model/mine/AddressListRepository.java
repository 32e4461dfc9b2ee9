/*
 * Model for the address list screen, backed by the UserService proxy from the stored repository
 * manager. It loads the list for an id, deletes an entry and changes the default, each as a
 * pass-through Observable. Delete exists both as a plain id call and as a request-body call.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AddressListRepository implements IModel {
    private IRepositoryManager mManager;

    public AddressListRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<AddressBean>>> loadByShippingAddress(String id) {
        return mManager.createRetrofitService(UserService.class).loadByShippingAddress(id);
    }

    /**
     * Id form of delete. The body form below reaches a separately declared service method, so the
     * two can differ in what they send.
     */
    public Observable<BaseJson<Object>> deleteAddress(String id) {
        return mManager.createRetrofitService(UserService.class).deleteAddress(id);
    }

    public Observable<BaseJson<Object>> deleteAddress(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).deleteAddress(body);
    }

    public Observable<BaseJson<Object>> updateDefault(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).updateDefault(body);
    }
}
