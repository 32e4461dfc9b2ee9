/*
 * Sends a bind request built from an account, a type and a key as a JSON body and reports the
 * result to the view through an MVPArt Message. The request runs on the io scheduler. Loading is
 * shown from the main thread on subscribe and hidden when the stream ends, and results arrive on
 * the main thread. Success delivers what = 0 with the OtherLoginBean in msg.obj. An unsuccessful
 * response shows its message, and errors go to the RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.small_circle.mvp.model.mine.SettingCenterRepository;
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

public class SettingCenterPresenter extends BasePresenter<SettingCenterRepository> {
    private RxErrorHandler mErrorHandler;

    public SettingCenterPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(SettingCenterRepository.class));
        mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * Null arguments drop their key from the body, since Android's JSONObject.put removes keys
     * whose value is null.
     */
    public void bind(Message msg,String account,String type,String key){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("account",account);
            jsonObject.put("type",type);
            jsonObject.put("key",key);
        }catch(Exception e){
            // Only logged; the request is still sent with whatever keys were put.
            e.printStackTrace();
        }
        mModel.bind(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<OtherLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OtherLoginBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // On success the server message also travels in msg.str, so the view
                            // gets it together with the data.
                            msg.str = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only defers to the base class, so the RxErrorHandler alone reports
                        // failures.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class teardown.
        this.mErrorHandler = null;
    }
}
