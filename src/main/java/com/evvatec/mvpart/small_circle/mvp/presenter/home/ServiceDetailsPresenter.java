/*
 * Drives a product-detail screen: it loads a product, its property list and the SKU matching a
 * chosen value, submits a SKU and quantity through add, and adds or removes a collection entry.
 * Each public method follows the same steps. It subscribes to an Observable from the repository
 * and shows a loading indicator. When the reply is successful, it fills the caller's Message with
 * a distinct what code (0 to 5) and an obj, then dispatches it to the target. When the reply
 * reports failure, it shows the server's message text instead. The only state they share is the
 * error handler, which every subscriber receives and onDestroy clears.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.ServiceDetailsRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class ServiceDetailsPresenter extends BasePresenter<ServiceDetailsRepository> {
    /**
     * Read once from the app component and handed to each ErrorHandleSubscriber at the moment it
     * is created, so a subscriber keeps the handler it was built with.
     */
    private RxErrorHandler mErrorHandler;


    public ServiceDetailsPresenter(AppComponent appComponent) {
        // The repository manager builds the ServiceDetailsRepository that becomes mModel; every
        // request method below calls into it.
        super(appComponent.repositoryManager().createRepository(ServiceDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Fetches one product by id, type and user id; a successful reply reaches the view as what 0
     * with the ProductData as obj.
     */
    public void loadByOneProduct(Message msg, String id, String type, String userId) {
        // The request runs on the io scheduler. The later subscribeOn(mainThread) sits below
        // doOnSubscribe, so showLoading runs on the main thread while the network call itself
        // still runs on io.
        mModel.loadByOneProduct(id,type,userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the presenter ties the request to the
                    // presenter's lifecycle rather than leaving it unowned.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<ProductData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ProductData> userBeanBaseJson) {
                        // A reply can arrive and still report failure; then no Message is
                        // dispatched and only the server's message text is shown.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Delivers msg to its target, whose handler branches on what to tell
                            // this reply apart from the other requests sharing the same view.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Delegating keeps the shared RxErrorHandler in charge of reporting
                        // transport and parsing errors; doFinally still hides loading afterwards.
                        super.onError(e);
                    }
                });
    }


    /**
     * Fetches the property list for a product id; success delivers what 1 with the PropertyBean
     * list as obj.
     */
    public void loadByProductProperty(Message msg, String id) {
        mModel.loadByProductProperty(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PropertyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PropertyBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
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
     * Looks up the SKU for a product id, a user id and the selected value; success delivers what 2
     * with the SkuBean as obj.
     */
    public void loadBySku(Message msg, String id,String userId, String value) {
        mModel.loadBySku(id,userId,value).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<SkuBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SkuBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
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
     * Passes user id, SKU id, quantity and product id to mModel.add; success delivers what 3 with
     * whatever data the reply carries.
     */
    public void add(Message msg, String userId, String skuId, String number,String productId) {
        mModel.add(userId,skuId,number,productId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 3;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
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
     * Posts a JSON body with userId, collectId and type to addMyCollect; success delivers what 4
     * with the server's message string as obj rather than its data.
     */
    public void addMyCollect(Message msg, String userId, String collectId,String type) {
        JSONObject object = new JSONObject();
        // org.json removes a key when put is given a null value, so a null argument is simply
        // absent from the body. Any exception is printed, and the request still goes out with the
        // keys already put.
        try {
            object.put("userId",userId);
            object.put("collectId",collectId);
            object.put("type",type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.addMyCollect(RequestBodyUitl.createRequestBody(object)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 4;
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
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
     * Uses the same three-key body as addMyCollect but sends it to deleteCollect; success delivers
     * what 5 with the server's message as obj.
     */
    public void deleteCollect(Message msg, String userId, String collectId,String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId",userId);
            object.put("collectId",collectId);
            object.put("type",type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.deleteCollect(RequestBodyUitl.createRequestBody(object)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 5;
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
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
     * Calls the base teardown first, then drops the handler reference; subscribers already built
     * keep the handler they were given.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
