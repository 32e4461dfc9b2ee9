/*
 * Presenter for a franchisee screen that issues three kinds of request: cumulative earnings
 * details, the franchisee's binding relationships, and the agents it has invited. Each method runs
 * its repository call on an IO thread and shows and hides loading on the main thread. Each
 * registers its subscription through addDispose and reports thrown errors through the
 * RxErrorHandler taken from AppComponent. A successful response is delivered to the Message target
 * with a distinct what code (0, 1 or 2), so one target can tell the three results apart. A
 * server-side failure only shows the server's message.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.franchisee.FranchiseeCumulativeIncomeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FranchiseeCumulativeIncomePresenter extends BasePresenter<FranchiseeCumulativeIncomeRepository> {

    /**
     * Shared by the three requests' ErrorHandleSubscribers; set once in the constructor and
     * dropped in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeCumulativeIncomePresenter(AppComponent appComponent) {
        // mModel, used by every request, is the repository produced by the app's repository
        // manager for this class.
        super(appComponent.repositoryManager().createRepository(FranchiseeCumulativeIncomeRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 累计收益
     *
     * @param msg
     * @param pageNumber
     * @param allianceBusinessId
     * @param startTime
     * @param endTime
     * @param type
     * @param allianceBusinessEarningsId
     */
    public void getTotalEarningsDetails(final Message msg, String pageNumber, String allianceBusinessId, String startTime, String endTime, String type, String allianceBusinessEarningsId, String agentId) {
        // The seven string filters are forwarded unchanged and in the same order to the
        // repository. The chain subscribes to the network source on IO, runs doOnSubscribe on the
        // main thread, and delivers results on the main thread. A retry count of 0 sends a failure
        // straight to onError.
        mModel.getTotalEarningsDetails(pageNumber, allianceBusinessId, startTime, endTime, type, allianceBusinessEarningsId, agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered so base-presenter teardown can cancel the request. showLoading
                    // runs on the UI thread because of the subscribeOn(mainThread) below it.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 0 marks a TotalEarningsDetailsBean in obj, which sets it apart
                            // from this presenter's list replies, 1 and 2.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A failed body only shows its message. msg is not delivered, and
                            // doFinally still hides the loading indicator.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    // The throwable is passed on to the RxErrorHandler through
                    // ErrorHandleSubscriber; the target receives no message.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加盟商查询绑定关系
     *
     * @param msg
     * @param allianceBusinessId
     * @param myCode
     * @param invitaCode
     */
    public void getByMyAllianceBusiness(final Message msg, String allianceBusinessId, String myCode, String invitaCode) {
        // Forwards the three ids and codes unchanged and uses the same thread, retry and loading
        // handling as getTotalEarningsDetails.
        mModel.getByMyAllianceBusiness(allianceBusinessId, myCode, invitaCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MyAllianceBusinessBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MyAllianceBusinessBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 1 tells the target that obj holds a List of
                            // MyAllianceBusinessBean.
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

    /**
     * 加盟商--查看邀请代理商
     *
     * @param msg
     * @param myCode
     */
    public void getInviteAgent(final Message msg, String myCode) {
        // Only myCode is sent. Threading, retry and loading work as in the other two requests.
        mModel.getInviteAgent(myCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<InviteAgentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<InviteAgentBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 2 tells the target that obj holds a List of InviteAgentBean.
                            msg.what = 2;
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
        // The base teardown runs before the error handler reference is cleared.
        super.onDestroy();
        mErrorHandler = null;
    }
}
