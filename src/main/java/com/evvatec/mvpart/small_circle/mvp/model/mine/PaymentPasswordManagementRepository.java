/*
 * Supports payment password management by sending a captcha request through the user service and
 * verifying a code through the pay service. Both methods take a caller-built request body and
 * return an untyped BaseJson Observable. The two calls use different service interfaces from the
 * same repository manager.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.PayService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class PaymentPasswordManagementRepository implements IModel {
    private IRepositoryManager mManager;

    public PaymentPasswordManagementRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Verification goes to the pay service, while captcha below goes to the user service.
     */
    public Observable<BaseJson<Object>> verifyYzm(RequestBody body) {
        return  mManager.createRetrofitService(PayService.class).verifyYzm(body);
    }

    public Observable<BaseJson<Object>> captcha(RequestBody body) {
        return  mManager.createRetrofitService(UserService.class).captcha(body);
    }
}
