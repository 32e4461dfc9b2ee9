/*
 * Lists and searches a user's orders and runs the actions the list offers: cancel, add to cart,
 * confirm, load the details and check repayment. Each public method builds the repository
 * Observable and picks a what code. The two paged lists use separate codes (0 and 4), so the view
 * can tell a filtered list from a search result. request shows loading, subscribes on io and
 * dispatches on the main thread only when the body reports success.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.ProductOrderRepository;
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
 * Delivers what 0 with a page of OrderBean from loadByOrder and what 4 with one from orderSearch
 * (each a List), 1 after cancelOrder, 2 after add, 3 after affirmOrder, 5 with the
 * OrderDetailsData and 6 with the rePayDeductionCheck String.
 */
public class ProductOrderPresenter extends BasePresenter<ProductOrderRepository> {
    /**
     * Given to each ErrorHandleSubscriber, so failed calls go to RxErrorHandler instead of onNext.
     * It is nulled in onDestroy, so requests belong before that call.
     */
    private RxErrorHandler mErrorHandler;

    public ProductOrderPresenter(AppComponent appComponent) {
        // BasePresenter stores this repository as mModel, which every public method calls.
        super(appComponent.repositoryManager().createRepository(ProductOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void loadByOrder(Message msg, String type, String status, String userId, String pageNumber) {
        // pageNumber is a String passed through unchanged. Paging state is kept by the caller, not
        // by this presenter.
        request(msg, mModel.loadByOrder(type, status, userId, pageNumber), 0);
    }

    public void orderSearch(Message msg, String userId, String pageNumber, String allianceBusinessName, String productName, String orderNumber) {
        // The search terms go to the repository as given. A success delivers what 4, not 0, so
        // search pages do not mix with loadByOrder pages.
        request(msg, mModel.orderSearch(userId, pageNumber, allianceBusinessName, productName, orderNumber), 4);
    }

    public void cancelOrder(Message msg, String orderId) {
        // If orderId is null, JSONObject.put removes the key and the body is sent without it.
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, cancelOrder(msg, "9") posts a body built from {"orderId":"9"} and, on
        // success, delivers what 1.
        request(msg, mModel.cancelOrder(RequestBodyUitl.createRequestBody(object)), 1);
    }

    public void add(Message msg, String userId, String skuId, String number, String productId) {
        // number is a String and is not parsed or range-checked here. A success delivers what 2.
        request(msg, mModel.add(userId, skuId, number, productId), 2);
    }

    public void affirmOrder(Message msg, String orderId) {
        request(msg, mModel.affirmOrder(orderId), 3);
    }

    public void getByOrder(Message msg, String userId, String orderId, String modeDistribution) {
        // Same repository call as on the detail screen, but this view receives the result as what
        // 5.
        request(msg, mModel.getByOrder(userId, orderId, modeDistribution), 5);
    }

    public void rePayDeductionCheck(Message msg, String userId, String orderId) {
        // Both ids are passed as plain arguments. A success delivers what 6 with the returned data
        // in obj.
        request(msg, mModel.rePayDeductionCheck(userId, orderId), 6);
    }

    /**
     * The chain every request here uses: network on io, showLoading/hideLoading and the result on
     * the main thread, no retry. On success the view gets msg.what = what with the data in obj;
     * otherwise only the server message is shown and no what code is delivered.
     */
    private <T> void request(Message msg, Observable<BaseJson<T>> observable, int what) {
        // The io subscribeOn is nearest upstream, so the source subscribes there. The mainThread
        // one only moves doOnSubscribe, so showLoading runs on the UI thread.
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
                        // A body that reports failure arrives through onNext, so it only shows the
                        // server message and never reaches mErrorHandler.
                        if (json.isSuccess()) {
                            // The code is written before dispatch because the target routes on
                            // msg.what. For example, affirmOrder arrives as what 3.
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
        // Registered subscriptions are disposed first, and doFinally still hides loading for them.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
