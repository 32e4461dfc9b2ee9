/*
 * Saves an evaluation: the six arguments become a JSON object, which is wrapped as a request body
 * and posted through the repository. The request runs on an IO thread with the loading indicator
 * shown on the main thread, and the outcome returns to the view through msg. The view learns of
 * success only through the message, since obj holds whatever data the server sent.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.EvaluationRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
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

/**
 * Delivers what 0 once the evaluation is saved. The body keys are those of the evaluation
 * records the lists show (evaluationContent) and of the extras the screen reads.
 */
public class EvaluationPresenter extends BasePresenter<EvaluationRepository> {
    private RxErrorHandler mErrorHandler;

    public EvaluationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EvaluationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void addEvaluationAgentSupervisor(final Message msg, String evaluationContent, String beEvaluatedId, String valuatorId, String type, String name, String evaluatorStatus) {
        // The body is built synchronously on the caller's thread, before any subscription exists.
        JSONObject object = new JSONObject();
        try {
            // Android's org.json removes a key whose value is null, so a null argument leaves that
            // field out of the body rather than sending null.
            object.put("evaluationContent", evaluationContent);
            object.put("beEvaluatedId", beEvaluatedId);
            object.put("valuatorId", valuatorId);
            object.put("type", type);
            object.put("name", name);
            object.put("evaluatorStatus", evaluatorStatus);
        } catch (Exception e) {
            // Whatever the catch sees, it only logs, and the request below is still sent with the
            // keys added so far.
            e.printStackTrace();
        }
        // createRequestBody turns the finished object into the body the repository call expects.
        mModel.addEvaluationAgentSupervisor(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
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
