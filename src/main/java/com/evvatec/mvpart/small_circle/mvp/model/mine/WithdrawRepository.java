/*
 * Backs a withdrawal screen. It loads the user's withdrawal data, submits a withdrawal, fetches an
 * explanation by id and calls bindWx with a user id and openId. Calls go to the withdraw and
 * protocol services, and each Observable is returned unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.WithdrawService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WithdrawBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.bindWxBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WithdrawRepository implements IModel {
    private IRepositoryManager mManager;

    public WithdrawRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<WithdrawBean>> withdrawalData(String userId) {
        return mManager.createRetrofitService(WithdrawService.class).withdrawalData(userId);
    }

    /**
     * All seven values are forwarded in order. amount is a String, so no number parsing or range
     * check happens here, and jsCode and openId are not checked before sending.
     */
    public Observable<BaseJson<SignBean>> withdrawalApply(String userId, String type, String amount, String smallApp, String reUserName,String jsCode,String openId) {
        return mManager.createRetrofitService(WithdrawService.class).withdrawalApply(userId, type, amount, smallApp, reUserName,jsCode,openId);
    }

    /**
     * Uses the protocol service rather than the withdraw service.
     */
    public Observable<BaseJson<AnnouncementBean>> getExplain(String explainId) {
        return mManager.createRetrofitService(ProtocolService.class).getExplain(explainId);
    }

    /**
     * Sends the user id together with the openId, and the response is read as bindWxBean.
     */
    public Observable<BaseJson<bindWxBean>> bindWx(String userId, String openId) {
        return mManager.createRetrofitService(WithdrawService.class).bindWx(userId, openId);
    }

    @Override
    public void onDestroy() {

    }
}
