/*
 * Shows a static screen titled "how to become a franchisee" whose only interaction is a back image
 * that closes it. initData sets the title, shows the back image and registers the activity itself
 * as the image's click listener, so every click arrives in onClick. The presenter is created
 * through the app component, like the other screens here.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.BecomeFranchiseePresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class BecomeFranchiseeActivity extends BaseActivity<BecomeFranchiseePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_become_franchisee;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("如何成为加盟商");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    /**
     * Listeners are registered in code here rather than by a click annotation, so only views added
     * in this method reach onClick.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back image is the only registered view, so this is the only case that does
            // anything.
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Override
    public BecomeFranchiseePresenter obtainPresenter() {
        return new BecomeFranchiseePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
