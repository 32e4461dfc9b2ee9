/*
 * Loads a page of products for a recommended-products list and returns it to the view through the
 * caller's Message. The request runs on the io scheduler and is observed on the main thread. A
 * loading indicator is shown on subscribe and hidden in doFinally however the stream ends.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.model.home.RecommendedProductRepository;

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
 * Delivers what 0 with a page of ProductBean. The repository hands the six values on by position as
 * categoryId, name, recommend, rank, pageNumber and welfareGoods.
 */
public class RecommendedProductPresenter extends BasePresenter<RecommendedProductRepository> {
    private RxErrorHandler mErrorHandler;

    public RecommendedProductPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RecommendedProductRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The six strings are forwarded in exactly the order received, so their meaning is set by the
     * repository's parameter order, not by the names here. Swapping two arguments at a call site
     * changes the query without any error.
     */
    public void loadByProduct(final Message msg, String ids, String welfareGoods, String distributeGoods, String isMerchant, String page, String name) {
        mModel.loadByProduct(ids, welfareGoods, distributeGoods, isMerchant, page, name)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ProductBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ProductBean>> json) {
                        if (json.isSuccess()) {
                            // The list in obj is passed on without filtering or merging with
                            // earlier pages; the target decides whether to append it or replace
                            // what it shows.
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
