/*
 * Model for changing the password through the UserService proxy from the stored repository
 * manager. captcha requests a verification code and updatePassword submits the change, and both
 * take caller-built request bodies.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ChangePasswordRepository implements IModel {
    private IRepositoryManager mManager;

    public ChangePasswordRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<Object>> captcha(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).captcha(body);
    }

    /**
     * Takes the whole request as one body, so whoever builds it fixes the field names and values.
     */
    public Observable<BaseJson<Object>> updatePassword(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).updatePassword(body);
    }
}
