package me.jessyan.art.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * This project's replacement for MVPArt's BasePresenter, written from the app's callers: holds the
 * model and the presenter's requests, which onDestroy cancels.
 */
public class BasePresenter<M extends IModel> implements IPresenter {
    protected final String TAG = getClass().getSimpleName();
    protected M mModel;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Unlike MVPArt's, registers nothing with an event bus.
     */
    public BasePresenter(M model) {
        mModel = model;
    }

    public void addDispose(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        mDisposables.dispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
