/*
 * Loads a page of evaluations for an alliance business, and an explanation text, from
 * EvaluationAgentRepository and returns them to the view through the caller's Message. Each call
 * runs the request on an io thread, shows loading on the UI thread while subscribed, and hides it
 * when the stream ends for any reason. Successful data goes to the view, a failure flag shows the
 * server message, and other errors go to the shared handler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.franchisee.EvaluationAgentRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with a page of FranchiseeEvaluateDetailsBean and what 1 with the explanation
 * AnnouncementBean.
 */
public class EvaluationAgentPresenter extends BasePresenter<EvaluationAgentRepository> {
    /**
     * Given to both subscribers. Errors that never reach onNext end here, without a Message to the
     * view.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository created here is the mModel both fetches call.
     */
    public EvaluationAgentPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EvaluationAgentRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The page number comes first and the business id second, the reverse of
     * ReceivedEvaluationPresenter.getEvaluateDetails. Both are forwarded in this order.
     */
    public void getEvaluateDetails(final Message msg, String pageNumber, String allianceBusinessId) {
        // The lower subscribeOn(mainThread) keeps showLoading on the UI thread, while the upper
        // subscribeOn(io) runs the request off it. observeOn returns onNext and doFinally to the
        // UI thread. RetryWithDelay(0, 2) gives no retry, so a failed request is not repeated.
        mModel.getEvaluateDetails(pageNumber, allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Tied to the presenter so the subscription can be disposed along with it.
                    // doFinally still hides loading in that case.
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
                            // 0 marks an evaluation page. The explanation from getExplain uses 1.
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Delivered without recycling, so msg can carry the next request.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the explanation by explainId and delivers it as what 1 with an AnnouncementBean.
     */
    public void getExplain(final Message msg, String explainId) {
        mModel.getExplain(explainId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A reported failure only shows the server message, and no what 1 is
                            // sent.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so neither fetch may be started afterwards.
        this.mErrorHandler = null;
    }
}
