/*
 * Model for the Alipay account screen. withdrawalData asks the WithdrawService proxy, obtained
 * from the stored repository manager, for a user id's withdrawal data and returns that Observable
 * unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.WithdrawService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WithdrawBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AlipayAccountRepository implements IModel {
    /**
     * Set only by the constructor and never checked for null.
     */
    private IRepositoryManager mManager;

    public AlipayAccountRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<WithdrawBean>> withdrawalData(String userId) {
        return mManager.createRetrofitService(WithdrawService.class).withdrawalData(userId);
    }
}
