/*
 * Shows who invited the logged-in user, or a form to enter an invite code when nobody has. On
 * start it asks FillInCodePresenter for the inviter, passing the code received in the intent. The
 * reply (what 0) stores an InviteMyBean, and setData picks which of the two panels is visible from
 * its type. Submitting the form sends the typed code with the user's id. On success (what 1) the
 * typed code becomes the current one, two EventBus events tell other screens to refresh, and the
 * inviter is fetched again so the page can redraw.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteMyBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FillInCodePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 1无我的邀请人 填写邀请码页面
 * 2有我的邀请人 邀请人信息页面
 */

public class FillInCodeActivity extends BaseActivity<FillInCodePresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;


    @BindView(R.id.fill_in_code_input_code_ll)
    LinearLayout fill_in_code_input_code_ll;
    @BindView(R.id.fill_in_code_input_edt)
    EditText fill_in_code_input_edt;
    @BindView(R.id.fill_in_code_submit_tv)
    TextView fill_in_code_submit_tv;

    //邀请人信息
    @BindView(R.id.fill_in_code_msg_ll)
    LinearLayout fill_in_code_msg_ll;
    @BindView(R.id.fill_in_code_avatar_iv)
    CircleImageView fill_in_code_avatar_iv;
    @BindView(R.id.fill_in_code_name_tv)
    TextView fill_in_code_name_tv;
    @BindView(R.id.fill_in_code_code_tv)
    TextView fill_in_code_code_tv;

    /**
     * Null until the first what 0 reply arrives. setData reads it and must not run before then.
     */
    private InviteMyBean inviteMyBean;

    //邀请码
    private String referrerInvitaCode = "";
    /**
     * Holds the code typed at submit time. It is kept apart from referrerInvitaCode so that the
     * current code is replaced only after the server accepts the update (what 1).
     */
    private String referrerInvitaCodeInput = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fill_in_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra gives null when the extra is absent, and that value is passed on to
        // getInviteMy as is.
        referrerInvitaCode = getIntent().getStringExtra("referrerInvitaCode");
        title_center_text.setText("邀请我的人");
        title_back_img.setVisibility(View.VISIBLE);
        mPresenter.getInviteMy(Message.obtain(this, "msg"), referrerInvitaCode);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        fill_in_code_submit_tv.setOnClickListener(this);
    }

    private void setData() {
        // Any type other than "0" shows the inviter panel, which then reads getUser(), so such a
        // reply has to carry a user. getType() must not be null, since equals is called on it.
        if (inviteMyBean.getType().equals("0")) {//无我的邀请人 填写邀请码页面
            fill_in_code_input_code_ll.setVisibility(View.VISIBLE);
            fill_in_code_msg_ll.setVisibility(View.GONE);
        } else {//有我的邀请人 邀请人信息页面
            fill_in_code_input_code_ll.setVisibility(View.GONE);
            fill_in_code_msg_ll.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(inviteMyBean.getUser().getAvatar())
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_head).error(R.mipmap.img_head))
                    .into(fill_in_code_avatar_iv);
            fill_in_code_name_tv.setText(inviteMyBean.getUser().getName());
            fill_in_code_code_tv.setText("邀请码：" + inviteMyBean.getUser().getInvitaCode());
        }
    }

    @Override
    public FillInCodePresenter obtainPresenter() {
        return new FillInCodePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:
                inviteMyBean = (InviteMyBean) message.obj;
                setData();
                break;
            case 1:
                referrerInvitaCode = referrerInvitaCodeInput;
                ArtUtils.makeText(this, (String) message.obj);
                EventBus.getDefault().post("UpDataUser", "UpDataUser");//刷新业主信息
                EventBus.getDefault().post("loadByInvitaCode", "loadByInvitaCode");//刷新填写邀请码页面
                // Re-querying with the newly accepted code replaces the bean, so setData runs
                // again and shows whichever panel the new type selects.
                mPresenter.getInviteMy(Message.obtain(this, "msg"), referrerInvitaCode);
                break;
        }
    }


    //更新id邀请码
    private void updaetInvitaCode() {
        referrerInvitaCodeInput = fill_in_code_input_edt.getText().toString().trim();

        if (referrerInvitaCodeInput == null || referrerInvitaCodeInput.equals("")) {
            ArtUtils.makeText(this, "请填写邀请码");
            return;
        }
        mPresenter.updaetInvitaCode(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), referrerInvitaCodeInput);
    }

    //点击监听
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fill_in_code_submit_tv:
                updaetInvitaCode();
                break;

            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
