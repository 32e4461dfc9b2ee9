/*
 * Fetches VIP data for a screen and hands each result back through an MVPArt Message. Three
 * methods send a repository call through the same RxJava chain. The request runs on an IO thread,
 * and the loading indicator is shown and hidden on the main thread. A successful BaseJson has its
 * data put in msg.obj with what set to 0 before the message goes to its target, while an
 * unsuccessful one shows the server message instead. A fourth method bypasses the repository,
 * fetches over OkGo and passes back the parsed JSONObject the same way.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.main;

import android.util.Log;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VIPBenefitsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipDataBean;
import com.evvatec.mvpart.small_circle.mvp.model.main.VIPRepository;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;

public class VIPPresenter extends BasePresenter<VIPRepository> {
    /**
     * Taken from the AppComponent and passed to every ErrorHandleSubscriber created below, which
     * hands it the failures of its chain; it is nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public VIPPresenter(AppComponent appComponent) {
        // The repository manager builds the repository that becomes mModel, the source of every
        // reactive request in this class.
        super(appComponent.repositoryManager().createRepository(VIPRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void loadByVip(final Message msg) {
        // The first subscribeOn puts the network call on the IO scheduler. The RetryWithDelay
        // arguments are the retry count and the delay in seconds, so with 0 retries a failure goes
        // straight to onError.
        mModel.loadByVip()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the subscription with the base presenter lets its teardown
                    // cancel a request that is still in flight.
                    addDispose(disposable);
                    // This runs on the main thread because of the subscribeOn(mainThread) placed
                    // after it, while the request itself stays on IO. Without that second
                    // subscribeOn, showLoading would run on whatever thread called this method.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VIPBenefitsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VIPBenefitsBean>> userBeanBaseJson) {
                        // A reply the server marks as failed still arrives in onNext, so it is
                        // shown to the user instead of being dispatched.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Delivers to the target without recycling msg. The target tells this
                            // reply apart by the type in obj, a list of VIPBenefitsBean, because
                            // what is 0 here as in the other three methods.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Leaves failures to the RxErrorHandler; doFinally still hides the loader
                        // on both the error path and the success path.
                        super.onError(t);
                    }
                });
    }

    /**
     * Same chain as loadByVip, but the target receives a list of VipDataBean in obj.
     */
    public void getAllVipType(final Message msg) {
        mModel.getAllVipType()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipDataBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipDataBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same chain again, delivering a list of LoadByVipTypeBean.
     */
    public void loadByVipType(final Message msg) {
        mModel.loadByVipType()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<LoadByVipTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<LoadByVipTypeBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void loadByVipTypeMy(final Message msg) {
        // The user id comes from the stored login info. If getLoginUserInfoBean returns null,
        // getId throws before any request is made. No loader is shown, and the request is not
        // registered with addDispose.
        OkGo.<String>get("http://api.example/v1/vipType/loadByVipType?" + "userId=" + LoginUserInfoUtil.getLoginUserInfoBean().getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // OkGo calls onSuccess on the main thread, so the message can be
                        // dispatched here directly.
                        Log.e("Tag=", response.body());
                        JSONObject object = null;
                        try {
                            // If the body is not valid JSON, object stays null and the exception
                            // is only printed.
                            object = new JSONObject(response.body());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // On a parse failure the target gets no message at all, and no error is
                        // shown.
                        if (object != null) {
                            msg.what = 0;
                            msg.obj = object;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so nothing still refers to the handler once the presenter
        // is gone.
        mErrorHandler = null;
    }
}
