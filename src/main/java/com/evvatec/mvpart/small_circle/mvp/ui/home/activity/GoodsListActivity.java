/*
 * Hosts the activity_goods_list layout with a GoodsListPresenter. initData starts no request and
 * handleMessage takes no action for any code, so the only visible behavior is showMessage showing
 * its text as a snackbar.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.GoodsListPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class GoodsListActivity extends BaseActivity<GoodsListPresenter> implements IView {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Code 0 and every other code both fall through to a bare break.
        switch (message.what) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public GoodsListPresenter obtainPresenter() {
        // Presenter is built from the app component obtained through this activity's context.
        return new GoodsListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
