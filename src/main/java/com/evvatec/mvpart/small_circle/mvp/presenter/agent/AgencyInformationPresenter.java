/*
 * Fetches one agent's details for a screen: getOneAgent calls the repository built in the
 * constructor, runs the request on an IO thread, shows a loading indicator while it runs, and
 * posts the result back to the view on the main thread through the caller's Message. Failures of
 * the request itself go to the app-wide error handler, while a reply the server marks unsuccessful
 * only shows its message. onDestroy must come last, since it drops the error handler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.AgencyInformationRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AgentMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with the agent's AgentMessageBean.
 */
public class AgencyInformationPresenter extends BasePresenter<AgencyInformationRepository> {
    /**
     * Handed to every ErrorHandleSubscriber; it receives network and parsing errors, because
     * onError is not overridden here.
     */
    private RxErrorHandler mErrorHandler;

    public AgencyInformationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AgencyInformationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * msg must already have a target view; executeId goes to the repository unchanged.
     */
    public void getOneAgent(final Message msg, String executeId) {
        mModel.getOneAgent(executeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AgentMessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AgentMessageBean> json) {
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
