/*
 * Fetches the benefits of one VIP level, the list of VIP types, and the user's own level. The
 * first two go through MemberBenefitsRepository with the Rx pipeline, the loading view and the
 * RxErrorHandler, and answer with what 2 and what 1. loadByVipTypeMy instead issues a direct OkGo
 * GET, skips the loading view and the error handler, and answers with what 0 carrying a raw
 * JSONObject.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.vip;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipTypeBean;
import com.evvatec.mvpart.small_circle.mvp.model.vip.MemberBenefitsRepository;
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

/**
 * description:会员权益
 */
public class MemberBenefitsPresenter extends BasePresenter<MemberBenefitsRepository> {

    /**
     * Shared handler from the AppComponent, used by both Rx requests.
     */
    private RxErrorHandler mErrorHandler;

    public MemberBenefitsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MemberBenefitsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * 获取会员权益信息
     *
     * @param message
     * @param id
     * @param userId
     */
    public void getOneVipEquity(Message message, String id, String userId) {
        // id and userId go to the repository unchanged; a success sends the VipEquityBean under
        // what 2.
        this.mModel.getOneVipEquity(id, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VipEquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VipEquityBean> userBeanBaseJson) {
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

    /**
     * 获取vip类型信息
     *
     * @param message
     * @param id
     * @param type
     */
    public void getVips(Message message, String id, String type) {
        // type is passed through as given; a successful List<VipTypeBean> goes out under what 1,
        // even when empty.
        this.mModel.getVips(id, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipTypeBean>> userBeanBaseJson) {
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
     * 查询会员类型信息-用户自己会员等级
     *
     * @param message
     */
    public void loadByVipTypeMy(Message message, final String userId) {
        // userId is concatenated onto the query string as given, so a null userId becomes the text
        // null.
        String url = "http://api.example/v1/vipType/loadByVipType?userId=" + userId;
        // This request is not an Observable, so it is never passed to addDispose and never shows
        // or hides the loading view.
        OkGo.<String>get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = null;
                        try {
                            // A body that is not a JSON object leaves jsonObject null; the trace
                            // is printed and the view gets no answer at all.
                            jsonObject = new JSONObject(response.body());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonObject != null) {
                            // No isSuccess check is made here, so a server-side failure body is
                            // delivered the same way as a success.
                            message.what = 0;
                            message.obj = jsonObject;
                            message.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // HTTP failures only get StringCallback's default handling; mErrorHandler
                        // is not involved and no Message is sent.
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler after the superclass cleanup.
        this.mErrorHandler = null;
    }
}
