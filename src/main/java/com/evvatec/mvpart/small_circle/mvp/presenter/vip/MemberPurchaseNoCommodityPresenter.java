/*
 * Creates a VIP order. vipOrderAdd packs the ids and type into a JSON body and sends it through
 * MemberPurchaseNoCommodityRepository off the main thread. It then delivers the returned SignBean
 * to the view under what 0. Failures either show the server's message or go to the shared
 * RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.vip;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.vip.MemberPurchaseNoCommodityRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * description:会员购买（无商品）
 */
public class MemberPurchaseNoCommodityPresenter extends BasePresenter<MemberPurchaseNoCommodityRepository> {

    private RxErrorHandler mErrorHandler;

    public MemberPurchaseNoCommodityPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MemberPurchaseNoCommodityRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * vip 添加订单
     *
     * @param message
     * @param userId
     * @param vipId
     * @param couponId
     * @param type
     */
    public void vipOrderAdd(Message message, String userId, String vipId, String couponId, String type, String vipTypeId) {
        // Five keys go into the body, and org.json removes any key whose value is null. So an
        // order without a coupon (couponId null) sends only userId, vipId, vipTypeId and type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("vipId", vipId);
            jsonObject.put("vipTypeId", vipTypeId);
            jsonObject.put("couponId", couponId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            // A throwing put only prints its trace; the order is still sent with the keys set
            // before the failure.
            e.printStackTrace();
        }
        this.mModel.vipOrderAdd(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                        // Only a successful response yields what 0 with its SignBean; otherwise
                        // the user sees the server's message and no Message is sent.
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 0;
                            message.obj = userBeanBaseJson.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared handler once the superclass has cleaned up.
        this.mErrorHandler = null;
    }
}
