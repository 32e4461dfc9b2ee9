/*
 * Fetches the exchange home data for the signed-in user through the integral service and returns
 * the BaseJson-wrapped result as an Observable. The repository manager injected at construction
 * supplies the service.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.MyIntegralService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ExchangeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyIntegralRedeemRepository implements IModel {
    private IRepositoryManager mManager;

    public MyIntegralRedeemRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The user id is read from LoginUserInfoUtil when this method runs, not when the returned
     * Observable is subscribed.
     */
    public Observable<BaseJson<ExchangeBean>> exchangeHome() {
        return mManager.createRetrofitService(MyIntegralService.class).exchangeHome(LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
