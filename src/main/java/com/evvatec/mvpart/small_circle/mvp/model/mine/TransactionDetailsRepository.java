/*
 * Loads the details of one transaction from the user service, with a separate endpoint for each
 * kind of record: product, VIP, complaint, award, withdrawal and top-up. Every method takes the
 * same userConsumptionId and returns the same TradingParticularsBean wrapper. The method chosen
 * therefore decides which endpoint is asked. None of the methods transforms the response.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TradingParticularsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class TransactionDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public TransactionDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The six methods differ only in the service method they call. Adding another kind means
     * adding one more forwarding method with the same signature.
     */
    public Observable<BaseJson<TradingParticularsBean>> productTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).productTradingParticulars(userConsumptionId);

    }

    public Observable<BaseJson<TradingParticularsBean>> vipTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).vipTradingParticulars(userConsumptionId);
    }

    public Observable<BaseJson<TradingParticularsBean>> complaintTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).complaintTradingParticulars(userConsumptionId);
    }

    public Observable<BaseJson<TradingParticularsBean>> awardTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).awardTradingParticulars(userConsumptionId);

    }

    /**
     * Withdrawal and top-up records are looked up the same way as the others, by the consumption
     * record id alone.
     */
    public Observable<BaseJson<TradingParticularsBean>> withdrawalTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).withdrawalTradingParticulars(userConsumptionId);
    }

    public Observable<BaseJson<TradingParticularsBean>> topUpTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).topUpTradingParticulars(userConsumptionId);
    }

    @Override
    public void onDestroy() {

    }
}
