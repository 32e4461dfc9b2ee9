/*
 * Loads a page of products for a category screen and posts the list to the caller's Message target
 * as what 0. The filters are category, name, recommend and rank flags, welfare goods and coupon.
 * The request runs on an io thread while loading feedback and the reply run on the main thread.
 * Errors raised before any reply reach the RxErrorHandler supplied by the AppComponent.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.ClassifiedGoodsRepository;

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
 * Delivers what 0 with a page of ProductBean.
 */
public class ClassifiedGoodsPresenter extends BasePresenter<ClassifiedGoodsRepository> {
    private RxErrorHandler mErrorHandler;

    public ClassifiedGoodsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ClassifiedGoodsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void loadByProduct(final Message msg, String categoryId, String productName, String recommend, String rank, String pageNo, String welfareGoods, String couponId) {
        mModel.loadByProduct(categoryId, productName, recommend, rank, pageNo, welfareGoods, couponId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Adding the Disposable to the base presenter lets it dispose this request
                    // together with its other subscriptions instead of leaving it running on its
                    // own.
                    addDispose(disposable);
                    // Its partner hideLoading sits in doFinally, which runs after completion,
                    // error or disposal and follows observeOn, so both calls happen on the main
                    // thread.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ProductBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ProductBean>> json) {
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
