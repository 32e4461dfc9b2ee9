/*
 * Drives the order-confirmation screen: each request method builds a request, usually a JSON body
 * turned into a request body, and sends it through ConfirmOrderRepository on an IO thread. The
 * reply is read on the main thread. Every call shows loading when it is subscribed and hides it
 * when the stream ends or is disposed. A successful reply is put in msg.obj and sent to the view
 * under a what code that says which request it answers. A reply not marked successful only shows
 * its message, and a transport error goes to the shared RxErrorHandler; the presenter keeps no
 * order state between calls, and the view supplies every value.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import android.util.Log;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FreightBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserCouponData;
import com.evvatec.mvpart.small_circle.mvp.model.home.ConfirmOrderRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * what codes sent to the view: 0 for the plain, combo and product orders; 1 for the VIP order; 2
 * for zero pay; 3 for the default address; 4 for freight; 5 for the gift order; 6 for the best
 * coupon; 7 for bank cards; 8 for the deduction check.
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderRepository> {
    /**
     * App-wide error handler given to every subscriber built here; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ConfirmOrderPresenter(AppComponent appComponent) {
        // The base class keeps this repository as mModel, which every request method calls.
        super(appComponent.repositoryManager().createRepository(ConfirmOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Places a single-product order. Each argument becomes a JSON key of the same name, with
     * ifDeduction as a number and the rest as strings. With org.json a null value removes its key,
     * so a null couponId, for example, sends no couponId key at all.
     */
    public void orderAdd(Message msg, String userId, String productId, String skuId, String number, String allianceBusinessId, String shippingAddressId, String couponId, String modeDistribution, String freight,int ifDeduction){
        JSONObject object = new JSONObject();
        try{
            object.put("userId",userId);
            object.put("productId",productId);
            object.put("skuId",skuId);
            object.put("number",number);
            object.put("allianceBusinessId",allianceBusinessId);
            object.put("shippingAddressId",shippingAddressId);
            object.put("couponId",couponId);
            object.put("modeDistribution",modeDistribution);
            object.put("freight",freight);
            object.put("ifDeduction",ifDeduction);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Runs the call on an IO thread. With the retry count of 0 below, a failed call is not
        // repeated.
        mModel.orderAdd(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The base presenter takes the subscription so it can be disposed along with
                    // the presenter. The later subscribeOn(mainThread) makes this callback, and so
                    // showLoading, run on the main thread, while the earlier subscribeOn(io) still
                    // decides where the request itself runs.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BaseJson<SignBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BaseJson<SignBean>> userBeanBaseJson) {
                        // orderAdd, comboOrder and productOrder read a nested reply, so msg.obj
                        // here is the inner BaseJson and the view unwraps the SignBean itself,
                        // unlike in vipOrderAdd and giftOrder.
                        if(userBeanBaseJson.isSuccess()){
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Sends msg to its view without recycling it, after what and obj have
                            // been set.
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            // A reply not marked successful sends no what code: the view only sees
                            // the server text, and doFinally still hides loading.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse failures go to the RxErrorHandler; no what code
                        // reaches the view, and doFinally still hides loading.
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as orderAdd, for a combo order picked by ids, and no freight or ifDeduction keys
     * are sent. Success also arrives under what 0, so the view must keep track of which of the
     * three order calls it made.
     */
    public void comboOrder(Message msg, String userId, String ids, String allianceBusinessId, String shippingAddressId, String couponId, String modeDistribution){
        JSONObject object = new JSONObject();
        try{
            object.put("userId",userId);
            object.put("ids",ids);
            object.put("allianceBusinessId",allianceBusinessId);
            object.put("shippingAddressId",shippingAddressId);
            object.put("couponId",couponId);
            object.put("modeDistribution",modeDistribution);
        }catch (Exception e){
            e.printStackTrace();
        }

        mModel.comboOrder(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BaseJson<SignBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BaseJson<SignBean>> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()){
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Orders the cart rows listed in ids, with freight and ifDeduction as in orderAdd. Success
     * uses what 0, as orderAdd and comboOrder do.
     */
    public void productOrder(Message msg, String userId, String ids, String allianceBusinessId, String shippingAddressId, String couponId, String modeDistribution, String freight,int ifDeduction){
        JSONObject object = new JSONObject();
        try{
            object.put("userId",userId);
            object.put("ids",ids);
            object.put("allianceBusinessId",allianceBusinessId);
            object.put("shippingAddressId",shippingAddressId);
            object.put("couponId",couponId);
            object.put("modeDistribution",modeDistribution);
            object.put("freight",freight);
            // ifDeduction is put as an int, so it goes out as a JSON number while freight stays a
            // string.
            object.put("ifDeduction",ifDeduction);
        }catch (Exception e){
            e.printStackTrace();
        }

        mModel.productOrder(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BaseJson<SignBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BaseJson<SignBean>> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()){
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Orders a VIP plan, adding combinationIds, type, automaticRenewal and bandCardId to the usual
     * order keys. Every argument except the int ifDeduction is a string, and null ones are left
     * out of the body.
     */
    public void vipOrderAdd(Message msg, String userId, String vipId, String vipTypeId, String combinationIds, String allianceBusinessId, String shippingAddressId, String couponId, String modeDistribution,String type,String freight,String automaticRenewal,String bandCardId,int ifDeduction){
        JSONObject object = new JSONObject();
        try{
            object.put("userId",userId);
            object.put("vipId",vipId);
            object.put("vipTypeId",vipTypeId);
            object.put("combinationIds",combinationIds);
            object.put("allianceBusinessId",allianceBusinessId);
            object.put("shippingAddressId",shippingAddressId);
            object.put("couponId",couponId);
            object.put("modeDistribution",modeDistribution);
            object.put("type",type);
            object.put("freight",freight);
            object.put("automaticRenewal",automaticRenewal);
            object.put("bandCardId",bandCardId);
            object.put("ifDeduction",ifDeduction);
        }catch (Exception e){
            e.printStackTrace();
        }

        mModel.vipOrderAdd(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                        // This reply is not nested, so msg.obj is the SignBean itself, sent under
                        // what 1.
                        if(userBeanBaseJson.isSuccess()){
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Orders gifts by ids, with freight but without ifDeduction or number. On success the SignBean
     * is sent under what 5.
     */
    public void giftOrder(Message msg, String userId, String ids, String allianceBusinessId, String shippingAddressId, String couponId, String modeDistribution, String freight){
        JSONObject object = new JSONObject();
        try{
            object.put("userId",userId);
            object.put("ids",ids);
            object.put("allianceBusinessId",allianceBusinessId);
            object.put("shippingAddressId",shippingAddressId);
            object.put("couponId",couponId);
            object.put("modeDistribution",modeDistribution);
            object.put("freight",freight);
        }catch (Exception e){
            e.printStackTrace();
        }

        mModel.giftOrder(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()){
                            msg.what = 5;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks how many coins may go towards this order. The body carries the user, productId (left out
     * when null, as on the cart path), the comma-joined ids of the rows that have one, the price of
     * the buy-now row, which has none (left out on the cart path), and the total number of units.
     * DeductionCheckSubscriber reports what 8 with the DuctionCheck.
     */
    public void deductionCheck(Message msg,String productId,List<ShoppingCartBean> mdata) {
        // Builds all three summary values in one pass. For example, rows with ids 11 and 12 plus a
        // buy-now row priced 9.9, with numbers 1, 2 and 3, give ids 11,12, price 9.9 and number 6.
        String ids = "";
        // Stays null when every row has an id, so no price key is sent. When several rows lack an
        // id, the price of the last one wins.
        String price = null;
        int number = 0;
        for (ShoppingCartBean bean : mdata) {
            if (bean.getId() != null) {
                // The empty check keeps a leading comma out of the join. With an empty list, ids
                // stays empty and is still sent, and so is number 0.
                ids = ids.isEmpty() ? bean.getId() : ids + "," + bean.getId();
            } else {
                price = bean.getPrice();
            }
            // Integer.parseInt throws NumberFormatException on a count that is not a plain
            // integer, which ends deductionCheck before any request is made.
            number += Integer.parseInt(bean.getNumber());
        }
        JSONObject object = new JSONObject();
        try{
            // Unlike the other order calls, the user id comes from the stored login info rather
            // than from the caller.
            object.put("userId", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            object.put("productId",productId);
            object.put("ids",ids);
            object.put("price",price);
            // number is sent as a string, matching the number key in orderAdd.
            object.put("number",number + "");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Same threading as the other calls, but the callbacks are moved into helper methods and
        // the reply is handled by DeductionCheckSubscriber, which reports to the same msg.
        mModel.deductionCheck(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onDeductionSubscribe(msg, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onDeductionFinally(msg))
                .subscribe(new DeductionCheckSubscriber(this, mErrorHandler, msg));
    }

    /**
     * Consumer body for doOnSubscribe. It runs on the main thread for the same reason as in
     * orderAdd, registering the subscription and then showing loading.
     */
    private void onDeductionSubscribe(Message message, Disposable disposable) throws Exception {
        addDispose(disposable);
        message.getTarget().showLoading();
    }

    /**
     * Action body for doFinally, static because it needs only the message. It runs when the stream
     * ends with success or error, or when it is disposed.
     */
    private static void onDeductionFinally(Message message) throws Exception {
        message.getTarget().hideLoading();
    }

    /**
     * Sends the sign string as given, with no JSON body. Whatever data comes back, of any type, is
     * passed on under what 2.
     */
    public void zeroPay(Message msg, String sign) {
        mModel.zeroPay(sign)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>> (mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()){
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the user's default AddressBean and passes it on under what 3; a reply with no data
     * gives a null msg.obj.
     */
    public void getByDefault(Message msg, String userId) {
        mModel.getByDefault(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AddressBean>> (mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AddressBean> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()){
                            msg.what = 3;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks for the freight for a distance and a delivery mode, both sent as given; the FreightBean
     * arrives under what 4.
     */
    public void getFreight(Message msg, String distance, String modeDistribution) {
        mModel.getFreight(distance,modeDistribution)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FreightBean>> (mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<FreightBean> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()){
                            msg.what = 4;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Queries the user's coupons by status for the given product ids.
     */
    public void userCoupon(Message msg, String userId, String status, String productIds) {
        mModel.userCoupon(userId,status,productIds)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserCouponData<PageData<CouponBean>>>> (mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserCouponData<PageData<CouponBean>>> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()){
                            msg.what = 6;
                            // Only the best coupon is taken from the reply and passed on under
                            // what 6, not the page of coupons.
                            msg.obj = userBeanBaseJson.getData().getBestOne();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Lists the user's bank cards from a body holding only userId; the list arrives under what 7.
     */
    public void getBankCardList(Message msg,String userId){
        JSONObject object = new JSONObject();
        try{
            object.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }

        mModel.getBankCardList(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankCardBean>>> (mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BankCardBean>> userBeanBaseJson) {
                        // Logs the whole reply at error level under the base TAG before the
                        // success check, so success and failure are both logged.
                        Log.e(TAG, "onNext: "+userBeanBaseJson.toString() );
                        if(userBeanBaseJson.isSuccess()){
                            msg.what = 7;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers built earlier keep the handler they were given; clearing this field only
        // affects subscribers made after this call.
        this.mErrorHandler = null;
    }
}
