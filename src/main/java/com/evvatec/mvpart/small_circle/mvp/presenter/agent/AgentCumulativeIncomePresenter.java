/*
 * Fetches cumulative-income data for several roles from AgentCumulativeIncomeRepository and hands
 * each result back to the view through the Message the caller passes in. Every public request
 * method builds the same RxJava chain: the repository call runs on the io scheduler, a loading
 * indicator is shown on subscribe and hidden in doFinally, and results arrive on the main thread.
 * A successful BaseJson response sets msg.what to a code for the kind of payload (0 for earnings
 * details, 1 for ManageAgentBean, 2 for a list of strings), stores the data in msg.obj and
 * dispatches the Message. An unsuccessful one shows the server's message instead. Each
 * subscription is registered with addDispose, and transport errors go to the shared
 * RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.AgentCumulativeIncomeRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsDetailsBean;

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
 * The only link back to the view is msg.getTarget(), so every Message passed in needs a target;
 * otherwise the showLoading call in doOnSubscribe throws before any result arrives.
 */
public class AgentCumulativeIncomePresenter extends BasePresenter<AgentCumulativeIncomeRepository> {
    /**
     * Shared by every ErrorHandleSubscriber this presenter builds. It is assigned once in the
     * constructor and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository comes from the AppComponent's repository manager and is handed to
     * BasePresenter, which exposes it as mModel to every request method below.
     */
    public AgentCumulativeIncomePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AgentCumulativeIncomeRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Requests one page of earnings details for an agent. The page number, time range, type and
     * earnings area are forwarded as strings, unchanged and unchecked, so their format is whatever
     * the repository expects. Success is delivered with what = 0 and a TotalEarningsDetailsBean.
     */
    public void getTotalEarningsDetails(Message msg, String pageNumber, String agentId, String startTime, String endTime, String type,String earningsArea) {
        // subscribeOn(io) sits nearest the source, so the repository call runs on io.
        // RetryWithDelay takes the retry limit first and the delay in seconds second; with a limit
        // of 0, the first error reaches the subscriber without a resubscribe.
        mModel.getTotalEarningsDetails(pageNumber,agentId, startTime, endTime, type, earningsArea).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            // Handing the disposable to BasePresenter lets it dispose this request together with
            // the other subscriptions it tracks.
            addDispose(disposable);
            // The later subscribeOn(mainThread) governs this callback, so showLoading runs on the
            // main thread even though the request itself runs on io.
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
                // isSuccess is the server's own status flag. A response can arrive without a
                // transport error and still fail here; that case goes to showMessage with the
                // server text, not to the error handler.
                if (userBeanBaseJson.isSuccess()) {
                    // Code 0 tells the receiver that msg.obj holds earnings details, which are
                    // distinct from the code 1 and code 2 payloads other methods send through the
                    // same target.
                    msg.what = 0;
                    msg.obj = userBeanBaseJson.getData();
                    // Dispatches to the target without recycling the Message, so what and obj are
                    // still set when the target reads them.
                    msg.handleMessageToTargetUnrecycle();
                } else
                    msg.getTarget().showMessage(userBeanBaseJson.getMessage());
            }

