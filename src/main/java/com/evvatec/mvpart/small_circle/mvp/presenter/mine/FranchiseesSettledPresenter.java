/*
 * Loads one equity record by id and grade and places a member order, reporting each result to the
 * view through a shared Message. Requests run on the io scheduler; loading is shown on subscribe
 * on the main thread and hidden when the stream ends. A successful BaseJson sets what 0 with
 * EquityBean data for getOneEquity, or what 1 with SignBean data for memberOrderAdd. Any other
 * response shows its message, and transport errors go to the RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.mine.FranchiseesSettledRepository;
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

public class FranchiseesSettledPresenter extends BasePresenter<FranchiseesSettledRepository> {
    /**
     * Passed to each ErrorHandleSubscriber and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public FranchiseesSettledPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(FranchiseesSettledRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 信息
     */
    public void getOneEquity(Message msg, String id, String gradeId) {

        // id and gradeId go to the repository as given, with no checks here.
        mModel.getOneEquity(id,gradeId)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<EquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseJson<EquityBean> userBeanBaseJson) {

                        if (userBeanBaseJson.isSuccess()) {
                            // what 0 marks EquityBean data; memberOrderAdd uses 1, so one handler
                            // can tell the two apart.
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
     * 购买会员
     */
    public void memberOrderAdd(Message msg, String gradeId, String userId, String type,String halfYear) {

        // All four values are put as the strings given, halfYear included; a null one drops its
        // key from the body.
        JSONObject postImgJsonObject = new JSONObject();

        try {
            postImgJsonObject.put("gradeId", gradeId);
            postImgJsonObject.put("userId", userId);
            postImgJsonObject.put("type", type);
            postImgJsonObject.put("halfYear", halfYear);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With a retry count of 0, a failed order request is not resent, so each call makes one
        // request.
        mModel.memberOrderAdd(RequestBodyUitl.createRequestBody(postImgJsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseJson<SignBean> userBeanBaseJson) {

                        if (userBeanBaseJson.isSuccess()) {
                            // obj holds the SignBean returned for the new order.
                            msg.what = 1;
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
        super.onDestroy();
        // The handler is dropped only after the base teardown has run.
        this.mErrorHandler = null;
    }

}
