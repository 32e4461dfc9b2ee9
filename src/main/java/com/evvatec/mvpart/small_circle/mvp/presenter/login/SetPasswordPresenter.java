/*
 * Sends the account requests for the password and login flow and reports each result to the view
 * through the caller's Message. Each public method starts a repository request on the IO
 * scheduler. It shows loading when subscribed and hides it when the stream ends. On a successful
 * reply it fills the Message with a numeric code and the payload and hands it to the Message's
 * target. The codes are 0 for bind, 1 for getByUser and 2 for getUserAgreement. Unsuccessful
 * replies only show the server text, and thrown errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.login;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.model.login.SetPasswordRepository;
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

public class SetPasswordPresenter extends BasePresenter<SetPasswordRepository> {
    /**
     * Taken from the same AppComponent as the repository and passed into every subscriber this
     * presenter creates.
     */
    private RxErrorHandler mErrorHandler;

    public SetPasswordPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(SetPasswordRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * Packs the five arguments into one JSON body and posts it. On success the view gets what 0,
     * the OtherLoginBean in obj and the server message in str; no other method here fills str.
     */
    public void bind(Message message, String pwd, String account, String type,
                     String key, String inviteCode){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pwd", pwd);
            jsonObject.put("account", account);
            jsonObject.put("type", type);
            jsonObject.put("key", key);
            jsonObject.put("inviteCode", inviteCode);

        } catch (Exception e) {
            // If a put throws, the exception is only printed, and the request still goes out with
            // the fields put before it.
            e.printStackTrace();
        }
        // The IO subscribeOn sits nearest the source, so the call runs off the main thread. With a
        // retry limit of 0, RetryWithDelay passes the first error straight on; the 2 is the delay
        // in seconds between retries.
        mModel.bind(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // The later subscribeOn(mainThread) governs this doOnSubscribe, so showLoading
                    // runs on the UI thread while the request itself stays on IO.
                    message.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, on error or on disposal, so the indicator is
                    // cleared on every exit path.
                    message.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<OtherLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OtherLoginBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 0;
                            message.obj = userBeanBaseJson.getData();
                            message.str = userBeanBaseJson.getMessage();
                            // Delivers the Message without recycling it, so its fields stay
                            // readable and the caller can pass the same instance into the next
                            // call.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            // A reply with isSuccess false never reaches the view's handler. No
                            // what code is set, and the view only shows the text.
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
     * Fetches a user by id and, on success, sends what 1 with the UserBean as obj.
     */
    public void getByUser(Message message, String id){
        mModel.getByUser(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserBean> userBeanBaseJson) {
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
     * Takes no arguments. On success it sends what 2 with the AnnouncementBean as obj.
     */
    public void getUserAgreement(Message message){
        mModel.getUserAgreement().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 2;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter's handler reference after the base cleanup. Subscribers created
        // earlier keep the reference they were given.
        this.mErrorHandler = null;
    }
}
