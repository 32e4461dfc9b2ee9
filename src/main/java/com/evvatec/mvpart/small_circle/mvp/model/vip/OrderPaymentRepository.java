/*
 * Collects the remote calls an order payment screen needs, spread over three services. The pay
 * service handles Alipay, WeChat and balance payments and the pay-password check. The franchisee
 * service returns the balance. The bank card service lists cards, starts a card payment and
 * validates a quick payment. Every method looks up its service through the repository manager and
 * returns the call's Observable unchanged. The three payment calls take the same kind of sign
 * string as input.
 */
package com.evvatec.mvpart.small_circle.mvp.model.vip;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.PayService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WXPayBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * @describe：订单支付
 */
public class OrderPaymentRepository implements IModel {
    private IRepositoryManager mManager;

    public OrderPaymentRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }


    /**
     * 支付宝
     */
    public Observable<BaseJson<SignBean>> aliPay(String sign) {
        return mManager.createRetrofitService(PayService.class).aliPay(sign);
    }

    /**
     * 微信
     */
    public Observable<BaseJson<WXPayBean>> wxPay(String sign) {
        // The second argument is fixed at "0" for every WeChat request sent through this method,
        // so callers cannot vary it.
        return mManager.createRetrofitService(PayService.class).wxPay(sign,"0");
    }

    /**
     * 余额
     */
    public Observable<BaseJson<Object>> balancePay(String sign, String payPwd) {
        // The pay password is forwarded exactly as given; this class neither checks nor transforms
        // it.
        return mManager.createRetrofitService(PayService.class).balancePay(sign, payPwd);
    }

    /**
     * 判断支付密码是否设置
     */
    public Observable<BaseJson<String>> ofPayPwd(String userId) {
        return mManager.createRetrofitService(PayService.class).ofPayPwd(userId);
    }

    /**
     * 获取余额
     */
    public Observable<BaseJson<BalanceBankBean>> getBalance(String userId) {
        return mManager.createRetrofitService(FranchiseeService.class).getBalance(userId);
    }

    /**
     * 获取银行信息
     */
    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody requestBody) {
        // This is the same call the auto-renewal repository makes, so both screens receive the
        // card list in the same form.
        return mManager.createRetrofitService(BankCardService.class).getBankCardList(requestBody);
    }

    /**
     * 发起支付
     */
    public Observable<BaseJson<String>> doPay(RequestBody requestBody) {
        return mManager.createRetrofitService(BankCardService.class).doPay(requestBody);
    }

    /**
     * 快捷支付验证
     */
    public Observable<BaseJson<String>> quickPayValidate(RequestBody requestBody) {
        return mManager.createRetrofitService(BankCardService.class).quickPayValidate(requestBody);
    }
    @Override
    public void onDestroy() {

    }
}
