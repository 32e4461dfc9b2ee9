/*
 * Collects a written evaluation and sends it to the presenter. initData reads the evaluated
 * person's id, the evaluator id, type, name and evaluator status from the intent. These values
 * travel unchanged, together with the typed text, when the submit button is pressed. The presenter
 * answers with message what 0 on success, which shows a toast and closes the screen; handleMessage
 * ignores any other value.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.EvaluationPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

//** 描述：评价
public class EvaluationActivity extends BaseActivity<EvaluationPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.evaluation_content_edt)
    EditText evaluation_content_edt;
    @BindView(R.id.evaluation_submit_btn)
    TextView evaluation_submit_btn;

    /**
     * All of these come from intent extras; any that the caller omits stay null and are passed on
     * as null.
     */
    private String beEvaluatedId;//被评价人id
    private String valuatorId;//评价人id
    private String name;//评价者当前的权益名称
    private String type;//评价类型
    private String evaluatorStatus;//评价人类型
    /**
     * Set only at submit time from the trimmed input, so it holds the last text actually sent.
     */
    private String evaluationContent;//评论内容
    @Override
    public void initData(Bundle savedInstanceState) {
        beEvaluatedId=getIntent().getStringExtra("beEvaluatedId");
        valuatorId=getIntent().getStringExtra("valuatorId");
        type=getIntent().getStringExtra("type");
        name=getIntent().getStringExtra("name");
        evaluatorStatus=getIntent().getStringExtra("evaluatorStatus");
        title_center_text.setText("评价");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        evaluation_submit_btn.setOnClickListener(this);
    }
    private void addEvaluationAgentSupervisor(){
        // The text is trimmed first, so input made only of spaces counts as empty and shows the
        // prompt instead of sending a request.
        if(evaluation_content_edt.getText().toString().trim()!=null&&!evaluation_content_edt.getText().toString().trim().equals("")){
            evaluationContent=evaluation_content_edt.getText().toString().trim();
            // Argument order must match the presenter's parameter list; every argument except the
            // content comes straight from the intent.
            mPresenter.addEvaluationAgentSupervisor(Message.obtain(this, "msg"),
                    evaluationContent,beEvaluatedId,valuatorId,type,name,evaluatorStatus);
        }else{
            ArtUtils.makeText(EvaluationActivity.this,"请填写评论内容");
        }
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_evaluation; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }



    @Override
    public EvaluationPresenter obtainPresenter() {
        return new EvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what){
            case 0:
                // Only what 0 is handled; for any other value the screen stays open and the user
                // can submit again.
                ArtUtils.makeText(EvaluationActivity.this,"评论成功");
                finish();//关闭界面
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.evaluation_submit_btn:
                addEvaluationAgentSupervisor();
                break;
        }
    }
}
