/*
 * Starts account top-ups and loads an explanation text, reporting results to the view through an
 * MVPArt Message. topUp and wxTopUp post the amount and user id as JSON. They differ in the
 * repository call, the extra opType field and the response type (SignBean or WXPayBean).
 * getExplain fetches an AnnouncementBean by id. All three run the same Rx chain: the request on
 * the io scheduler, loading shown from the main thread and hidden when the stream ends, results on
 * the main thread, with what codes 0, 1 and 2 telling the view which call succeeded.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WXPayBean;
import com.evvatec.mvpart.small_circle.mvp.model.mine.RechargeRepository;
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

public class RechargePresenter extends BasePresenter<RechargeRepository> {
    private RxErrorHandler mErrorHandler;

    public RechargePresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(RechargeRepository.class));
        mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * Posts money and userId and hands the SignBean from data to the view with what = 0; money is
     * sent as the given string with no parsing or range check, so "10.00" goes out exactly as
     * written.
     */
    public void topUp(Message msg, String money, String userId){

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("money",money);
            jsonObject.put("userId",userId);
        }catch(Exception e){
            // Only logged; the request is still sent with the keys put so far.
            e.printStackTrace();
        }

        // Both top-up calls pass 1 as RetryWithDelay's second argument, where the other requests
        // in these presenters pass 2.
        mModel.topUp(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                     // Runs on the main thread because of the later subscribeOn(mainThread), so
                     // the view can be touched here.
                     msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                     msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                        // An unsuccessful top-up never reaches the target's message handler; only
                        // the server message is shown.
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
                        // Only defers to the base class, so failures are handled by the
                        // RxErrorHandler alone.
                        super.onError(e);
                    }
                });
    }

    /**
     * Same body as topUp plus opType, sent through the repository's wxTopUp; success delivers a
     * WXPayBean with what = 1.
     */
    public void wxTopUp(Message msg, String money, String userId){

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("money",money);
            jsonObject.put("userId",userId);
            // opType is always the string "0" here; callers cannot choose another value.
            jsonObject.put("opType","0");
        }catch(Exception e){
            e.printStackTrace();
        }

        mModel.wxTopUp(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<WXPayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WXPayBean> userBeanBaseJson) {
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
                        super.onError(e);
                    }
                });
    }

    /**
     * Passes explainId straight to the repository with no JSON body; success delivers the
     * AnnouncementBean with what = 2.
     */
    public void getExplain(Message msg,String explainId){

        mModel.getExplain(explainId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hidden whether the request succeeds, fails or is disposed.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class teardown.
        this.mErrorHandler = null;
    }
}
