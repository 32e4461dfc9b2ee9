/*
 * Loads one page of evaluations for a business and hands it to the screen through the caller's
 * Message. The repository observable is subscribed on an io thread. The second subscribeOn makes
 * the doOnSubscribe step, and so showLoading, run on the main thread, and results come back on the
 * main thread too. A server reply with isSuccess false shows its message instead and leaves
 * msg.what untouched.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.nearby_store;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShopEvaluationBean;
import com.evvatec.mvpart.small_circle.mvp.model.nearby_store.ShopEvaluationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 0 with a page of ShopEvaluationBean.
 */
public class ShopEvaluationPresenter extends BasePresenter<ShopEvaluationRepository> {
    private RxErrorHandler mErrorHandler;

    public ShopEvaluationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShopEvaluationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getShopEvaluation(final Message msg, String pageNumber, String allianceBusinessId, String type) {
        // All three arguments are passed through as strings unchanged; pageNumber is not checked
        // here, so paging bounds are left to the server.
        mModel.getShopEvaluation(pageNumber, allianceBusinessId, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShopEvaluationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShopEvaluationBean> json) {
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
