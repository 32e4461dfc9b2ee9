/*
 * Shows the logged-in user's invitation code, a QR code for sharing it and an HTML explanation in
 * a WebView. initData sends two presenter requests, each carrying this view as its Message target,
 * and the replies come back asynchronously through handleMessage. A reply with what 0 stores the
 * InvitaCodeBean and fills the code views, and a reply with what 1 renders the explanation. The
 * stored bean is the state the click handlers read, so actions that need it do nothing until the
 * first reply arrives. An event bus post tagged loadByInvitaCode repeats the code request and
 * redraws the code views.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InvitaCodeBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.InvitationCodePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.yzq.zxinglibrary.encode.CodeCreator;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class InvitationCodeActivity extends BaseActivity<InvitationCodePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.invitation_code_description_tv)
    TextView invitation_code_description_tv;
    @BindView(R.id.invitation_code_invite_me_ll)
    LinearLayout invitation_code_invite_me_ll;
    @BindView(R.id.invitation_code_i_invited_ll)
    LinearLayout invitation_code_i_invited_ll;
    @BindView(R.id.invitation_code_share_tv)
    TextView invitation_code_share_tv;
    @BindView(R.id.invitation_code_invite_tv)
    TextView invitation_code_invite_tv;
    @BindView(R.id.invitation_code_user_name_tv)
    TextView invitation_code_user_name_tv;
    @BindView(R.id.invitation_description_web)
    WebView invitation_description_web;
    @BindView(R.id.invitation_code_qr_code_iv)
    ImageView invitation_code_qr_code_iv;

    /**
     * Null until the first what-0 reply and replaced by each later one; setData and the three
     * guarded click cases read it.
     */
    private InvitaCodeBean invitaCodeBean;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The user id is read from the stored login info, so this screen assumes a user is logged
        // in when it opens.
        mPresenter.loadByInvitaCode(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        // Asks for the explanation text with the fixed key "4"; its reply is handled as case 1 in
        // handleMessage.
        mPresenter.getExplain(Message.obtain(this, "msg"), "4");
        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        invitation_code_description_tv.setOnClickListener(this);
        invitation_code_invite_me_ll.setOnClickListener(this);
        invitation_code_i_invited_ll.setOnClickListener(this);
        invitation_code_share_tv.setOnClickListener(this);
    }
    /**
     * Must run only after invitaCodeBean is set, and it is called only from case 0 of
     * handleMessage. It writes the greeting with the user's name, shows the code itself and draws
     * a QR image of the share-registration address.
     */
    private void setData(){
        invitation_code_user_name_tv.setText("您的好友"+ LoginUserInfoUtil.getLoginUserInfoBean().getName()+"邀请你加入小圆圈");
        invitation_code_invite_tv.setText(invitaCodeBean.getInvitaCode());
        // The address carries the invitation code and the user id as query parameters, and it is
        // the same address the share button builds in onClick, so the QR code and the shared link
        // lead to the same page.
        String invitaUrl = "http://api.invite.example/v1/share/shareRegister?invite="+invitaCodeBean.getInvitaCode()
                +"&userId="+LoginUserInfoUtil.getLoginUserInfoBean().getId();
        // Encodes the address as a 480 by 480 pixel bitmap; passing null for the last argument
        // draws no logo in the middle.
        Bitmap bitmap = CodeCreator.createQRCode(invitaUrl, 480, 480, null);
        invitation_code_qr_code_iv.setImageBitmap(bitmap);
    }

    @Override
    public InvitationCodePresenter obtainPresenter() {
        return new InvitationCodePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // The what codes match the replies to the two requests made in initData; any other code
        // falls through and is ignored.
        switch (message.what) {
            case 0:
                // The bean is stored before setData runs because setData reads it; storing it also
                // enables the three guarded click actions.
                invitaCodeBean = (InvitaCodeBean) message.obj;
                setData();
                break;
            case 1:
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;
                // Longer forms are replaced before their shorter tails, e.g. "&nbsp;" before
                // "nbsp;", so no stray "&" is left behind. "&amp;" is dropped entirely rather than
                // turned into "&".
                String htmlStr = SystemManager.getHtmlData(announcementBean.getContent().replaceAll("&amp;","").replaceAll("&quot;","\"")
                        .replaceAll("& lt;","<").replaceAll("&lt;","<")
                        .replaceAll("& gt;",">").replaceAll("&gt;",">")
                        .replaceAll(" gt;",">").replaceAll(" lt;","<")
                        .replaceAll("&nbsp;"," ")
                        .replaceAll("nbsp;"," ")
                );
                // Loads the cleaned markup as text/html in utf-8 with no base URL, so the WebView
                // treats it as a standalone page.
                invitation_description_web.loadDataWithBaseURL(null, "" + htmlStr, "text/html", "utf-8", null);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.invitation_code_description_tv:
                // Opens the agreement screen with the type extra "invitation", which selects the
                // text that screen shows.
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type","invitation"));
                break;
            case R.id.invitation_code_invite_me_ll:
                // The bean arrives asynchronously, so taps on these three items before the first
                // reply do nothing.
                if (invitaCodeBean == null) break;
                startActivity(new Intent(this,FillInCodeActivity.class)
                        .putExtra("referrerInvitaCode",invitaCodeBean.getReferrerInvitaCode()));
                break;
            case R.id.invitation_code_i_invited_ll:
                if (invitaCodeBean == null) break;
                startActivity(new Intent(this,MyInvitedActivity.class)
                        .putExtra("invitaCode",invitaCodeBean.getInvitaCode()));
                break;
            case R.id.invitation_code_share_tv:
                if (invitaCodeBean == null) break;
                // Built fresh on each tap from the current bean and user id, giving the same
                // address the QR code encodes.
                String url = "http://api.invite.example/v1/share/shareRegister?invite="+invitaCodeBean.getInvitaCode()
                        +"&userId="+LoginUserInfoUtil.getLoginUserInfoBean().getId();
                new ShareDialog(this, url,"小圆圈大美丽","小圆圈大美丽").show();
                break;
        }
    }

    /**
     * Any post with this tag repeats the code request; the string payload is ignored, and the
     * reply again goes through case 0, which redraws the code and QR image.
     */
    @Subscriber(tag = "loadByInvitaCode")
    public void loadByInvitaCode(String string){
        mPresenter.loadByInvitaCode(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

}
