/*
 * Loads the agent workbench data for a view. agentHome subscribes to the repository call with the
 * network work on an IO thread, switches the subscription step back to the main thread so
 * showLoading runs there, and delivers the decoded data on the main thread as a Message to the
 * view. doFinally hides the indicator on success, failure or cancellation.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.AgentRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AgentHomeBean;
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
 * Delivers what 0 with the AgentHomeBean of the agent workbench.
 */
public class AgentPresenter extends BasePresenter<AgentRepository> {
    private RxErrorHandler mErrorHandler;

    public AgentPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AgentRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void agentHome(final Message msg, String userId) {
        mModel.agentHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter cancel the request when
                    // it is destroyed, so no reply reaches a dead view.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AgentHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AgentHomeBean> json) {
                        // An unsuccessful reply leaves what and obj untouched and never reaches
                        // the target's message handler; only the server text is shown.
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
