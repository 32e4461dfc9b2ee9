/*
 * Sets a payment password by posting a caller-built request body to the pay service, obtained from
 * the injected repository manager. The untyped BaseJson response is returned as an Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.PayService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class PaymentPasswordSettingRepository implements IModel {
    private IRepositoryManager mManager;
    public PaymentPasswordSettingRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The password value travels only inside the body, and this class never reads or keeps it.
     */
    public Observable<BaseJson<Object>> addPayPwd(RequestBody body) {
        return  mManager.createRetrofitService(PayService.class).addPayPwd(body);
    }
}