            // Only delegates to ErrorHandleSubscriber, which forwards the throwable to
            // mErrorHandler. doFinally still hides the loading indicator afterwards.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Same flow and what = 0 as getTotalEarningsDetails, but keyed by a supervisor id. The agentId
     * arrives last here and is forwarded last to the repository, after the earnings area.
     */
    public void getTotalEarningsDetailsSupervisor(Message msg, String pageNumber, String supervisorId, String startTime, String endTime, String type,String earningsArea, String agentId) {
        // Argument order must match the repository signature exactly. All parameters are Strings,
        // so a swapped pair compiles and is sent silently.
        mModel.getTotalEarningsDetailsSupervisor(pageNumber,supervisorId, startTime, endTime, type, earningsArea,agentId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
                // A failed status here never sets msg.what or msg.obj; the target only sees the
                // shown message.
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
     * Earnings details keyed by a new-role id, with agentId as the last argument. The result is
     * the same TotalEarningsDetailsBean with what = 0, so the receiver cannot tell from the
     * Message which role variant answered.
     */
    public void getTotalEarningsDetailsNewRole(Message msg, String pageNumber, String newRoleId, String startTime, String endTime, String type, String earningsArea, String agentId) {
        // Uses the same io request, main-thread delivery and zero-retry policy as the other
        // earnings queries.
        mModel.getTotalEarningsDetailsNewRole(pageNumber,newRoleId,startTime,endTime,type,earningsArea,agentId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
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
     * Earnings details for another role's user id, with agentId last. Success and failure are
     * handled exactly as in the methods above.
     */
    public void getTotalEarningsDetailsotherRoleEarnings(Message msg, String pageNumber, String otherRoleUserId, String startTime, String endTime, String type, String earningsArea, String agentId) {
        mModel.getTotalEarningsDetailsotherRoleEarnings(pageNumber,otherRoleUserId,startTime,endTime,type,earningsArea,agentId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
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
     * Earnings details keyed by a different id, delivered with what = 0 like every other earnings
     * query in this class.
     */
    public void differentEarningsTotalEarningsDetails(Message msg, String pageNumber, String differentId, String startTime, String endTime, String type, String earningsArea, String agentId) {
        mModel.differentEarningsTotalEarningsDetails(pageNumber,differentId,startTime,endTime,type,earningsArea,agentId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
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
     * Earnings details keyed by a regional manager id, with agentId last, delivered with what = 0.
     */
    public void getTotalEarningsDetailsRegionalManager(Message msg, String pageNumber, String regionalManagerId, String startTime, String endTime, String type, String earningsArea, String agentId) {
        mModel.getTotalEarningsDetailsRegionalManager(pageNumber,regionalManagerId,startTime,endTime,type,earningsArea,agentId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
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
     * Loads a supervisor's ManageAgentBean and sends it with what = 1. That lets a target that
     * also receives code 0 earnings tell the two payloads apart before casting msg.obj.
     */
    public void getManageAgent(Message msg, String supervisorId){
        // Only the id is sent. There is no paging or time range, unlike the earnings queries.
        mModel.getManageAgent(supervisorId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<ManageAgentBean> userBeanBaseJson) {
                if (userBeanBaseJson.isSuccess()) {
                    // Code 1 is shared by every ManageAgent variant, so the receiver treats all of
                    // them as the same payload type.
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
     * ManageAgentBean for a new-role id, delivered with what = 1.
     */
    public void getManageAgentNewRole(Message msg, String newRoleId) {
        mModel.getManageAgentNewRole(newRoleId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<ManageAgentBean> userBeanBaseJson) {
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
     * ManageAgentBean for another role's user id, delivered with what = 1.
     */
    public void getManageAgentRole(Message msg, String otherRoleUserId) {
        mModel.getManageAgentRole(otherRoleUserId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<ManageAgentBean> userBeanBaseJson) {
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
     * ManageAgentBean for a regional manager id, delivered with what = 1.
     */
    public void getManageAgentRegionalManager(Message msg, String regionalManagerId) {
        mModel.getManageAgentRegionalManager(regionalManagerId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<ManageAgentBean> userBeanBaseJson) {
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
     * Fetches an agent's jurisdiction as a list of strings, delivered with what = 2. The list from
     * getData is passed on as received, so the target must handle a null or empty list itself.
     */
    public void agentJurisdiction(Message msg, String agentId) {
        mModel.agentJurisdiction(agentId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<List<String>> userBeanBaseJson) {
                if (userBeanBaseJson.isSuccess()) {
                    msg.what = 2;
                    // The receiver casts msg.obj to List<String> based on code 2; sending any
                    // other type with this code would fail at that cast.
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
     * Jurisdiction list for a supervisor id, delivered with what = 2.
     */
    public void supervisorJurisdiction(Message msg, String supervisorId) {
        mModel.supervisorJurisdiction(supervisorId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<List<String>> userBeanBaseJson) {
                if (userBeanBaseJson.isSuccess()) {
                    msg.what = 2;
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
     * Jurisdiction list for a new-role id, delivered with what = 2.
     */
    public void newRoleJurisdiction(Message msg, String newRoleId) {
        mModel.newRoleJurisdiction(newRoleId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<List<String>> userBeanBaseJson) {
                if (userBeanBaseJson.isSuccess()) {
                    msg.what = 2;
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
     * Jurisdiction list for another role's user id, delivered with what = 2.
     */
    public void otherRoleJurisdiction(Message msg, String otherRoleUserId) {
        mModel.otherRoleJurisdiction(otherRoleUserId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<List<String>> userBeanBaseJson) {
                if (userBeanBaseJson.isSuccess()) {
                    msg.what = 2;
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
     * Jurisdiction list for a regional manager id, delivered with what = 2.
     */
    public void regionalManagerJurisdiction(Message msg, String regionalManagerId) {
        mModel.regionalManagerJurisdiction(regionalManagerId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            msg.getTarget().showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() ->
                msg.getTarget().hideLoading()).subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<List<String>> userBeanBaseJson) {
                if (userBeanBaseJson.isSuccess()) {
                    msg.what = 2;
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
     * BasePresenter's own teardown runs first. Then the presenter's reference to the error handler
     * is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;

    }
}
