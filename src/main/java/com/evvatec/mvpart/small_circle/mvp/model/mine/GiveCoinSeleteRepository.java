/*
 * Loads the settings for giving coins and submits a gift, both through MyCoinService obtained from
 * mManager.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.MyCoinService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GiveCoinBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 赠送币给用户
 */
public class GiveCoinSeleteRepository implements IModel {
    private IRepositoryManager mManager;


    public GiveCoinSeleteRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //查赠送币各个参数
    public Observable<BaseJson<GiveCoinBean>> coinGiveSet() {
        // The user id is read from LoginUserInfoUtil when the call is made, not passed in. getId()
        // is called on the result without a null check, so login info has to be present first.
        return mManager.createRetrofitService(MyCoinService.class).coinGiveSet(LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    //赠送币
    public Observable<BaseJson<GiveCoinBean>> give(RequestBody body) {
        // The body is sent unchanged, and the reply uses the same GiveCoinBean type that
        // coinGiveSet returns.
        return mManager.createRetrofitService(MyCoinService.class).give(body);

    }


}
