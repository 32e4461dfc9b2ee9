/*
 * Shows a feedback form with a text box and a submit button. Tapping submit trims the text and
 * rejects it with a toast when it is empty; otherwise it hands the logged-in user's id and the
 * text to FeedbackPresenter. The presenter's reply comes back through handleMessage, where what 0
 * shows the returned string as a toast and closes the screen. initData must run after the views
 * are bound, since it writes to them and registers the click listeners.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FeedbackPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.feedback_content_edt)
    EditText feedback_content_edt;
    @BindView(R.id.feedback_submit_tv)
    TextView feedback_submit_tv;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout returned here must contain every id bound by the @BindView fields, or binding
        // fails.
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("意见反馈");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    @Override
    public FeedbackPresenter obtainPresenter() {
        return new FeedbackPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // message.obj is cast to String, so a reply with what 0 must carry text. Other
                // what values are ignored.
                ArtUtils.makeText(this, (String) message.obj);
                finish();
                break;
        }
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        feedback_submit_tv.setOnClickListener(this);
    }


    /**
     * 提交反馈
     */
    private void feedback() {
        String value = feedback_content_edt.getText().toString().trim();
        if (value == null || value.equals("")) {
            ArtUtils.makeText(this, "请输入反馈意见");
            return;
        }
        // Example: an entry of "  slow app  " is sent as "slow app". An entry of only spaces trims
        // to empty and stops at the check above.
        mPresenter.userFeedback(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), value);
    }

    //点击监听
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_submit_tv://提交
                feedback();
                break;

            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
