/*
 * Sends the payment screen's requests through the repository and hands each successful result back
 * to the view through the Message passed in. Every method uses the same pipeline: the repository
 * call runs on the IO scheduler, and the subscription is registered with the presenter. A loading
 * indicator is shown on the main thread and the result arrives on the main thread, where the
 * indicator is hidden again. A successful response sets msg.what to a code from 0 to 7, telling
 * the view which request finished, and msg.obj to the response data; a response that reports
 * failure shows its server message instead and delivers nothing. Transport errors go to the shared
 * RxErrorHandler, which onDestroy drops, so requests belong before that call.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.vip;

import android.util.Log;

import com.google.gson.Gson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PayBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PayOrder;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WXPayBean;
import com.evvatec.mvpart.small_circle.mvp.model.vip.OrderPaymentRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPaymentPresenter extends BasePresenter<OrderPaymentRepository> {

    /**
     * Error handler taken from the app component and given to every subscriber built below; it is
     * set to null in onDestroy, so a request started after that would build its subscriber with
     * null.
     */
    private RxErrorHandler mErrorHandler;


    /**
     * Builds the repository through the app component's repository manager and passes it to the
     * base class, where it is used as mModel; the component's shared error handler is kept for the
     * subscribers.
     */
    public OrderPaymentPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderPaymentRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * Sends the sign string to the repository's aliPay call; on success the view receives what 0
     * with the SignBean data.
     */
    public void aliPay(Message msg, String sign) {
        mModel.aliPay(sign).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because the subscribeOn(mainThread) below is the
                    // nearest one downstream of doOnSubscribe, while the earlier subscribeOn(io)
                    // still decides where the repository request itself runs; the disposable is
                    // registered with the base presenter.
                    addDispose(disposable);
                    // Shown before the request starts; doFinally below hides it on completion,
                    // error or disposal, so each shown indicator is hidden again.
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                        // isSuccess separates a server-side failure, which arrives as a normal
                        // onNext, from a transport error, which reaches onError instead; only the
                        // success branch fills the message and notifies the view.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Delivers the filled message to its target; on the failure branch
                            // nothing is delivered, so the view learns of the failure only from
                            // the shown text.
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Passing the error to the superclass hands it to the shared
                        // RxErrorHandler given in the constructor.
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as aliPay, but the response carries WXPayBean data and success is reported with
     * what 1.
     */
    public void wxPay(Message msg, String sign) {
        mModel.wxPay(sign).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<WXPayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WXPayBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Sends the sign together with the payment password; the data type is Object, so the view
     * receives what 2 with whatever the server's data field was deserialized into.
     */
    public void balancePay(Message msg, String sign, String payPwd) {
        mModel.balancePay(sign,payPwd).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Queries by user id; a successful response reports what 3 with the string data.
     */
    public void ofPayPwd(Message msg, String userId) {
        mModel.ofPayPwd(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 3;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        }

    /**
     * Queries by user id and reports what 4 with the BalanceBankBean data.
     */
    public void getBalance(Message msg, String userId) {
        mModel.getBalance(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BalanceBankBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BalanceBankBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 4;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        }
    /**
     * Unlike the methods above, which pass plain strings to the repository, this one wraps the
     * user id in a JSON object sent as a request body; success reports what 5 with the list of
     * cards.
     */
    public void getBankCardList(Message msg, String userId) {
        JSONObject object = new JSONObject();
        try {
            // With Android's JSONObject a null userId removes the key instead of storing it, so
            // the body becomes an empty object; a caught exception is only printed and the request
            // still goes out.
            object.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.getBankCardList(RequestBodyUitl.createRequestBody(object)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankCardBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BankCardBean>> userBeanBaseJson) {
                        // Logs the whole response at error level before checking whether it
                        // succeeded.
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 5;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        }

    /**
     * Combines the payment fields and a single product line into one PayBean sent as the request
     * body; success reports what 6 with the string data.
     */
    public void doPay(Message msg, String amount, String productName, String productAmount, String productCount,
                      String bindBankCardId, String type, String ordernum, String isRenew, String userId) {
         PayBean bean = new PayBean();
         bean.setAmount(amount);
         bean.setUserId(userId);
         // The bank card id is sent as the account field, the same key quickPayValidate uses for
         // the card id.
         bean.setAccount(bindBankCardId);
         bean.setPayType(type);
         bean.setOrderNumber(ordernum);
         bean.setIsRenew(isRenew);
         PayOrder order = new PayOrder();
         order.setProductAmount(productAmount);
         order.setProductCount(productCount);
         order.setProductName(productName);
         // The order description is a list, but this method puts exactly one PayOrder in it, built
         // from the three product arguments.
         List<PayOrder> list = new ArrayList<>();
         list.add(order);
        bean.setOrderDesc(list);
        JSONObject object = null;
        try {
             // Gson serializes the bean and the text is parsed back into a JSONObject because the
             // request body helper takes a JSONObject; by Gson's default, null fields are left
             // out, so a null argument is missing from the body rather than sent as null.
             object = new JSONObject(new Gson().toJson(bean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mModel.doPay(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 6;
                            msg.obj = userBeanBaseJson.getData();

                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the user id, bank card id, SMS verification code and pay order id together as one JSON
     * body; success reports what 7 with the string data.
     */
    public void quickPayValidate(Message msg, String userId, String BankCardId, String smsVerifyCode, String payOrderId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("account", BankCardId);
            object.put("smsVerifyCode", smsVerifyCode);
            // As in getBankCardList, a null value leaves its key out, and an exception from put is
            // printed while the request is still sent with whatever keys were added.
            object.put("payOrderId", payOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.quickPayValidate(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 7;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the error handler reference is dropped, after which no new
        // request should be started.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
