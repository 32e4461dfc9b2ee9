/*
 * Looks up a user by phone number through MyCoinService and returns the Observable as received;
 * the manager set in the constructor is the only state.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MyCoinService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 赠送币给用户
 */
public class GiveCoinPhoneRepository implements IModel {
    private IRepositoryManager mManager;


    public GiveCoinPhoneRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //根据手机号查用户信息
    public Observable<BaseJson<UserBean>> getUserByPhone(String phoneNumber) {
        // The phone number is sent as given; no format check is made here.
        return mManager.createRetrofitService(MyCoinService.class).getUserByPhone(phoneNumber);
    }


}
