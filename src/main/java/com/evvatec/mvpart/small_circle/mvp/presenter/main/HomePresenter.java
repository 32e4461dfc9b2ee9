/*
 * Loads the main page's data and delivers each result to the view through the caller's Message.
 * That data covers products, pop-up ads, categories, the page layout, one product's detail and the
 * unread message count. Every method uses one pipeline: the request runs on IO with no retries,
 * and loading is shown on the main thread when subscribed. Results are observed on the main
 * thread, and loading is hidden when the stream ends. A successful reply sets what to 0 for
 * products, 1 for pop-up ads, 3 for categories, 4 for the home page, 5 for one product or 100 for
 * the message count. It also sets obj and hands the Message to its target.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.main;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.HomePageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PopupAdBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.model.main.HomeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HomePresenter extends BasePresenter<HomeRepository> {
    /**
     * Shared by every subscriber this presenter creates; it comes from the same AppComponent as
     * the repository.
     */
    private RxErrorHandler mErrorHandler;

    public HomePresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(HomeRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * Passes its six filter strings to the repository in the order received, pageNumber included,
     * so paging is left to the caller. A successful reply gives what 0 with a List of ProductBean
     * as obj.
     */
    public void loadByProduct(Message message, String categoryId, String name,
                              String recommend, String rank, String pageNumber, String welfareGoods) {
        mModel.loadByProduct(categoryId, name, recommend, rank, pageNumber, welfareGoods)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // The subscribeOn(mainThread) below applies to this doOnSubscribe, so
                    // showLoading runs on the UI thread. The upstream IO subscribeOn still drives
                    // the request.
                    message.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after completion, after an error or on disposal, so loading is cleared
                    // even when the reply is unsuccessful.
                    message.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ProductBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ProductBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 0;
                            message.obj = userBeanBaseJson.getData();
                            // Hands the Message to the view without recycling it, so what and obj
                            // stay readable and the same instance can serve the next request.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            // An unsuccessful reply leaves what unchanged and never calls the
                            // view's handler; only the server message is shown.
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
     * Requests pop-up ads for the given alertType. On success the view gets what 1 with a List of
     * PopupAdBean.
     */
    public void loadByPopupAd(Message message, String alertType){
        mModel.loadByPopupAd(alertType).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PopupAdBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PopupAdBean>> userBeanBaseJson) {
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
     * Takes no filter. It returns the categories as a List of CategoryBean under what 3.
     */
    public void getAllCategory(Message message){
        mModel.getAllCategory().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CategoryBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 3;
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
     * Fetches the page layout for an advertisingType and recommend value. Success sends what 4
     * with a HomePageBean.
     */
    public void loadByHome(Message message, String advertisingType, String recommend){
        mModel.loadByHome(advertisingType, recommend).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<HomePageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<HomePageBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 4;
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
     * Fetches a single product by id, type and userId. Success sends what 5 with a ProductData.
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
                            message.what = 5;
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
     * Fetches the unread count for userId and sends what 100 with a MessageNumBean.
     * NearbyStorePresenter.messageNum uses the same code.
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
                        // Delegating to ErrorHandleSubscriber routes every failure to
                        // mErrorHandler. That includes the errors the zero-retry policy passes on.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler after super.onDestroy. Subscribers created earlier still hold their
        // own reference to it.
        this.mErrorHandler = null;
    }
}
