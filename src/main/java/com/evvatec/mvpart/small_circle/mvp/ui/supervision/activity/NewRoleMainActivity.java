/*
 * Shows a home dashboard for the logged-in user in one of four roles. initData reads the "type"
 * extra, sets titles and hides some rows for certain roles, then asks SupervisionMainPresenter to
 * fetch home data for the current user's id. The presenter answers through handleMessage, which
 * stores a SupervisorHomeBean and fills the views in setData. onClick relies on that stored bean:
 * each tile opens a detail screen and passes an id extra whose key and value depend on the same
 * type. The type field and supervisorHomeBean are the state shared between loading and navigation.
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
import butterknife.ButterKnife;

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

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Serves as the view the presenter reports to and as the single click listener for every tappable
 * row, so onClick tells clicks apart by view id.
 */
public class NewRoleMainActivity extends BaseActivity<SupervisionMainPresenter> implements IView, View.OnClickListener {


    /**
     * Each annotated field is filled from the content layout when ButterKnife.bind runs, and must
     * not be read before then.
     */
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
 * The three level rows show counts from the bean; their layouts are bound but get no listener in
 * initListener, so tapping them does nothing.
 */
@BindView(R.id.new_role_level1_tv)
    TextView newRoleLevel1Tv;
    @BindView(R.id.new_role_level1_ll)
    LinearLayout newRoleLevel1Ll;
    @BindView(R.id.new_role_level2_tv)
    TextView newRoleLevel2Tv;
    @BindView(R.id.new_role_level2_ll)
    LinearLayout newRoleLevel2Ll;
    @BindView(R.id.new_role_level3_tv)
    TextView newRoleLevel3Tv;
    @BindView(R.id.new_role_level3_ll)
    LinearLayout newRoleLevel3Ll;
    /**
     * Stays null until the first reply with what 0 arrives; onClick checks it for null to block
     * navigation that needs an id.
     */
    private SupervisorHomeBean supervisorHomeBean;
    /**
     * This default is overwritten in initData by the intent extra, which can replace it with null
     * when the extra is absent.
     */
    private String type = "supervisor";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to the inflated views; every field use below depends on this
        // having run.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource that the bound view ids belong to.
        return R.layout.activity_newrole_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Four values are handled: "supervisor", "newRole", "regionalManager" and "otherRole". Any
        // other string keeps the fixed title, sends no request and still attaches the listeners.
        type = getIntent().getStringExtra("type");
        // Sets a default title before the branches; every matching branch then sets its own title.
        title_center_text.setText("督导");
        title_back_img.setVisibility(View.VISIBLE);
        if (type.equals("supervisor")) {
            title_center_text.setText("督导");
            mine_user_identity_tv.setText("督导");
            supervision_main_supervisory_interest_tv.setText("督导权益");
            // Message.obtain(this, "msg") routes the presenter's reply back to this activity's
            // handleMessage.
            mPresenter.supervisorHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        } else if (type.equals("newRole")) {
            // newRole and otherRole take their title and labels from the logged-in user's other
            // role name instead of fixed text.
            title_center_text.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            mine_user_identity_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            supervision_main_supervisory_interest_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName()+"权益");
            // These two roles hide both the interest row and the evaluation row, but the label
            // text is still set.
            supervision_main_supervisory_interest_ll.setVisibility(View.GONE);
            supervision_main_evaluate_number_ll.setVisibility(View.GONE);
            mPresenter.newRoleHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        } else if (type.equals("regionalManager")) {
            title_center_text.setText("片区业务经理");
            mine_user_identity_tv.setText("片区业务经理");
            supervision_main_supervisory_interest_tv.setText("片区业务经理权益");
            mPresenter.regionalManagerHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        } else if (type.equals("otherRole")) {
            title_center_text.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            mine_user_identity_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            supervision_main_supervisory_interest_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName()+"权益");
            supervision_main_supervisory_interest_ll.setVisibility(View.GONE);
            supervision_main_evaluate_number_ll.setVisibility(View.GONE);
            mPresenter.otherRoleHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
        // Listeners are attached after the request is sent, so clicks can come before data
        // arrives; onClick filters those.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        supervision_main_day_total_rl.setOnClickListener(this);
        supervision_main_total_rl.setOnClickListener(this);
        supervision_main_manage_number_ll.setOnClickListener(this);
        supervision_main_day_alliance_business_ll.setOnClickListener(this);
        supervision_main_total_alliance_business_ll.setOnClickListener(this);
        supervision_main_evaluate_number_ll.setOnClickListener(this);
        supervision_main_supervisory_interest_ll.setOnClickListener(this);
    }

    /**
     * 给控件赋值
     */
    private void setData() {
        // Uses the same default head image as placeholder and error image, so a missing or failing
        // avatar still shows a picture.
        Glide.with(this).load(supervisorHomeBean.getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.img_head).error(R.mipmap.img_head))
                .into(supervision_main_avatar_iv);
        supervision_main_name_tv.setText(supervisorHomeBean.getName());
        supervision_main_phone_tv.setText(supervisorHomeBean.getPhone());
        // Money values get a currency sign in front; the counts below get a unit suffix in
        // parentheses.
        supervision_main_day_total_tv.setText("¥" + supervisorHomeBean.getDayTotal());
        supervision_main_total_tv.setText("¥" + supervisorHomeBean.getTotal());
        supervision_main_manage_number_tv.setText(supervisorHomeBean.getManageNumber()+ "(家)");
        supervision_main_day_alliance_business_tv.setText(supervisorHomeBean.getDayAllianceBusiness() + "(家)");
        supervision_main_total_alliance_business_tv.setText(supervisorHomeBean.getTotalAllianceBusiness() + "(家)");
        supervision_main_evaluate_number_tv.setText(supervisorHomeBean.getEvaluateNumber() + "(次)");
        // An empty level string is shown as zero: getLevelOne() "" gives "0(人)", while "5" gives
        // "5(人)".
        newRoleLevel1Tv.setText((supervisorHomeBean.getLevelOne().length()>0 ? supervisorHomeBean.getLevelOne() : "0")+ "(人)");
        newRoleLevel2Tv.setText((supervisorHomeBean.getLevelTwo().length()>0 ? supervisorHomeBean.getLevelTwo() : "0")+ "(人)");
        newRoleLevel3Tv.setText((supervisorHomeBean.getLevelThree().length()>0 ? supervisorHomeBean.getLevelThree() : "0")+ "(人)");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled. Each reply replaces the stored bean and refills every view;
        // other codes are ignored.
        switch (message.what) {
            case 0:
                supervisorHomeBean = (SupervisorHomeBean) message.obj;
                setData();
                break;
        }
    }


    @Override
    public SupervisionMainPresenter obtainPresenter() {
        // Builds the presenter with the application component taken from this context.
        return new SupervisionMainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void onClick(View view) {
        // Before data arrives, only the back button and the interest row respond. For example,
        // tapping the day-total tile while the bean is null returns here instead of reading an id
        // from a null bean.
        if (supervisorHomeBean == null && view.getId() != R.id.title_back_img
                && view.getId() != R.id.supervision_main_supervisory_interest_ll) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            // Every tile case follows this pattern. The destination is fixed per tile, and type
            // picks the extra key and id getter. For example, "regionalManager" puts
            // getRegionalManagerId() under "regionalManagerId". An unmatched type opens nothing.
            case R.id.supervision_main_day_total_rl:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, TodayIncomeActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, TodayIncomeActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, TodayIncomeActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, TodayIncomeActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            case R.id.supervision_main_total_rl:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            case R.id.supervision_main_manage_number_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, ManageAgentActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, ManageAgentActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, ManageAgentActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, ManageAgentActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            case R.id.supervision_main_day_alliance_business_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, NewFranchiseeActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, NewFranchiseeActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, NewFranchiseeActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, NewFranchiseeActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            case R.id.supervision_main_total_alliance_business_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, ManageFranchiseeActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, ManageFranchiseeActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, ManageFranchiseeActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, ManageFranchiseeActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            case R.id.supervision_main_evaluate_number_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            // Passes only the type, not an id, which is why the guard above lets this row work
            // before data is loaded.
            case R.id.supervision_main_supervisory_interest_ll://督导权益
                startActivity(new Intent(this, SupervisoryInterestActivity.class).putExtra("type", type));
                break;
        }
    }

}
