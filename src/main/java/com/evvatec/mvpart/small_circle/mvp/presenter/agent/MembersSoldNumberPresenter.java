/*
 * Backs a screen of VIP memberships sold by a franchisee: getOneVipNumber loads the sold count per
 * VIP type, and getVipNumberDetails loads one page of the memberships behind one type. Both run
 * the request on an IO thread, show the loading indicator on the main thread and deliver through
 * the caller's Message. They differ only in what code and payload type, so one view handler can
 * route them.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.mvp.model.agent.MembersSoldNumberRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipNumberBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipNumberDetailsBean;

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
 * Delivers what 0 with the list of VipNumberBean and what 1 with a page of VipNumberDetailsBean.
 */
public class MembersSoldNumberPresenter extends BasePresenter<MembersSoldNumberRepository> {
    private RxErrorHandler mErrorHandler;

    public MembersSoldNumberPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MembersSoldNumberRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * executeId is passed through unchanged; the reply is a list of VipNumberBean delivered as
     * what 0.
     */
    public void getOneVipNumber(final Message msg, String executeId) {
        mModel.getOneVipNumber(executeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipNumberBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipNumberBean>> json) {
                        if (json.isSuccess()) {
                            // what 0 carries List<VipNumberBean>; the handler has to check what
                            // before casting obj.
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * The three strings are forwarded in this order; since all are Strings, swapping them at a
     * call site still compiles but asks for the wrong data.
     */
    public void getVipNumberDetails(final Message msg, String pageNumber, String allianceBusinessId, String vipDaysId) {
        mModel.getVipNumberDetails(pageNumber, allianceBusinessId, vipDaysId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipNumberDetailsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipNumberDetailsBean>> json) {
                        if (json.isSuccess()) {
                            // what 1 carries List<VipNumberDetailsBean>, so a cast chosen by what
                            // is the only way to tell the two payloads apart.
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // An unsuccessful reply shows the server text and sends no what 1
                            // message.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; the handler is then released, so both request methods belong
        // before onDestroy.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
