/*
 * Loads an agent's equity details and submits a member order through AgentInterestRepository,
 * reporting back through the caller's Message with code 0 or 1. Both requests share one chain:
 * repository call on io, loading shown on subscribe and hidden in doFinally, results on the main
 * thread, subscription registered with addDispose, and transport errors sent to mErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.AgentInterestRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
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

public class AgentInterestPresenter extends BasePresenter<AgentInterestRepository> {
	private RxErrorHandler mErrorHandler;

	public AgentInterestPresenter(AppComponent appComponent) {
		super(appComponent.repositoryManager().createRepository(AgentInterestRepository.class));
		this.mErrorHandler = appComponent.rxErrorHandler();
	}

	/**
	 * Success delivers a BusinessEquityBean with what = 0. A response whose status is not
	 * successful shows the server's message instead.
	 */
	public void getAgentEquity(Message msg,String rightsInterestsId, String agentId) {
		mModel.getAgentEquity(rightsInterestsId, agentId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
			addDispose(disposable);
			msg.getTarget().showLoading();
		}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
				msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<BusinessEquityBean>>(mErrorHandler) {
			@Override
			public void onNext(BaseJson<BusinessEquityBean> userBeanBaseJson) {
				if (userBeanBaseJson.isSuccess()) {
					msg.what = 0;
					msg.obj = userBeanBaseJson.getData();
					msg.handleMessageToTargetUnrecycle();
				} else
					msg.getTarget().showMessage(userBeanBaseJson.getMessage());
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		});
	}
	/**
	 * Builds a JSON body with the keys gradeId, userId and type. A null argument makes put leave
	 * that key out. Any exception is only printed, so the request is still sent with whatever keys
	 * were added.
	 */
	public void memberOrderAdd(Message msg,String gradeId, String userId, String type) {
		JSONObject object = new JSONObject();
		try {
			object.put("gradeId",gradeId);
			object.put("userId",userId);
			object.put("type",type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// RequestBodyUitl turns the JSON object into the request body. Success delivers a SignBean
		// with what = 1, which keeps it apart from the code 0 equity data on the same target.
		mModel.memberOrderAdd(RequestBodyUitl.createRequestBody(object)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
			addDispose(disposable);
			msg.getTarget().showLoading();
		}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
				msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
			@Override
			public void onNext(BaseJson<SignBean> userBeanBaseJson) {
				if (userBeanBaseJson.isSuccess()) {
					msg.what = 1;
					msg.obj = userBeanBaseJson.getData();
					msg.handleMessageToTargetUnrecycle();
				} else
					msg.getTarget().showMessage(userBeanBaseJson.getMessage());
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		});
	}
	/**
	 * Parent teardown runs before the handler reference is dropped.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mErrorHandler = null;

	}
}
