/*
 * Gives presenters two reads from the integral service: a filtered, paged list of integral
 * consumption records and the signed-in user's exchange history. Both methods fetch the service
 * from the injected repository manager on each call. Each returns the response as an Observable
 * wrapped in BaseJson, leaving subscription and threading to the caller.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.MyIntegralService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ExchangeHistoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyIntegralRepository implements IModel {
    private IRepositoryManager mManager;

    public MyIntegralRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
    /**
     * All seven filter and paging values are strings passed through unchanged and in the same
     * order, so swapping two of them still compiles but sends the wrong field. Unlike
     * exchangeHistory, this method takes the user id from the caller.
     */
    public Observable<BaseJson<MyCoinDetailedBean>> getUserIntegralConsumption(String page_num,
                                                                               String page_size,
                                                                               String user_id,
                                                                               String start_time,
                                                                               String end_time,
                                                                               String type,
                                                                               String orderNumber) {
        return mManager.createRetrofitService(MyIntegralService.class).getUserIntegralConsumption(
                page_num,page_size,user_id,start_time,end_time,type,orderNumber);
    }

    /**
     * Reads the current user's id from LoginUserInfoUtil at call time and sends it as the only
     * argument.
     */
    public Observable<BaseJson<List<ExchangeHistoryBean>>> exchangeHistory() {
        return mManager.createRetrofitService(MyIntegralService.class).exchangeHistory(LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
