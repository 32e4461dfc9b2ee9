/*
 * Screen for applying to a premium membership. initData sets the title and asks the presenter for
 * the agreement text and the user's current application status, and the presenter's replies arrive
 * in handleMessage keyed by message.what. Case 1 turns the agreement content from escaped entities
 * back into HTML and loads it into a WebView. Case 2 sets the apply button's text and enabled
 * state, or shows a rejection reason. Case 0 shows a result text and closes the screen. Tapping
 * the button sends an upgrade request with the logged-in user's id.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipType;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyVipUploudPresenter;
import com.evvatec.mvpart.small_circle.tools.SystemManager;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyVipUploudActivity extends BaseActivity<MyVipUploudPresenter> implements IView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.my_vip_uploud_message)
    WebView myVipUploudMessage;
    @BindView(R.id.my_vip_uploud_fail_message)
    TextView myVipUploudFailMessage;
    @BindView(R.id.my_vip_uploud_btn)
    TextView myVipUploudBtn;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_vip_uploud;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The shared title bar's back image is made visible so the back click below can be used.
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("高级优享");
        // Both requests pass a Message targeted at this view, so their results come back through
        // handleMessage.
        mPresenter.getEnjoyVipAgreement(Message.obtain(this, "msg"));
        mPresenter.identityEnjoyStatus(Message.obtain(this, "msg"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
        // Null messages are rejected before anything is shown.
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // The cast in each case fixes the obj type the sender must use: a String for 0, an
        // AnnouncementBean for 1, a VipType for 2. Any other what value is ignored.
        switch (message.what) {
            case 0://成为高级优享
                // The text is shown before finish, so it can still be seen as the screen closes.
                showMessage((String) message.obj);
                finish();
                break;
            case 1://高级优享协议
                // Example: "&lt;p&gt;" becomes "<p&gt;" after the &lt; step and "<p>" after the
                // &gt; step. The spaced forms "& lt;" are replaced before "&lt;", and "&nbsp;"
                // before "nbsp;", so a full entity never leaves a stray "&" behind.
                AnnouncementBean bean = (AnnouncementBean) message.obj;
                // 如果内容中包含 转义字符需进行相应的替换
                String html = bean.getContent().replaceAll("&amp;", "")
                        .replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<")
                        .replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<")
                        .replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
                // The cleaned content is passed through SystemManager.getHtmlData before loading.
                html = SystemManager.getHtmlData(html);
                // Loads the string as HTML with UTF-8 and a null base URL, so relative links have
                // no base to resolve against.
                myVipUploudMessage.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
                break;
            case 2://获取当前身份资质
                VipType vipType = (VipType) message.obj;
                // Compares status strings, so only "1", "2" and "3" change the UI. Any other value
                // leaves the button as it is.
                switch (vipType.getIdentityEnjoyStatus()) {
                    case "1"://待审核
                        myVipUploudBtn.setText("申请中");//申请中不可点击
                        myVipUploudBtn.setEnabled(false);
                        break;
                    case "2"://通过
                        myVipUploudBtn.setText("已成为高级优享");
                        myVipUploudBtn.setEnabled(false);
                        break;
                    // The button stays enabled here, so a rejected user can apply again, and the
                    // reason line is made visible.
                    case "3"://驳回
                        myVipUploudFailMessage.setText("驳回原因：" + vipType.getIdentityEnjoyReason());
                        myVipUploudFailMessage.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.title_back_img, R.id.my_vip_uploud_btn})
    public void onViewClicked(View view) {
        // Both ids come from the @OnClick list, so other views never reach this switch.
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.my_vip_uploud_btn://申请成为高级优享
                // Uses the id of the logged-in user from LoginUserInfoUtil; the outcome returns
                // through handleMessage.
                mPresenter.upgradeVip(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
                break;
        }
    }

    @Override
    public MyVipUploudPresenter obtainPresenter() {
        return new MyVipUploudPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
