/*
 * Fetches a franchisee's details by id and hands them to the view. The call is started on an IO
 * thread, the loading indicator is shown when the subscription reaches the main thread and hidden
 * in doFinally however the stream ends, and the parsed data arrives on the main thread.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.FranchiseeInformationRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeInformationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with the franchisee's FranchiseeInformationBean.
 */
public class FranchiseeInformationPresenter extends BasePresenter<FranchiseeInformationRepository> {
    private RxErrorHandler mErrorHandler;

    public FranchiseeInformationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseeInformationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getOneAllianceBusiness(final Message msg, String executeId) {
        mModel.getOneAllianceBusiness(executeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Subscribing on the main thread after the IO switch is what makes this block,
                    // including showLoading, run on the main thread; the request itself still runs
                    // on IO because the earlier subscribeOn applies to the source.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FranchiseeInformationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<FranchiseeInformationBean> json) {
                        // Only a successful reply sets what and obj; otherwise msg is left as the
                        // caller built it.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
