/*
 * Sends two franchisee-rights requests through the FranchiseeRightsRepository made by the
 * AppComponent and reports each result back through the caller's Message. Both methods build the
 * same RxJava chain. The request runs on an IO thread with no retries. The target view shows a
 * loading state on subscribe and hides it when the stream ends. A successful BaseJson has its data
 * delivered with a distinct what code: 0 for the equity lookup and 1 for the member order. An
 * unsuccessful BaseJson shows its server message instead, and stream errors go to the shared
 * RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.franchisee.FranchiseeRightsRepository;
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

public class FranchiseeRightsPresenter extends BasePresenter<FranchiseeRightsRepository> {
    /**
     * Every ErrorHandleSubscriber this presenter creates is given this handler, so requests must
     * be started before onDestroy, which sets it to null.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeRightsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseeRightsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 加盟-权益-商家权益提成
     */
    public void getAllianceBusinessEquity(Message msg, String rightsInterestsId, String allianceBusinessId) {
        // The model returns a BaseJson<BusinessEquityBean> stream, and the stages below only
        // change threading and loading state. The target therefore gets what 0 with the bean as
        // obj only when isSuccess is true.
        mModel.getAllianceBusinessEquity(rightsInterestsId, allianceBusinessId)
                // 运行在IO线程
                .subscribeOn(Schedulers.io())
                //失败后不重试(重试0次, 间隔2秒)
                .retryWhen(new RetryWithDelay(0, 2))
                // Subscription 生命周期事件
                .doOnSubscribe(disposable -> {
                    // addDispose lets BasePresenter dispose this request in onDestroy. The later
                    // subscribeOn(mainThread) decides where subscription happens, so showLoading
                    // runs on the main thread while the request itself stays on IO.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                // 使用 RxJava 提供的主线程调度器
                .subscribeOn(AndroidSchedulers.mainThread())
                // 回到主线程回调结果
                .observeOn(AndroidSchedulers.mainThread())
                // 监听到流的结束, 关闭刷新动画
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<BusinessEquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BusinessEquityBean> userBeanBaseJson) {

                        // When isSuccess is false the data is ignored and only the server message
                        // is shown, so the target receives no what code at all.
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
                        super.onError(e);
                    }
                });
    }


    /**
     * 加盟-权益-会员生成订单
     */
    public void memberOrderAdd(Message msg, String gradeId, String userId, String type) {
        // The values are put as strings: gradeId "3", userId "7" and type "1" give
        // {"gradeId":"3","userId":"7","type":"1"}. A null argument leaves its key out, because
        // Android's JSONObject.put removes the name for a null value.
        JSONObject object = new JSONObject();
        try {
            object.put("gradeId", gradeId);
            object.put("userId", userId);
            object.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.memberOrderAdd(RequestBodyUitl.createRequestBody(object))
                // 运行在IO线程
                .subscribeOn(Schedulers.io())
                //失败后不重试(重试0次, 间隔2秒)
                .retryWhen(new RetryWithDelay(0, 2))
                // Subscription 生命周期事件
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                // 使用 RxJava 提供的主线程调度器
                .subscribeOn(AndroidSchedulers.mainThread())
                // 回到主线程回调结果
                .observeOn(AndroidSchedulers.mainThread())
                // 监听到流的结束, 关闭刷新动画
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {

                        if (userBeanBaseJson.isSuccess()) {
                            // what 1 keeps this SignBean result apart from the equity result sent
                            // with what 0 when one target handles both.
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



    @Override
    public void onDestroy() {
        // BasePresenter.onDestroy disposes what addDispose collected, and for a request still
        // running this triggers doFinally and hideLoading. The handler is cleared only after that.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
