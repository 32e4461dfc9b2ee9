/*
 * Builds a presenter around the ChatRepository made by the AppComponent's repository manager and
 * keeps the app's RxErrorHandler, releasing it in onDestroy.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.home.ChatRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ChatPresenter extends BasePresenter<ChatRepository> {
    private RxErrorHandler mErrorHandler;

    public ChatPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChatRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        // Base-class cleanup runs before the handler reference is set to null.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
