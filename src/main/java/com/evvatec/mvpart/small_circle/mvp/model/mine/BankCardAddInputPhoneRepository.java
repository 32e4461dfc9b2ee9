/*
 * Model for the bank-card step where the phone number is entered, with every call going to the
 * BankCardService proxy from the stored repository manager. It can look up card details by card
 * number, list the payment organisations, submit identity authentication and submit signing. The
 * last two take prebuilt request bodies and yield a string payload. Results are the service's
 * Observables, unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 说明：银行卡添加-输入手机号
 */
public class BankCardAddInputPhoneRepository implements IModel {
    private IRepositoryManager mManager;

    public BankCardAddInputPhoneRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<BankCardMessageBean>> getCardDetail(String cardNo) {
        return mManager.createRetrofitService(BankCardService.class).getCardDetail(cardNo);
    }

    /**
     * Returns the BaseJson-wrapped string the service gives back; this class neither reads nor
     * keeps it.
     */
    public Observable<BaseJson<String>> identifyauth(RequestBody body) {
        return mManager.createRetrofitService(BankCardService.class).identifyauth(body);
    }

    public Observable<BaseJson<List<BankMessageBean>>> payorglist() {
        return mManager.createRetrofitService(BankCardService.class).payorglist();
    }

    public Observable<BaseJson<String>> sign(RequestBody body) {
        return mManager.createRetrofitService(BankCardService.class).sign(body);
    }
}
