/*
 * Loads the home page data for the supervision screen from SupervisionMainRepository, with one
 * method per kind of user, each taking a userId. Every method runs the repository call on the io
 * scheduler and shows loading on subscribe. It hides loading when the chain ends and handles the
 * result on the main thread. A successful response fills the caller's Message and sends it to its
 * target; otherwise only the response text is shown, and errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.supervision;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupervisorHomeBean;
import com.evvatec.mvpart.small_circle.mvp.model.supervision.SupervisionMainRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Every role's home page is delivered as what 0 with a SupervisorHomeBean.
 */
public class SupervisionMainPresenter extends BasePresenter<SupervisionMainRepository> {
    /**
     * Error handler from the AppComponent; every ErrorHandleSubscriber here gets it, so all
     * onError paths end there. It is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository and the error handler come from the same AppComponent; BasePresenter keeps
     * the repository as mModel for the five home requests.
     */
    public SupervisionMainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SupervisionMainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Supervisor home request; userId goes to the repository unchanged. Because every home method
     * answers with the same what and type, the target needs no branching on which one it called.
     */
    public void supervisorHome(final Message msg, String userId) {
        mModel.supervisorHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with BasePresenter so the running request belongs
                    // to this presenter.
                    addDispose(disposable);
                    // doFinally below runs on completion, error or disposal, so the loading shown
                    // here is always hidden again.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupervisorHomeBean>>(mErrorHandler) {
                    // Errors are not handled here; ErrorHandleSubscriber passes them to
                    // mErrorHandler, so onNext only sees responses that arrived.
                    @Override
                    public void onNext(BaseJson<SupervisorHomeBean> json) {
                        // A false isSuccess is a response the server marked as failed, not a
                        // stream error, so it gets this branch instead of the error handler.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // Data is forwarded without a null check; a successful but empty
                            // response reaches the target with obj null.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Nothing is delivered in this case, so the target keeps its previous
                            // home data while the message text is shown.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    /**
     * New-role home request, built on the same chain and delivered to the target the same way as
     * supervisorHome.
     */
    public void newRoleHome(final Message msg, String userId) {
        mModel.newRoleHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupervisorHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupervisorHomeBean> json) {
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

    /**
     * Other-role home request, built on the same chain and delivered the same way.
     */
    public void otherRoleHome(final Message msg, String userId) {
        mModel.otherRoleHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupervisorHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupervisorHomeBean> json) {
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

    /**
     * Home request for differentEarningsHome, built on the same chain and delivered the same way.
     */
    public void differentEarningsHome(final Message msg, String userId) {
        mModel.differentEarningsHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupervisorHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupervisorHomeBean> json) {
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

    /**
     * Regional-manager home request, built on the same chain and delivered the same way.
     */
    public void regionalManagerHome(final Message msg, String userId) {
        mModel.regionalManagerHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupervisorHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupervisorHomeBean> json) {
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

    /**
     * Runs the BasePresenter teardown first, then releases the error handler reference taken in
     * the constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
