/*
 * Presenter for order search that only takes its repository and RxErrorHandler from the component
 * and releases the handler in onDestroy; it has no request methods of its own.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.mine.ProductOrderSearchRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ProductOrderSearchPresenter extends BasePresenter<ProductOrderSearchRepository> {
    private RxErrorHandler mErrorHandler;


    public ProductOrderSearchPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(ProductOrderSearchRepository.class));
        mErrorHandler = repositoryManager.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
