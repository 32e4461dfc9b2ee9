/*
 * Shows the avatar, name and franchisee code of the person who invited the current franchisee.
 * initData reads the "code" extra and asks the presenter for that record; the reply comes back
 * through handleMessage, which stores the SuperiorAllianceBusinessBean and fills the views in
 * setData. Errors arrive in showMessage, which only shows a snackbar, leaving the views as laid
 * out.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SuperiorAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.SuperiorFranchiseePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

//上级加盟商 邀请我的人
public class SuperiorFranchiseeActivity extends BaseActivity<SuperiorFranchiseePresenter> implements IView, View.OnClickListener {
    /**
     * Assigned by SuperiorFranchiseeActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.superior_franchisee_iv)
    CircleImageView superior_franchisee_iv;
    @BindView(R.id.superior_franchisee_name_tv)
    TextView superior_franchisee_name_tv;
    @BindView(R.id.superior_franchisee_time_tv)
    TextView superior_franchisee_time_tv;

    /**
     * Stored by handleMessage immediately before setData reads it.
     */
    private SuperiorAllianceBusinessBean superiorAllianceBusinessBean;
    /**
     * Code passed in as the "code" extra; SubordinateFranchiseeActivity sends its invitaCode here.
     * It is null if the extra is missing.
     */
    private String code;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_superior_franchisee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        code = getIntent().getStringExtra("code");
        title_center_text.setText("邀请我的人");
        title_back_img.setVisibility(View.VISIBLE);

        // Single request with no paging or refresh; the Message targets this view so the answer
        // reaches handleMessage.
        mPresenter.getSuperiorAllianceBusiness(Message.obtain(this, "msg"), code);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    private void setData() {
        // The same head image serves as placeholder while loading and as fallback when the avatar
        // fails to load.
        Glide.with(this)
                .load(superiorAllianceBusinessBean.getAvatar())
                .apply(new RequestOptions()
                .placeholder(R.mipmap.img_head)
                .error(R.mipmap.img_head))
                .into(superior_franchisee_iv);
        superior_franchisee_name_tv.setText(superiorAllianceBusinessBean.getName());
        // The label shows the returned record's own code, not the code this screen was opened
        // with.
        superior_franchisee_time_tv.setText("加盟商码:" + superiorAllianceBusinessBean.getMyCode());
    }

    @Override
    public SuperiorFranchiseePresenter obtainPresenter() {
        return new SuperiorFranchiseePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is treated as a result; obj is expected to be a
        // SuperiorAllianceBusinessBean.
        if (message.what == 0) {
            superiorAllianceBusinessBean = (SuperiorAllianceBusinessBean) message.obj;
            setData();
        }
    }

    @Override
    public void onClick(View v) {
        // The back image is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
