/*
 * Runs every action on one order's detail: loading the order, confirming it, adding a product to
 * the cart, filing a complaint, sending a reminder, cancelling the order, reading a complaint and
 * reading the service phone. Each public method builds the repository Observable, from query
 * arguments or a JSON body, and picks a distinct what code from 0 to 7 so one view can route every
 * reply. request shows loading, subscribes on io and dispatches on the main thread only for a
 * successful body.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.ProductOrderDetailsRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.Observable;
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
 * Delivers what 0 with the OrderDetailsData, 1 after affirmOrder, 2 after each add to the cart,
 * 3 after addComplaint, 4 after reminder, 5 after cancelOrder, 6 with the GetComplainBean and 7
 * with the ServiceMessageBean.
 */
public class ProductOrderDetailsPresenter extends BasePresenter<ProductOrderDetailsRepository> {
    /**
     * Passed to each ErrorHandleSubscriber, so network and parsing failures go to RxErrorHandler.
     * It is cleared in onDestroy, so requests only run before that call.
     */
    private RxErrorHandler mErrorHandler;

    public ProductOrderDetailsPresenter(AppComponent appComponent) {
        // BasePresenter keeps this repository as mModel, the source of all eight Observables here.
        super(appComponent.repositoryManager().createRepository(ProductOrderDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getByOrder(Message msg, String userId, String orderId, String modeDistribution) {
        // The same request on ProductOrderPresenter delivers what 5 instead. Here a success gives
        // what 0, so each view's codes are local to its own presenter.
        request(msg, mModel.getByOrder(userId, orderId, modeDistribution), 0);
    }

    public void affirmOrder(Message msg, String orderId) {
        // orderId is passed as a plain argument, unlike cancelOrder and reminder, which wrap it in
        // a JSON body.
        request(msg, mModel.affirmOrder(orderId), 1);
    }

    public void add(Message msg, String userId, String skuId, String number, String productId) {
        // number is a String and reaches the repository unchanged, with no parsing or range check
        // here.
        request(msg, mModel.add(userId, skuId, number, productId), 2);
    }

    /**
     * type is "0" for a product order, "1" for a service order.
     */
    public void addComplaint(Message msg, String content, String orderId, String type) {
        // A null value makes JSONObject.put remove that key, so the complaint body can lack
        // content, orderId or type.
        JSONObject object = new JSONObject();
        try {
            object.put("content", content);
            object.put("orderId", orderId);
            object.put("type", type);
        } catch (Exception e) {
            // A JSONException only prints its trace. The complaint is still sent with the fields
            // added so far.
            e.printStackTrace();
        }
        request(msg, mModel.addComplaint(RequestBodyUitl.createRequestBody(object)), 3);
    }

    public void reminder(Message msg, String orderId) {
        // For example, reminder(msg, "7") posts a body built from {"orderId":"7"} and delivers
        // what 4 on success.
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request(msg, mModel.reminder(RequestBodyUitl.createRequestBody(object)), 4);
    }

    public void cancelOrder(Message msg, String orderId) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A successful cancel delivers what 5. The view does not receive the order again unless it
        // calls getByOrder.
        request(msg, mModel.cancelOrder(RequestBodyUitl.createRequestBody(object)), 5);
    }

    public void getComplain(Message msg, String orderId) {
        request(msg, mModel.getComplain(orderId), 6);
    }

    public void getServicePhone(Message msg) {
        // Takes no arguments. A success delivers what 7 with the returned data in obj.
        request(msg, mModel.getServicePhone(), 7);
    }

    /**
     * The chain every request here uses: network on io, showLoading/hideLoading and the result on
     * the main thread, no retry. On success the view gets msg.what = what with the data in obj;
     * otherwise only the server message is shown and no what code is delivered.
     */
    private <T> void request(Message msg, Observable<BaseJson<T>> observable, int what) {
        // Source subscription happens on io, the nearest subscribeOn. The later mainThread
        // subscribeOn only moves doOnSubscribe, so showLoading runs on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered so that super.onDestroy() cancels the request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<T> json) {
                        // A failure flag in the body comes through onNext, so the view sees only
                        // the server message and gets no what code.
                        if (json.isSuccess()) {
                            // Setting what before dispatch is what lets the view tell the eight
                            // replies apart. For example, getComplain sets what to 6.
                            msg.what = what;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed first, and doFinally still hides loading for each one.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
