/*
 * Presenter for a chat screen that so far only builds its UserChatRepository as mModel and takes
 * the shared RxErrorHandler from the app component, clearing that reference in onDestroy after the
 * base teardown.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.home.UserChatRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserChatPresenter extends BasePresenter<UserChatRepository> {
    private RxErrorHandler mErrorHandler;


    public UserChatPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(UserChatRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
