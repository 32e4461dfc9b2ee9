/*
 * Handles recharging. topUp and wxTopUp each post a caller-built body to the pay service but
 * return different payloads, SignBean and WXPayBean. getExplain loads an explanation by id from
 * the protocol service.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.PayService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WXPayBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class RechargeRepository implements IModel {
    private IRepositoryManager mManager;
    public RechargeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<SignBean>> topUp(RequestBody body) {
        return mManager.createRetrofitService(PayService.class).topUp(body);
    }

    /**
     * Takes the same body type as topUp but yields a WXPayBean, so the caller must pick the method
     * that matches the payload it will read.
     */
    public Observable<BaseJson<WXPayBean>> wxTopUp(RequestBody body) {
        return mManager.createRetrofitService(PayService.class).wxTopUp(body);
    }

    /**
     * The id selects which explanation is loaded and is forwarded unchanged.
     */
    public Observable<BaseJson<AnnouncementBean>> getExplain(String id) {
        return mManager.createRetrofitService(ProtocolService.class).getExplain(id);
    }
}
