/*
 * Shows the logged-in user's agent home screen: initData sets the title, asks AgentPresenter for
 * the home data with the user's id, and wires one click listener to ten views. The reply comes
 * back through handleMessage, which stores the AgentHomeBean and fills the screen in setData;
 * onRestart repeats the request whenever the activity returns after being stopped. The bean's
 * status string gates the screen: setData hides the details panel behind a notice for "0", "2" and
 * "3", and onClick lets every row open its screen only for "1". Until the first reply arrives,
 * agentHomeBean is null and onClick takes a separate fallback branch.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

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
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AgentHomeBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.AgentPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Serves both as the view for AgentPresenter and as the single click listener for every clickable
 * row; onClick tells the rows apart by view id.
 */
public class AgentActivity extends BaseActivity<AgentPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.agent_msg_ll)
    LinearLayout agent_msg_ll;//代理商信息
    @BindView(R.id.agent_no_msg_tv)
    TextView agent_no_msg_tv;
    @BindView(R.id.agent_responsible_area_ll)
    LinearLayout agent_responsible_area_ll;//负责区域
    @BindView(R.id.agency_information_ll)
    LinearLayout agency_information_ll;//代理商信息
    @BindView(R.id.agent_store_images_iv)
    CircleImageView agent_store_images_iv;//头像
    @BindView(R.id.agent_name_tv)
    TextView agent_name_tv;//名字
    @BindView(R.id.agent_company_site_tv)
    TextView agent_company_site_tv;//公司地址
    @BindView(R.id.agent_company_phone_tv)
    TextView agent_company_phone_tv;//公司电话
    @BindView(R.id.agent_today_income_rl)
    RelativeLayout agent_today_income_rl;//今日收入
    @BindView(R.id.agent_day_total_tv)
    TextView agent_day_total_tv;//今日收入
    @BindView(R.id.agent_cumulative_income_rl)
    RelativeLayout agent_cumulative_income_rl;//累计收入
    @BindView(R.id.agent_total_tv)
    TextView agent_total_tv;//累计收入
    @BindView(R.id.agent_interest_ll)
    LinearLayout agent_interest_ll;//权益
    @BindView(R.id.agent_received_evaluation_ll)
    LinearLayout agent_received_evaluation_ll;//收到的评价
    @BindView(R.id.agent_franchisees_number_ll)
    LinearLayout agent_franchisees_number_ll;//加盟商数量
    @BindView(R.id.agent_evaluation_supervision_ll)
    LinearLayout agent_evaluation_supervision_ll;//评价监督下级
    @BindView(R.id.agent_new_franchisee_ll)
    LinearLayout agent_new_franchisee_ll;//新增加盟商
    @BindView(R.id.agent_manage_number_tv)
    TextView agent_manage_number_tv;//管理数量
    @BindView(R.id.agent_day_alliance_business_tv)
    TextView agent_day_alliance_business_tv;//新增联盟商家
    @BindView(R.id.agent_total_alliance_business_tv)
    TextView agent_total_alliance_business_tv;//联盟商家总数
    @BindView(R.id.agent_evaluate_number_tv)
    TextView agent_evaluate_number_tv;//评价次数
    @BindView(R.id.agent_pastdue_time_tv)
    TextView agent_pastdue_time_tv;//到期时间

    /**
     * Latest home data; null until the first message with what 0 arrives, then replaced by each
     * later reply, including those requested from onRestart.
     */
    private AgentHomeBean agentHomeBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        // initData uses the @BindView fields straight away, so they must be bound from this layout
        // before it runs.
        return R.layout.activity_agent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("代理商");
        title_back_img.setVisibility(View.VISIBLE);
        // Message.obtain(this, ...) names this activity as the target, so the result is expected
        // back in handleMessage with what 0 rather than returned here.
        mPresenter.agentHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        // Listeners are attached after the request is sent, so a click that comes before the reply
        // sees a null agentHomeBean and takes the fallback branch in onClick.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        agent_responsible_area_ll.setOnClickListener(this);
        agency_information_ll.setOnClickListener(this);
        agent_today_income_rl.setOnClickListener(this);
        agent_cumulative_income_rl.setOnClickListener(this);
        agent_interest_ll.setOnClickListener(this);
        agent_received_evaluation_ll.setOnClickListener(this);
        agent_franchisees_number_ll.setOnClickListener(this);
        agent_evaluation_supervision_ll.setOnClickListener(this);
        agent_new_franchisee_ll.setOnClickListener(this);
    }

    /**
     * Fills every view from agentHomeBean and then picks the panel by status; agentHomeBean must
     * be set first, because each getter is called on it directly.
     */
    private void setData() {
        String images = "";
        // Only the first entry of the comma-separated list is shown, e.g. "a.jpg,b.jpg" loads
        // "a.jpg". The length check covers a value such as "," whose split yields an empty array;
        // images then stays empty.
        String[] image=agentHomeBean.getStoreImages().split(",");
        if (image != null && image.length != 0) {
            images = image[0];
        }
        // Placeholder and error use the same drawable, so an empty or failing image looks the same
        // as one that is still loading.
        Glide.with(this)
                .load(images)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_zhanwei)
                        .error(R.mipmap.img_zhanwei))
                .into(agent_store_images_iv);
        agent_name_tv.setText(agentHomeBean.getName());
        agent_company_site_tv.setText("地址:" + agentHomeBean.getCompanySite());
        agent_company_phone_tv.setText("公司电话：" + agentHomeBean.getCompanyPhone());
        agent_day_total_tv.setText("￥" + agentHomeBean.getDayTotal());
        agent_total_tv.setText("￥" + agentHomeBean.getTotal());
        // Counts are printed with their unit appended, e.g. 3 becomes "3(县/区)"; the next three
        // lines follow the same pattern.
        agent_manage_number_tv.setText(agentHomeBean.getManageNumber() + "(县/区)");
        agent_day_alliance_business_tv.setText(agentHomeBean.getDayAllianceBusiness() + "(家)");
        agent_total_alliance_business_tv.setText(agentHomeBean.getTotalAllianceBusiness() + "(家)");
        agent_evaluate_number_tv.setText(agentHomeBean.getEvaluateNumber() + "(次)");
        // The expiry string is parsed with pattern yyyy-MM-dd HH:mm:ss and written back with year,
        // month and day only, so the time of day is dropped before "到期" is appended.
        agent_pastdue_time_tv.setText(TimeUtil.timeToStr(TimeUtil.getTime(agentHomeBean.getPastdueTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日") + "到期");
        // "0", "2" and "3" each show their notice (review pending, rejected, details to complete)
        // and hide agent_msg_ll; any other value, including "1", shows the details panel and hides
        // the notice.
        switch (agentHomeBean.getStatus()) {
            case "0":
                agent_no_msg_tv.setText("代理商信息正在审核中...");
                agent_no_msg_tv.setVisibility(View.VISIBLE);
                agent_msg_ll.setVisibility(View.GONE);
                break;
            case "2":
                agent_no_msg_tv.setText("代理商信息审核已驳回，请重新提交！");
                agent_no_msg_tv.setVisibility(View.VISIBLE);
                agent_msg_ll.setVisibility(View.GONE);
                break;
            case "3":
                agent_no_msg_tv.setText("去完善代理商资料");
                agent_no_msg_tv.setVisibility(View.VISIBLE);
                agent_msg_ll.setVisibility(View.GONE);
                break;
            default:
                agent_no_msg_tv.setVisibility(View.GONE);
                agent_msg_ll.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public AgentPresenter obtainPresenter() {
        // Builds the presenter from the application component reached through this context.
        return new AgentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is read as the home reply; its obj is cast to AgentHomeBean, so another
        // payload type under what 0 would throw here. Other codes are ignored.
        if (message.what == 0) {
            agentHomeBean = (AgentHomeBean) message.obj;
            setData();
        }
    }

    @Override
    public void onClick(View v) {
        // Three cases: no data yet, status "1" with full access, or any other status with limited
        // access.
        if (agentHomeBean != null) {
            // Each of the ten views given this listener has a case here, and every row except back
            // opens its screen with the agent id.
            if (agentHomeBean.getStatus().equals("1")) {
                switch (v.getId()) {
                    case R.id.title_back_img:
                        finish();
                        break;
                    case R.id.agent_responsible_area_ll://负责区域
                        startActivity(new Intent(this, ResponsibleAreaActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agency_information_ll://代理商信息
                        // Passes the agent id under the key "id", while the other targets get it
                        // under "agentId".
                        startActivity(new Intent(this, AgencyInformationActivity.class).putExtra("id", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_today_income_rl://今日收入
                        startActivity(new Intent(this, TodayIncomeActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_cumulative_income_rl://累计收入
                        startActivity(new Intent(this, AgentCumulativeIncomeActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_interest_ll://权益
                        // The interest screen is the only target that also receives
                        // rightsInterestsId next to the agent id.
                        startActivity(new Intent(this, AgentInterestActivity.class).putExtra("rightsInterestsId", agentHomeBean.getRightsInterestsId()).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_received_evaluation_ll://收到的评价
                        startActivity(new Intent(this, ReceivedEvaluationActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_franchisees_number_ll://加盟商数量
                        startActivity(new Intent(this, FranchiseesNumberActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_evaluation_supervision_ll://评价监督下级
                        startActivity(new Intent(this, EvaluationSupervisionActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_new_franchisee_ll://新增加盟商
                        startActivity(new Intent(this, NewFranchiseeActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                }
            } else {
                // Back always works; a status other than "0", "2" or "3" matches no inner case, so
                // for it every other click does nothing.
                switch (v.getId()) {
                    case R.id.title_back_img:
                        finish();
                        break;
                    case R.id.agency_information_ll://代理商信息
                        // Rejected ("2") and incomplete ("3") both reopen the agency information
                        // screen with the id so the details can be sent again; pending review
                        // ("0") only shows a toast.
                        switch (agentHomeBean.getStatus()) {
                            case "0":
                                ArtUtils.makeText(AgentActivity.this, "资料待审核！");
                                break;
                            case "2":
                                startActivity(new Intent(this, AgencyInformationActivity.class).putExtra("id", agentHomeBean.getAgentId()));
                                break;
                            case "3":
                                startActivity(new Intent(this, AgencyInformationActivity.class).putExtra("id", agentHomeBean.getAgentId()));
                                break;
                        }
                        break;
                    default:
                        // Every other row shows a status-specific toast instead of opening a
                        // screen.
                        switch (agentHomeBean.getStatus()) {
                            case "0":
                                ArtUtils.makeText(AgentActivity.this, "资料待审核！");
                                break;
                            case "2":
                                ArtUtils.makeText(AgentActivity.this, "代理商信息审核已驳回，请重新提交！");
                                break;
                            case "3":
                                ArtUtils.makeText(AgentActivity.this, "请完善代理商资料！");
                                break;
                        }

                        break;
                }
            }
        } else {
            // Before any data arrives only back and the agency information row act; every other
            // row asks the user to complete the agent details.
            switch (v.getId()) {
                case R.id.title_back_img:
                    finish();
                    break;
                case R.id.agency_information_ll://代理商信息
                    // no agent data loaded yet, so there is no id to pass
                    startActivity(new Intent(this, AgencyInformationActivity.class));
                    break;
                default:
                    ArtUtils.makeText(AgentActivity.this, "请完善代理商资料！");
                    break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the initData request so status and figures are reloaded each time the activity
        // comes back after being stopped, for example when a screen opened from onClick is closed.
        mPresenter.agentHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
