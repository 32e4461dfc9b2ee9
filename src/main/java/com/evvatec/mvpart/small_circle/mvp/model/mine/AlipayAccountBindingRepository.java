/*
 * Model for binding an Alipay account, split across two services. captcha sends the
 * verification-code request through UserService, and bindingAliPay submits the binding through
 * WithdrawService.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.WithdrawService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AlipayAccountBindingRepository implements IModel {
    private IRepositoryManager mManager;

    public AlipayAccountBindingRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<Object>> captcha(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).captcha(body);
    }

    /**
     * Takes the account details plus an SMS code and forwards all four strings to WithdrawService
     * in this order, without checking any of them.
     */
    public Observable<BaseJson<Object>> bindingAliPay(String userId, String realName, String account, String smsCode) {
        return mManager.createRetrofitService(WithdrawService.class).bindingAliPay(userId,realName,account,smsCode);
    }

}
