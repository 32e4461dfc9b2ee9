/*
 * Requests a verification code and then submits the phone number change, both through UserService
 * with bodies built by the caller.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 修改电话号码
 */
public class ModifyPhoneNumberRepository implements IModel {
    private IRepositoryManager mManager;


    public ModifyPhoneNumberRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //发送验证码
    public Observable<BaseJson<Object>> captcha(RequestBody body) {
        // This class does not enforce that captcha runs before updatePhone, so the caller keeps
        // that order.
        return mManager.createRetrofitService(UserService.class).captcha(body);
    }

    //修改电话号码
    public Observable<BaseJson<Object>> updatePhone(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).updatePhone(body);
    }


}
