/*
 * Every screen is registered with the EventBus in this stub, whereas MVPArt's BaseActivity
 * registers only when the screen's useEventBus() returns true.
 */
package me.jessyan.art.base;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.jessyan.art.mvp.IPresenter;

import org.simple.eventbus.EventBus;

/**
 * This project's replacement for MVPArt's BaseActivity, written from the app's callers: sets the
 * layout initView returns (unless 0) and binds its views, registers with the EventBus, obtains the
 * presenter, then calls initData. onDestroy undoes all of it.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    private Unbinder mUnbinder;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract P obtainPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = initView(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
        }
        EventBus.getDefault().register(this);
        mPresenter = obtainPresenter();
        initData(savedInstanceState);
    }

    /** Keeps a subscription until the screen is destroyed. */
    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /** Closes the soft keyboard. */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        mDisposables.clear();
    }
}
