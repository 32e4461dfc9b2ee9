/*
 * Runs the network calls behind a material list screen: loading the material categories, and
 * loading one page of materials filtered by search text, category, user and recommend flag. It
 * also adds or removes collects and likes and records a transmit for an item. Each public method
 * asks the repository in mModel for an Observable, runs it off the main thread and shows loading
 * on the view when subscribed. Back on the main thread, it either sends the result to the view
 * through the passed Message with a fixed what code or shows the server's message. Errors are
 * routed to the RxErrorHandler kept in mErrorHandler until onDestroy clears it.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.home.MaterialFindRepository;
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

/**
 * The what codes set on success are: 0 categories, 1 material page, 2 collect added, 3 collect
 * deleted, 4 like added, 5 like removed, 6 transmit. They differ from GraphicDetailsPresenter's
 * codes for the same calls, so a view must switch on the codes of the presenter it uses.
 */
public class MaterialFindPresenter extends BasePresenter<MaterialFindRepository> {

    /**
     * Taken from the AppComponent and given to every ErrorHandleSubscriber, so failures are
     * reported through this handler and are not sent to the view as a message.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Creates the MaterialFindRepository through the repository manager; BasePresenter stores it
     * as mModel, which every request method calls.
     */
    public MaterialFindPresenter(AppComponent appComponent) {
        super((MaterialFindRepository) appComponent.repositoryManager().createRepository(MaterialFindRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Loads all material categories; success sends what 0 with the List of MaterialCategoryBean in
     * obj.
     */
    public void getMaterialCategory(Message msg) {
        // The request runs on Schedulers.io because that subscribeOn sits nearest the source.
        // RetryWithDelay(0, 2) has a retry count of 0, so the first error goes straight to
        // onError. The second subscribeOn makes doOnSubscribe, and so showLoading, run on the main
        // thread. observeOn then delivers onNext and onError there as well.
        mModel.getMaterialCategory()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the base presenter as soon as it exists,
                    // before any result can arrive.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MaterialCategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MaterialCategoryBean>> userBeanBaseJson) {
                        // When the server replies but flags failure, only its message text is
                        // shown; the Message is not delivered and its obj stays unset.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Delivers without recycling, so the view can still read what and obj
                            // while handling it.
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
     * Loads one page of materials, passing the five filters to the repository in this order.
     * pageNumber arrives as a String and is passed through unparsed. Success sends what 1 with the
     * PageData of MaterialBean in obj.
     */
    public void loadByMaterial(Message msg, String pageNumber,String content,String categoryId,String userId,String recommend) {
        mModel.loadByMaterial(pageNumber, content, categoryId,userId,recommend)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PageData<MaterialBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PageData<MaterialBean>> userBeanBaseJson) {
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
                        // Hands the error to the base subscriber, which reports it through
                        // mErrorHandler; doFinally still hides loading.
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends userId, collectId and type as a JSON request body; success sends what 2 with the
     * reply's message text in obj.
     */
    public void addMyCollect(Message msg,String userId,String collectId,String type){
        JSONObject object = new JSONObject();
        // A null argument makes put drop that key rather than store null. Any exception is only
        // printed, and the request is still sent with the fields put so far.
        try {
            object.put("userId",userId);
            object.put("collectId",collectId);
            object.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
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
     * Deletes a collect from the same three-field body as addMyCollect; success sends what 3 with
     * the reply's message.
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
        // Each call starts its own request and loading cycle. Nothing here blocks a repeat call
        // while one is in flight, so two quick calls send two requests.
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
     * Adds a like from a body holding only userId and materialId; success sends what 4 with the
     * reply's message.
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
     * Removes a like using the same two-field body as addLike; success sends what 5 with the
     * reply's message.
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
     * Records a transmit for the item id. Success sends what 6, and unlike the collect and like
     * calls, obj holds the reply's data rather than its message.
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
     * Runs the base presenter's own teardown before dropping the error handler reference taken in
     * the constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
