/*
 * Loads VIP combination options and their stock for the selection screen. Each request goes
 * through ChooseCombinationRepository on the io scheduler, and results are delivered on the main
 * thread through the caller's Message. getVipCombination answers with what 0 and a list, and
 * getStock with what 1 and a VIPStockBean. Only getStock treats a server code "500" as a result
 * for the view rather than an error, sending it as what 500.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.vip;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VIPStockBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.small_circle.mvp.model.vip.ChooseCombinationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * description:选择组合
 */
public class ChooseCombinationPresenter extends BasePresenter<ChooseCombinationRepository> {

    /**
     * Shared handler from the AppComponent, passed to each ErrorHandleSubscriber and cleared in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ChooseCombinationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChooseCombinationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取VIP组合信息
     *
     * @param message
     */
    public void getVipCombination(Message message, String id) {
        // The id selects which combinations are fetched. Loading is shown on subscribe and hidden
        // in doFinally, whether the call succeeds, fails or is disposed.
        this.mModel.getVipCombination(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipCombinationBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipCombinationBean>> userBeanBaseJson) {
                        // A successful list, empty or not, goes out unchanged under what 0; any
                        // other response only shows its message.
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 0;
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
     * 查询库存
     *
     * @param message
     */
    public void getStock(Message message, String combinationId) {
        // combinationId is the only input; retrying, threading and loading follow the same pattern
        // as getVipCombination.
        this.mModel.getStock(combinationId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VIPStockBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VIPStockBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            message.what = 1;
                            message.obj = userBeanBaseJson.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            // A response that is not a success but whose code checks as "500" is
                            // still forwarded, as what 500. In that case obj holds whatever data
                            // the failed response carried. So a success gives what 1, code 500
                            // gives what 500, and any other failure gives only a message.
                            if (userBeanBaseJson.checkCode("500")) {
                                message.what = 500;
                                message.obj = userBeanBaseJson.getData();
                                message.handleMessageToTargetUnrecycle();
                            } else {
                                message.getTarget().showMessage(userBeanBaseJson.getMessage());
                            }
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
        // Drops the shared handler after the superclass cleanup; requests started later would get
        // a null handler.
        this.mErrorHandler = null;
    }
}
