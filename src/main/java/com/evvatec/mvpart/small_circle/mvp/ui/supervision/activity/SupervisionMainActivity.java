/*
 * Shows a home screen for one of five account kinds, chosen by the "type" string extra of the
 * launching Intent. initData relabels and hides rows for that kind, then sends
 * SupervisionMainPresenter the matching home request with the logged-in user's id. The reply is
 * expected in handleMessage as what 0, which stores it as supervisorHomeBean and fills the views
 * through setData. onClick reads both type and supervisorHomeBean to open detail screens, passing
 * the id that belongs to that kind under a kind-specific extra key, so these two fields are the
 * state every click depends on.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupervisorHomeBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.supervision.SupervisionMainPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgentCumulativeIncomeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.NewFranchiseeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.ReceivedEvaluationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.TodayIncomeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.VipCollectionQrcodeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SupervisionMainActivity extends BaseActivity<SupervisionMainPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.supervision_main_avatar_iv)
    CircleImageView supervision_main_avatar_iv;
    @BindView(R.id.supervision_main_name_tv)
    TextView supervision_main_name_tv;
    @BindView(R.id.supervision_main_phone_tv)
    TextView supervision_main_phone_tv;
    @BindView(R.id.supervision_main_day_total_rl)
    RelativeLayout supervision_main_day_total_rl;
    @BindView(R.id.supervision_main_day_total_tv)
    TextView supervision_main_day_total_tv;
    @BindView(R.id.supervision_main_total_rl)
    RelativeLayout supervision_main_total_rl;
    @BindView(R.id.supervision_main_total_tv)
    TextView supervision_main_total_tv;
    @BindView(R.id.supervision_main_manage_number_ll)
    LinearLayout supervision_main_manage_number_ll;
    @BindView(R.id.supervision_main_top_ll)
    LinearLayout supervision_main_top_ll;
    @BindView(R.id.supervision_main_code_ll)
    LinearLayout supervision_main_code_ll;
    @BindView(R.id.supervision_main_manage_number_tv)
    TextView supervision_main_manage_number_tv;
    @BindView(R.id.supervision_main_day_alliance_business_ll)
    LinearLayout supervision_main_day_alliance_business_ll;
    @BindView(R.id.supervision_main_day_alliance_business_tv)
    TextView supervision_main_day_alliance_business_tv;
    @BindView(R.id.supervision_main_total_alliance_business_ll)
    LinearLayout supervision_main_total_alliance_business_ll;
    @BindView(R.id.supervision_main_total_alliance_business_tv)
    TextView supervision_main_total_alliance_business_tv;
    @BindView(R.id.supervision_main_evaluate_number_ll)
    LinearLayout supervision_main_evaluate_number_ll;
    @BindView(R.id.supervision_main_evaluate_number_tv)
    TextView supervision_main_evaluate_number_tv;
    @BindView(R.id.mine_user_identity_tv)
    TextView mine_user_identity_tv;
    @BindView(R.id.supervision_main_supervisory_interest_tv)
    TextView supervision_main_supervisory_interest_tv;
    @BindView(R.id.supervision_main_supervisory_interest_ll)
    LinearLayout supervision_main_supervisory_interest_ll;
    /**
     * Home data from the last what-0 reply; stays null until that reply arrives, and onClick uses
     * that null to block every row that needs an id from it.
     */
    private SupervisorHomeBean supervisorHomeBean;
    /**
     * Account kind; initData replaces this initial value with the Intent extra, and each branch in
     * initData and onClick compares it by exact, case-sensitive match against five literals.
     */
    private String type = "supervisor";

    @Override
    public int initView(Bundle savedInstanceState) {
        // Every view named by the @BindView fields must exist in this layout, because each binding
        // lookup is required.
        return R.layout.activity_supervision_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An extra that matches none of the five literals falls through every branch below,
        // leaving the fixed labels, sending no request and never filling the data views.
        type = getIntent().getStringExtra("type");
        // Default title, replaced by each matched branch below.
        title_center_text.setText("督导");
        title_back_img.setVisibility(View.VISIBLE);
        if (type.equals("supervisor")){
            title_center_text.setText("督导");
            mine_user_identity_tv.setText("督导");
            supervision_main_supervisory_interest_tv.setText("督导权益");
            // Each branch sends one presenter request built from a fresh Message tied to this
            // view, together with the login user's id.
            mPresenter.supervisorHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }else if (type.equals("newRole")){
            // For both newRole and otherRole, the labels come from the login user's other-role
            // name, and the interest and evaluation rows are hidden, so those rows cannot be
            // tapped for these kinds.
            title_center_text.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            mine_user_identity_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            supervision_main_supervisory_interest_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName()+"权益");
            supervision_main_supervisory_interest_ll.setVisibility(View.GONE);
            supervision_main_evaluate_number_ll.setVisibility(View.GONE);
            mPresenter.newRoleHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }else if (type.equals("regionalManager")){
            title_center_text.setText("片区业务经理");
            mine_user_identity_tv.setText("片区业务经理");
            supervision_main_supervisory_interest_tv.setText("片区业务经理权益");
            mPresenter.regionalManagerHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }else if (type.equals("otherRole")){
            title_center_text.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            mine_user_identity_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            supervision_main_supervisory_interest_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName()+"权益");
            supervision_main_supervisory_interest_ll.setVisibility(View.GONE);
            supervision_main_evaluate_number_ll.setVisibility(View.GONE);
            mPresenter.otherRoleHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }else if (type.equals("differentEarnings")){
            title_center_text.setText("异业合作商");
            mine_user_identity_tv.setText("异业合作商");
            supervision_main_supervisory_interest_tv.setText("异业合作商权益");
            supervision_main_supervisory_interest_ll.setVisibility(View.GONE);
            supervision_main_evaluate_number_ll.setVisibility(View.GONE);
            // Only this kind hides the top block and shows the code row, whose click opens the
            // collection QR screen with the bean's different id.
            supervision_main_top_ll.setVisibility(View.GONE);
            supervision_main_code_ll.setVisibility(View.VISIBLE);
            mPresenter.differentEarningsHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }

        // Listeners are attached after the branches for every kind; hidden rows keep their
        // listener but cannot be tapped.
        initListener();
    }

    /**
     * Sends every clickable row and the back image to onClick, where the view id picks the action.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        supervision_main_day_total_rl.setOnClickListener(this);
        supervision_main_total_rl.setOnClickListener(this);
        supervision_main_manage_number_ll.setOnClickListener(this);
        supervision_main_day_alliance_business_ll.setOnClickListener(this);
        supervision_main_total_alliance_business_ll.setOnClickListener(this);
        supervision_main_evaluate_number_ll.setOnClickListener(this);
        supervision_main_supervisory_interest_ll.setOnClickListener(this);
        supervision_main_code_ll.setOnClickListener(this);
    }

    /**
     * Copies supervisorHomeBean into the views, so it must run only after the bean is set, as
     * handleMessage does. Amounts get a currency prefix and counts get a unit suffix.
     */
    private void setData() {
        // Glide shows img_head while the avatar loads and again if loading fails.
        Glide.with(this).load(supervisorHomeBean.getAvatar()).apply(new RequestOptions()
                .placeholder(R.mipmap.img_head).error(R.mipmap.img_head)).into(supervision_main_avatar_iv);
        supervision_main_name_tv.setText(supervisorHomeBean.getName());
        supervision_main_phone_tv.setText(supervisorHomeBean.getPhone());
        // String concatenation builds the text; for example, a day total of 12.5 displays as
        // ¥12.5, and a manage number of 3 below shows as 3 followed by its suffix.
        supervision_main_day_total_tv.setText("¥"+supervisorHomeBean.getDayTotal());
        supervision_main_total_tv.setText("¥"+supervisorHomeBean.getTotal());
        supervision_main_manage_number_tv.setText(supervisorHomeBean.getManageNumber()+"(家)");
        supervision_main_day_alliance_business_tv.setText(supervisorHomeBean.getDayAllianceBusiness()+"(家)");
        supervision_main_total_alliance_business_tv.setText(supervisorHomeBean.getTotalAllianceBusiness()+"(家)");
        supervision_main_evaluate_number_tv.setText(supervisorHomeBean.getEvaluateNumber()+"(次)");
    }


    /**
     * No loading indicator is shown for the home request.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled: its obj is the home bean, which replaces any earlier bean before
        // the views refresh. Every other code is ignored.
        switch (message.what) {
            case 0:
                supervisorHomeBean = (SupervisorHomeBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public SupervisionMainPresenter obtainPresenter() {
        // Builds the presenter from the application component obtained through this context.
        return new SupervisionMainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void onClick(View v) {
        // Until the home bean arrives, only the back image and the interest row respond, since
        // those two need no id from the bean. For example, tapping the day-total row before the
        // reply does nothing.
        if (supervisorHomeBean == null && v.getId() != R.id.title_back_img
                && v.getId() != R.id.supervision_main_supervisory_interest_ll) {
            return;
        }
        // For the id-based rows, type picks both the extra key and the bean getter, so the target
        // screen can tell which kind of id it received; a type that matches no branch starts
        // nothing.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.supervision_main_day_total_rl:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this,TodayIncomeActivity.class).putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else  if (type.equals("newRole")) {
                    startActivity(new Intent(this,TodayIncomeActivity.class).putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else  if (type.equals("regionalManager")) {
                    startActivity(new Intent(this,TodayIncomeActivity.class).putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }
                else  if (type.equals("otherRole")) {
                    startActivity(new Intent(this,TodayIncomeActivity.class).putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }else  if (type.equals("differentEarnings")) {
                    startActivity(new Intent(this,TodayIncomeActivity.class).putExtra("differentEarningsId",supervisorHomeBean.getDifferentId()));
                }
                break;
            case R.id.supervision_main_total_rl:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this,AgentCumulativeIncomeActivity.class).putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else  if (type.equals("newRole")) {
                    startActivity(new Intent(this,AgentCumulativeIncomeActivity.class).putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else  if (type.equals("regionalManager")) {
                    startActivity(new Intent(this,AgentCumulativeIncomeActivity.class).putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }else  if (type.equals("otherRole")) {
                    startActivity(new Intent(this,AgentCumulativeIncomeActivity.class).putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }else  if (type.equals("differentEarnings")) {
                    startActivity(new Intent(this,AgentCumulativeIncomeActivity.class).putExtra("differentEarningsId",supervisorHomeBean.getDifferentId()));
                }
                break;
            // The management, new alliance, total alliance and evaluation rows have no
            // differentEarnings branch, so for that kind a tap on them does nothing.
            case R.id.supervision_main_manage_number_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this,ManageAgentActivity.class).putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else  if (type.equals("newRole")) {
                    startActivity(new Intent(this,ManageAgentActivity.class).putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else  if (type.equals("regionalManager")) {
                    startActivity(new Intent(this,ManageAgentActivity.class).putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }else  if (type.equals("otherRole")) {
                    startActivity(new Intent(this,ManageAgentActivity.class).putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            case R.id.supervision_main_day_alliance_business_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this,NewFranchiseeActivity.class).putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else  if (type.equals("newRole")) {
                    startActivity(new Intent(this,NewFranchiseeActivity.class).putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else  if (type.equals("regionalManager")) {
                    startActivity(new Intent(this,NewFranchiseeActivity.class).putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }else  if (type.equals("otherRole")) {
                    startActivity(new Intent(this,NewFranchiseeActivity.class).putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            case R.id.supervision_main_total_alliance_business_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this,ManageFranchiseeActivity.class).putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else  if (type.equals("newRole")) {
                    startActivity(new Intent(this,ManageFranchiseeActivity.class).putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else  if (type.equals("regionalManager")) {
                    startActivity(new Intent(this,ManageFranchiseeActivity.class).putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }else  if (type.equals("otherRole")) {
                    startActivity(new Intent(this,ManageFranchiseeActivity.class).putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            case R.id.supervision_main_evaluate_number_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this,ReceivedEvaluationActivity.class).putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else  if (type.equals("newRole")) {
                    startActivity(new Intent(this,ReceivedEvaluationActivity.class).putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else  if (type.equals("regionalManager")) {
                    startActivity(new Intent(this,ReceivedEvaluationActivity.class).putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }else  if (type.equals("otherRole")) {
                    startActivity(new Intent(this,ReceivedEvaluationActivity.class).putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }

                break;
            case R.id.supervision_main_supervisory_interest_ll:
                // Passes type rather than an id, which is why this row works before the data
                // arrives.
                startActivity(new Intent(this,SupervisoryInterestActivity.class).putExtra("type",type));
                break;
            case R.id.supervision_main_code_ll:
                // Sends the bean's different id under the extra key "id".
                startActivity(new Intent(this, VipCollectionQrcodeActivity.class).putExtra("id",supervisorHomeBean.getDifferentId()));
                break;
        }

    }
}
