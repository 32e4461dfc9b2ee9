/*
 * Loads material categories and paged material search results, and sends collect, uncollect, like
 * and unlike requests, reporting each outcome to a view through the caller's Message. Each method
 * builds the same RxJava chain: the repository call runs on io, loading is shown on subscribe and
 * hidden in doFinally, and onNext runs on the main thread. On success msg.what is set to a code
 * from 0 to 5 and msg.obj to the reply data (loads) or server message text (actions) before
 * delivery. On failure the server text is shown. Stream errors are passed to the shared
 * RxErrorHandler obtained in the constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.home.SearchMaterialRepository;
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

public class SearchMaterialPresenter extends BasePresenter<SearchMaterialRepository> {

    /**
     * Passed into each ErrorHandleSubscriber. It is valid from construction until onDestroy nulls
     * it.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * 搜索素材
     */
    public SearchMaterialPresenter(AppComponent appComponent) {
        // The created repository becomes mModel, the source of every request below.
        super(appComponent.repositoryManager().createRepository(SearchMaterialRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 素材分类
     */
    public void getMaterialCategory(Message message) {
        // subscribeOn(io) fixes where the repository call runs. The later subscribeOn(mainThread)
        // only moves doOnSubscribe, so showLoading runs on the UI thread. RetryWithDelay with a
        // limit of 0 lets a failure pass straight to onError.
        mModel.getMaterialCategory().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered with BasePresenter so a pending request is disposed when the
                    // presenter is destroyed.
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MaterialCategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MaterialCategoryBean>> userBeanBaseJson) {
                        // Both branches end the stream normally, so doFinally hides loading
                        // whether or not isSuccess is true.
                        if (userBeanBaseJson.isSuccess()) {
                            // Codes for this presenter: 0 categories, 1 material page, 2 collect,
                            // 3 uncollect, 4 like, 5 unlike. The view must switch on the same
                            // values.
                            message.what = 0;
                            message.obj = userBeanBaseJson.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only forwards to ErrorHandleSubscriber, so on a failure the view gets
                        // hideLoading but no Message.
                        super.onError(e);
                    }
                });
    }

    /**
     * 查询素材
     */
    public void loadByMaterial(Message message, String pageNumber, String content, String categoryId) {
        // pageNumber, content and categoryId go to the repository as given, as strings. The reply
        // is one PageData of MaterialBean, posted with what 1.
        mModel.loadByMaterial(pageNumber, content, categoryId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PageData<MaterialBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PageData<MaterialBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 1;
                            message.obj = userBeanBaseJson.getData();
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

    public void addMyCollect(Message message, String userId, String collectId, String type) {

        // Body fields are userId, collectId and type. org.json drops a key whose value is null, so
        // a null argument is omitted from the body.
        JSONObject object = new JSONObject();

        try {
            object.put("userId", userId);
            object.put("collectId", collectId);
            object.put("type", type);
        } catch (Exception e) {
            // With literal keys and string values, put does not throw. If it did, the request
            // would still be sent with the fields put so far.
            e.printStackTrace();
        }

        mModel.addMyCollect(RequestBodyUitl.createRequestBody(object)).subscribeOn(Schedulers.io())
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
                            message.what = 2;
                            // Actions post the server's message text, not data, so the view can
                            // show it as confirmation.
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

    /**
     * 取消收藏
     */
    public void deleteCollect(Message message, String userId, String collectId, String type) {

        // Same body as addMyCollect, sent to deleteCollect. On success the message text is posted
        // with what 3.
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
                            message.what = 3;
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

    public void addLike(Message message, String userId, String materialId, String type) {

        // The like body carries only userId and materialId. The type argument is not put into it.
        JSONObject object = new JSONObject();

        try {
            object.put("userId", userId);
            object.put("materialId", materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On success the server's text is posted with what 4. On isSuccess false the same text is
        // shown through showMessage instead.
        mModel.addLike(RequestBodyUitl.createRequestBody(object)).subscribeOn(Schedulers.io())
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
                            message.what = 4;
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

    public void removeLike(Message message, String userId, String materialId, String type) {

        // Same two-field body as addLike, sent to removeLike.
        JSONObject object = new JSONObject();

        try {
            object.put("userId", userId);
            object.put("materialId", materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.removeLike(RequestBodyUitl.createRequestBody(object)).subscribeOn(Schedulers.io())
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
                            // Code 5 marks a completed unlike, with the server text as obj.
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
        // Nulled after super.onDestroy(). Subscribers already created keep the handler they were
        // given.
        this.mErrorHandler = null;
    }
}
