/*
 * Builds a presenter around the ChatMsgRepository made by the AppComponent's repository manager
 * and keeps the app's RxErrorHandler, releasing it in onDestroy.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.home.ChatMsgRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ChatMsgPresenter extends BasePresenter<ChatMsgRepository> {
    private RxErrorHandler mErrorHandler;

    public ChatMsgPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChatMsgRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, so base-class cleanup finishes before the handler reference
        // is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
