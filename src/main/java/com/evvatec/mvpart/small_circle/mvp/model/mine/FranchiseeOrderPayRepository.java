/*
 * Wraps the network calls a payment screen uses: reading the balance, checking whether a payment
 * password exists, paying from balance, completing a zero-amount order, and fetching explanatory
 * text. Each method gets a Retrofit service from mManager for one of four interfaces and forwards
 * its arguments unchanged. The Observable comes back unsubscribed.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.PayService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 订单支付
 */
public class FranchiseeOrderPayRepository implements IModel {
    private IRepositoryManager mManager;


    public FranchiseeOrderPayRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //0元购之后
    public Observable<BaseJson<Object>> zeroPay(String sign) {
        // Takes the same kind of sign String as balancePay, passed through as is.
        return mManager.createRetrofitService(OrderService.class).zeroPay(sign);
    }

    public Observable<BaseJson<BalanceBankBean>> getBalance(String userId) {
        return mManager.createRetrofitService(FranchiseeService.class).getBalance(userId);
    }

    // 余额支付、余额购币
    public Observable<BaseJson<Object>> balancePay(String sign, String payPwd) {
        // payPwd goes to the service exactly as given, since this class neither hashes nor checks
        // it. ofPayPwd is the call that tells the caller whether a password has been set at all.
        return mManager.createRetrofitService(PayService.class).balancePay(sign, payPwd);
    }

    //用户是否设置过支付密码
    public Observable<BaseJson<String>> ofPayPwd(String userId) {
        return mManager.createRetrofitService(PayService.class).ofPayPwd(userId);
    }

    //查用户购币权益(条款或好处)
    public Observable<BaseJson<AnnouncementBean>> getExplain(String explainId) {
        return mManager.createRetrofitService(ProtocolService.class).getExplain(explainId);
    }


}
