/*
 * Loads one page of evaluations for an agent: getEvaluate passes the page number and agent id to
 * the repository, runs the call on an IO thread while showing the loading indicator, and returns
 * the page to the view through msg on the main thread. Paging is left to the caller, which
 * supplies pageNumber as text and decides how to merge pages.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.EvaluationSupervisionRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeEvaluateDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with a page of FranchiseeEvaluateDetailsBean.
 */
public class EvaluationSupervisionPresenter extends BasePresenter<EvaluationSupervisionRepository> {
    private RxErrorHandler mErrorHandler;

    /**
     * createRepository supplies the repository that the base presenter keeps as mModel.
     */
    public EvaluationSupervisionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EvaluationSupervisionRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Each call is independent; asking for the next page starts a second request, and nothing here
     * cancels the first.
     */
    public void getEvaluate(final Message msg, String pageNumber, String agentId) {
        mModel.getEvaluate(pageNumber, agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FranchiseeEvaluateDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<FranchiseeEvaluateDetailsBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On an unsuccessful reply only showMessage runs and no what 0 message
                            // is sent, so the caller gets no page to append.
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
