package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.VideoDetailsRepository;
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
 * Presenter for a material-detail screen.
 */
public class VideoDetailsPresenter extends BasePresenter<VideoDetailsRepository> {
    /**
     * Taken from the app component and passed to every ErrorHandleSubscriber when it is created;
     * onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;


    public VideoDetailsPresenter(AppComponent appComponent) {
        // The repository manager builds the VideoDetailsRepository that becomes mModel for all
        // requests here.
        super(appComponent.repositoryManager().createRepository(VideoDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Loads one material for an id and user; success delivers what 0 with the MaterialBean as obj.
     * The other methods use the same pipeline with what codes 1 to 6.
     */
    public void loadByOneMaterial(Message msg, String id, String userId) {
        // The source subscribes on io. The subscribeOn(mainThread) placed after doOnSubscribe
        // makes showLoading run on the main thread, and observeOn(mainThread) moves onNext and
        // doFinally there too.
        mModel.loadByOneMaterial(id,userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is handed to the presenter so it belongs to the presenter's
                    // lifecycle.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<MaterialBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MaterialBean> userBeanBaseJson) {
                        // A delivered reply may still carry a failure flag; in that case the
                        // server text is shown and no what code is dispatched.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The shared RxErrorHandler reports the failure; no Message is dispatched
                        // for errors.
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends userId, collectId and type as a JSON body to addMyCollect; success delivers what 1
     * with the server's message string as obj, which the view can show as confirmation.
     */
    public void addMyCollect(Message msg, String userId, String collectId,String type) {
        JSONObject object = new JSONObject();
        // With org.json, put drops the key when the value is null, so the body simply omits that
        // field. A caught exception is only printed and the request is still sent.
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
                            msg.what = 1;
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
     * Same body as addMyCollect, sent to deleteCollect; success delivers what 2 with the server's
     * message string.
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
                            msg.what = 2;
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
     * Builds a body containing userId and materialId and sends it to addLike; success delivers
     * what 3 with the server's message as obj.
     */
    public void addLike(Message msg, String userId, String materialId,String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId",userId);
            // Put with a null materialId removes the key, so the request would go out with only
            // userId in the body.
            object.put("materialId",materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.addLike(RequestBodyUitl.createRequestBody(object)).subscribeOn(Schedulers.io())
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
     * Same two-key body as addLike, sent to removeLike; success delivers what 4 with the server's
     * message string.
     */
    public void removeLike(Message msg, String userId, String materialId,String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId",userId);
            object.put("materialId",materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.removeLike(RequestBodyUitl.createRequestBody(object)).subscribeOn(Schedulers.io())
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
     * Fetches one FAQ entry by id; success delivers what 5 with the FaqBean as obj.
     */
    public void getOneFaq(Message msg, String id) {
        mModel.getOneFaq(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<FaqBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<FaqBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 5;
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
     * Passes the id straight to the repository, with no JSON body built here; success delivers
     * what 6 with the reply's data as obj.
     */
    public void addTransmit(Message msg, String id) {
        mModel.addTransmit(id).subscribeOn(Schedulers.io())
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
                        // Like the other handlers, a failed reply shows the server message and
                        // leaves what 6 undispatched.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 6;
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
     * Base teardown runs before the handler reference is dropped; subscribers created earlier
     * still hold their own reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
