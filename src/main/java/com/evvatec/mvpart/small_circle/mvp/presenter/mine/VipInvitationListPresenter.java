/*
 * Fetches the VIP invitation list for the logged-in user and one VIP type, then hands it to the
 * view through the given Message with what 0. The request body is JSON built from the stored login
 * info. It goes through the repository with the same IO and main-thread split and loading
 * indicator as the other presenters, and failures go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipInvitationUser;
import com.evvatec.mvpart.small_circle.mvp.model.mine.VipInvitationListRepository;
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

//VIP邀请列表
public class VipInvitationListPresenter extends BasePresenter<VipInvitationListRepository> {
    /**
     * Passed to the ErrorHandleSubscriber in list, and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public VipInvitationListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(VipInvitationListRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * vipid is sent under the key vipTypeId. org.json removes a key whose value is null, so a null
     * vipid sends the body without vipTypeId.
     */
    public void list(Message msg, String vipid) {
        JSONObject jb=new JSONObject();
        // Any exception while filling the body, such as missing login info, is only printed. The
        // request is still sent with whatever keys were added before the failure.
        try {
            jb.put("userId", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            jb.put("vipTypeId",vipid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.list(RequestBodyUitl.createRequestBody(jb))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipInvitationUser>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipInvitationUser>> userBeanBaseJson) {
                        // Logs the whole reply at error level, under the TAG inherited from
                        // BasePresenter, for every response, successful or not.
                        Log.e(TAG, "onNext: "+userBeanBaseJson.toString() );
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


    @Override
    public void onDestroy() {
        // The base clean-up disposes the subscription added through addDispose; the handler
        // reference is dropped after it.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
