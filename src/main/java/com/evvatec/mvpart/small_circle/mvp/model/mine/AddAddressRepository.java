/*
 * Model for the add/edit address screen, routing each request to the UserService proxy obtained
 * from the stored repository manager. Saving a new address, editing one, marking the default and
 * loading a single address are separate calls. Editing comes in two forms: discrete fields or a
 * prebuilt request body. Each method returns the service's Observable unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AddAddressRepository implements IModel {
    private IRepositoryManager mManager;

    public AddAddressRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Field-by-field form of the edit. The seven strings are forwarded in the same order the
     * service method takes them, so the argument order here must keep matching it.
     */
    public Observable<BaseJson<Object>> updateAddress(String id, String site,
                                                      String userId, String consignee,
                                                      String phone, String city,
                                                      String status) {
        return mManager.createRetrofitService(UserService.class).updateAddress(id, site, userId, consignee, phone, city, status);
    }

    /**
     * Body form of the edit; building the body's content is left entirely to the caller.
     */
    public Observable<BaseJson<Object>> updateAddress(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).updateAddress(body);
    }

    public Observable<BaseJson<Object>> addAddress(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).addAddress(body);
    }

    public Observable<BaseJson<Object>> updateDefault(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).updateDefault(body);
    }

    public Observable<BaseJson<AddressBean>> getByShippingAddress(String id) {
        return mManager.createRetrofitService(UserService.class).getByShippingAddress(id);
    }
}
