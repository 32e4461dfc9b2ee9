/*
 * Runs the network calls behind one detail screen: loading a single material or FAQ entry, adding
 * or removing a collect, adding or removing a like, and recording a transmit. Every public request
 * method follows the same path. It asks the repository in mModel for an Observable and runs it on
 * the io scheduler. It shows loading on the view when subscribed. Back on the main thread, it
 * either hands the result to the view through the passed Message with a fixed what code or shows
 * the server's message. Failures go to the shared RxErrorHandler held in mErrorHandler, which
 * onDestroy clears.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.GraphicDetailsRepository;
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
 * Each request method takes a Message whose target is the view. The what code set on success tells
 * the view which call finished: 0 material, 1 collect added, 2 collect deleted, 3 like added, 4
 * like removed, 5 FAQ, 6 transmit.
 */
public class GraphicDetailsPresenter extends BasePresenter<GraphicDetailsRepository> {

    /**
     * Shared error handler from the AppComponent. Every ErrorHandleSubscriber built here is given
     * it, so failed requests are reported through it rather than through the view.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Gets the GraphicDetailsRepository from the repository manager and passes it to
     * BasePresenter, which exposes it as mModel for all request methods.
     */
    public GraphicDetailsPresenter(AppComponent appComponent) {
        super((GraphicDetailsRepository) appComponent.repositoryManager().createRepository(GraphicDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Loads one material by id for the given user; on success the view receives what 0 with the
     * MaterialBean in obj.
     */
    public void loadByOneMaterial(Message msg, String id, String userId) {
        // The first subscribeOn sits nearest the source, so it puts the request on the io
        // scheduler. RetryWithDelay takes the retry count first, so 0 lets an error pass on with
        // no retry. The later subscribeOn(mainThread) only moves doOnSubscribe, so showLoading
        // runs on the UI thread. doFinally hides loading after success, error or disposal.
        mModel.loadByOneMaterial(id,userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the base presenter before any result can
                    // arrive.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MaterialBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MaterialBean> userBeanBaseJson) {
                        // A reply that arrives but reports failure is not delivered to the view as
                        // a message. The view only shows its message text, and doFinally still
                        // hides loading.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Delivers msg to its target without recycling it, so the what and obj
                            // set just above remain readable in the view's handler.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the error on to the base subscriber, which reports it through
                        // mErrorHandler.
                        super.onError(e);
                    }
                });
    }
    
    /**
     * Posts a collect with userId, collectId and type as a JSON body; success sends what 1 with
     * the server's message text in obj, not the data.
     */
    public void addMyCollect(Message msg,String userId,String collectId,String type){
        JSONObject object = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null argument leaves that field
        // out of the body. If put throws, the stack trace is printed and the request still goes
        // out with the fields already set.
        try {
            object.put("userId",userId);
            object.put("collectId",collectId);
            object.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Same threading, retry and loading steps as loadByOneMaterial; only the request and the
        // success code differ.
        mModel.addMyCollect(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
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
     * Removes a collect, built from the same three fields as addMyCollect; success sends what 2
     * with the server's message.
     */
    public void deleteCollect(Message msg,String userId,String collectId,String type){
        JSONObject object = new JSONObject();
        try {
            object.put("userId",userId);
            object.put("collectId",collectId);
            object.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Nothing here blocks a second call while one is in flight. Each call subscribes its own
        // request and runs its own show and hide loading cycle.
        mModel.deleteCollect(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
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
     * Posts a like whose body carries userId and materialId only; success sends what 3 with the
     * server's message.
     */
    public void addLike(Message msg,String userId,String materialId,String type){
        JSONObject object = new JSONObject();
        try {
            object.put("userId",userId);
            object.put("materialId",materialId);
        }catch (Exception e){
            e.printStackTrace();
        }
        mModel.addLike(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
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
     * Removes a like with the same two-field body as addLike; success sends what 4 with the
     * server's message.
     */
    public void removeLike(Message msg,String userId,String materialId,String type){
        JSONObject object = new JSONObject();
        try {
            object.put("userId",userId);
            object.put("materialId",materialId);
        }catch (Exception e){
            e.printStackTrace();
        }
        mModel.removeLike(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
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
     * Loads one FAQ entry by id; success sends what 5 with the FaqBean in obj.
     */
    public void getOneFaq(Message msg, String id) {
        mModel.getOneFaq(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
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
     * Records a transmit for the given id. Unlike the collect and like calls, success sends what 6
     * with the reply's data, not its message, in obj.
     */
    public void addTransmit(Message msg, String id) {
        mModel.addTransmit(id)
                .subscribeOn(Schedulers.io())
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
     * Runs the base presenter's cleanup first, then drops the error handler reference taken in the
     * constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
