/*
 * Looks up an invitation by code and updates a user's referrer invitation code, reporting to the
 * view through a shared Message. Both requests run on the io scheduler, show loading on subscribe
 * on the main thread, and hide it when the stream ends. On success, getInviteMy sends what 0 with
 * the InviteMyBean data, while updaetInvitaCode sends what 1 with the server's message text rather
 * than its data. Failed responses show their message, and transport errors go to the
 * RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteMyBean;
import com.evvatec.mvpart.small_circle.mvp.model.mine.FillInCodeRepository;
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

public class FillInCodePresenter extends BasePresenter<FillInCodeRepository> {
    /**
     * Passed to each ErrorHandleSubscriber and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public FillInCodePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(FillInCodeRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    public void getInviteMy(Message msg, String invitaCode) {

        // The code goes to the repository as given, and with a retry count of 0 a failed lookup is
        // not repeated.
        mModel.getInviteMy(invitaCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this, and so showLoading, run on the
                    // main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<InviteMyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseJson<InviteMyBean> userBeanBaseJson) {

                        if (userBeanBaseJson.isSuccess()) {
                            // what 0 marks the InviteMyBean lookup result in obj.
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
     * 修改邀请码
     */
    public void updaetInvitaCode(Message msg, String userid, String invitaCode) {

        // The new code is sent under referrerInvitaCode; a null userid or invitaCode drops that
        // key from the body.
        JSONObject postImgJsonObject = new JSONObject();

        try {
            postImgJsonObject.put("userId", userid);
            postImgJsonObject.put("referrerInvitaCode", invitaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.updaetInvitaCode(RequestBodyUitl.createRequestBody(postImgJsonObject))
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
                    public void onNext(@androidx.annotation.NonNull BaseJson<Object> userBeanBaseJson) {

                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            // obj holds getMessage(), not getData(), so the handler receives the
                            // server's text for what 1.
                            msg.obj = userBeanBaseJson.getMessage();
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is dropped only after the base teardown has run.
        this.mErrorHandler = null;
    }

}
