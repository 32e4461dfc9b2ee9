/*
 * Model for the bank card list screen, passing requests to the BankCardService proxy from the
 * stored repository manager. It fetches the bound cards using a request body, lists payment
 * organisations and cancels a signing, returning each Observable unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class BankCardRepository implements IModel {
    private IRepositoryManager mManager;

    public BankCardRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody body) {
        return mManager.createRetrofitService(BankCardService.class).getBankCardList(body);
    }

    /**
     * This is the same service call as in the add-card model, so both screens get the organisation
     * list from one endpoint.
     */
    public Observable<BaseJson<List<BankMessageBean>>> payorglist() {
        return mManager.createRetrofitService(BankCardService.class).payorglist();
    }

    public Observable<BaseJson<String>> signCancel(RequestBody body) {
        return mManager.createRetrofitService(BankCardService.class).signCancel(body);
    }
}
