/*
 * Fetches a product's details, its property list and a SKU from the repository, and sends add,
 * collect and uncollect requests, reporting each result to a view through the caller's Message.
 * Every method builds the same RxJava chain: the repository call runs on the io scheduler, a
 * loading indicator is shown on subscribe and hidden in doFinally, and results arrive on the main
 * thread. A successful reply sets msg.what to a per-method code from 0 to 5, puts the payload in
 * msg.obj and delivers the message. A failed reply shows the server's text instead. Stream errors
 * go to the shared RxErrorHandler, which is taken at construction and dropped in onDestroy.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.ProductDetailsRepository;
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

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsRepository> {
    /**
     * Handed to every ErrorHandleSubscriber below. It is set in the constructor and nulled in
     * onDestroy, so the request methods are meant to be called between the two.
     */
    private RxErrorHandler mErrorHandler;

    public ProductDetailsPresenter(AppComponent appComponent) {
        // The repository made by the app component's repository manager becomes mModel, which
        // every request method calls.
        super(appComponent.repositoryManager().createRepository(ProductDetailsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void loadByOneProduct(Message msg, String id, String type, String userId) {
        // The first subscribeOn puts the repository call on io. The later subscribeOn(mainThread)
        // only decides where doOnSubscribe runs, so showLoading touches the view on the main
        // thread. observeOn then brings onNext, onError and doFinally to the main thread.
        // RetryWithDelay is given a limit of 0 retries and a 2-second delay, so a failure reaches
        // onError without a resubscribe.
        mModel.loadByOneProduct(id, type, userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with BasePresenter so that destroying the
                    // presenter disposes a request still in flight. doFinally then still hides the
                    // loading indicator.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ProductData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ProductData> userBeanBaseJson) {
                        // A false isSuccess still completes the stream normally, so doFinally
                        // hides loading in both branches.
                        if (userBeanBaseJson.isSuccess()) {
                            // The view tells this presenter's replies apart only by what: 0
                            // details, 1 properties, 2 SKU, 3 add, 4 collect, 5 uncollect.
                            // Changing a code means changing the view's switch too.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only forwards to ErrorHandleSubscriber, which passes the error to
                        // mErrorHandler. The view receives no Message on failure, only
                        // hideLoading.
                        super.onError(e);
                    }
                });
    }

    /**
     * Same chain as loadByOneProduct. The PropertyBean list from the reply becomes msg.obj, tagged
     * with what 1.
     */
    public void loadByProductProperty(Message msg, String id) {
        mModel.loadByProductProperty(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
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
     * Looks up a SKU by product id, user and chosen value. On success the SkuBean is posted with
     * what 2.
     */
    public void loadBySku(Message msg, String id, String userId, String value) {
        mModel.loadBySku(id, userId, value).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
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
     * Every argument, including number, is passed as a string. On success whatever data the
     * BaseJson<Object> holds is posted with what 3.
     */
    public void add(Message msg, String userId, String skuId, String number, String productId) {
        mModel.add(userId, skuId, number, productId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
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

    public void addMyCollect(Message msg, String userId, String collectId, String type) {

        // Builds the request body by hand. With org.json, putting a null value removes the key, so
        // a null argument leaves that field out of the body instead of sending null.
        JSONObject object = new JSONObject();

        try {
            object.put("userId", userId);
            object.put("collectId", collectId);
            object.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.addMyCollect(RequestBodyUitl.createRequestBody(object)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 4;
                            // Unlike the load methods, obj here is the server's message text
                            // rather than the data, for the view to show as confirmation.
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
     * 取消收藏
     */
    public void deleteCollect(Message message, String userId, String collectId, String type) {

        // Same three body fields as addMyCollect, sent to the deleteCollect endpoint. On success
        // the message text is posted with what 5.
        JSONObject object = new JSONObject();

        try {
            object.put("userId", userId);
            object.put("collectId", collectId);
            object.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.deleteCollect(RequestBodyUitl.createRequestBody(object)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 5;
                            message.obj = userBeanBaseJson.getMessage();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(userBeanBaseJson.getMessage());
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
        // Cleared after super.onDestroy(). Subscribers already created keep the handler they were
        // constructed with.
        this.mErrorHandler = null;
    }
}
