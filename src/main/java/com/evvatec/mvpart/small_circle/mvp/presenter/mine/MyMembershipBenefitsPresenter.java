package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.mine.MyMembershipBenefitsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * MVP Presenter
 */
public class MyMembershipBenefitsPresenter extends BasePresenter<MyMembershipBenefitsRepository> {

    private RxErrorHandler mErrorHandler;

    /**
     * Built from the app component: the repository is created by class through the repository
     * manager, and the shared error handler is held until onDestroy.
     */
    public MyMembershipBenefitsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyMembershipBenefitsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
