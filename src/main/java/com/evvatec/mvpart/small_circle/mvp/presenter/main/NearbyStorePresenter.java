/*
 * Loads data for the nearby-store screen: alliance businesses near a location, banners for a city,
 * one product's detail and the unread message count. Each method runs its repository call on IO
 * with no retries. It shows loading on the main thread when subscribed and hides it when the
 * stream ends. On a successful reply it puts a code in what and the data in obj before handing the
 * caller's Message to its target. The codes are 0 for businesses, 1 for banners, 2 for one product
 * and 100 for the message count. Unsuccessful replies only show the server text.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.main;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.model.main.NearbyStoreRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class NearbyStorePresenter extends BasePresenter<NearbyStoreRepository> {
    /**
     * Passed into every ErrorHandleSubscriber, so thrown failures are reported the same way across
     * all four requests.
     */
    private RxErrorHandler mErrorHandler;

    public NearbyStorePresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(NearbyStoreRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * Longitude and latitude arrive as strings and go to the repository unchanged, along with
     * name, type, pageNumber and userId. The business list comes back under what 0.
     */
    public void allianceBusiness(Message message, String name, String longitude, String latitude,
                                     String type, String pageNumber, String userId){
        mModel.allianceBusiness(name, longitude, latitude, type, pageNumber, userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Handing the subscription to the base presenter ties it to the presenter's
                    // lifetime.
                    addDispose(disposable);
                    // Called from doOnSubscribe, which the subscribeOn(mainThread) below places on
                    // the UI thread.
                    message.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Clears the indicator on success, failure or disposal alike.
                    message.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<AllianceBusinessBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<AllianceBusinessBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 0;
                            message.obj = userBeanBaseJson.getData();
                            // Not recycled after delivery, so what and obj remain set until the
                            // next call overwrites them.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            // Failure replies skip the view's handler, and what keeps whatever
                            // value the Message already had.
                            message.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads banners for an advertisingType and city, returned as a List of BannerBean under what
     * 1.
     */
    public void loadByBanner(Message message, String advertisingType, String city){
        mModel.loadByBanner(advertisingType, city).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BannerBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BannerBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 1;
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

    /**
     * Makes the same request as HomePresenter.loadByOneProduct but reports under what 2 instead of
     * 5.
     */
    public void loadByOneProduct(Message message, String id, String type, String userId){
        mModel.loadByOneProduct(id, type, userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<ProductData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ProductData> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 2;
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

    /**
     * Reports the unread count under what 100, the same code HomePresenter uses for this call.
     */
    public void messageNum(Message message, String userId){
        mModel.messageNum(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessageNumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessageNumBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 100;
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
        // Releases the handler reference once the base class has finished its cleanup.
        this.mErrorHandler = null;
    }
}
