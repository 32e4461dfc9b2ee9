/*
 * Fetches one page of product evaluations and hands the ProductEvaluateBean back to the view
 * through the caller's Message. The request runs on the io scheduler, loading is shown on
 * subscribe and hidden in doFinally, and the result is delivered on the main thread, with
 * server-side failures shown as a message instead.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductEvaluateBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.ProductReviewRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Delivers what 1 with the ProductEvaluateBean of one page.
 */
public class ProductReviewPresenter extends BasePresenter<ProductReviewRepository> {
    private RxErrorHandler mErrorHandler;

    public ProductReviewPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ProductReviewRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * productId, pageNumber and type pass through in that order. The page is not tracked here, so
     * loading the next page means calling again with a new pageNumber.
     */
    public void getAllEvaluate(final Message msg, String productId, String pageNumber, String type) {
        mModel.getAllEvaluate(productId, pageNumber, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ProductEvaluateBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ProductEvaluateBean> json) {
                        // Only a successful response sets what and forwards the data; otherwise
                        // the target's handler receives nothing and only the server text appears.
                        if (json.isSuccess()) {
                            msg.what = 1;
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
