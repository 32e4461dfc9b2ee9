/*
 * Holds the cart repository and the shared error handler, and frees the handler in onDestroy. It
 * sends no requests, so no Message codes come from here.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.main;

import com.evvatec.mvpart.small_circle.mvp.model.main.ShoppingCartRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartRepository> {
    private RxErrorHandler mErrorHandler;

    public ShoppingCartPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(ShoppingCartRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
