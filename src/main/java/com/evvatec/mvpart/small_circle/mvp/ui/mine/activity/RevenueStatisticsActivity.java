/*
 * Shows the logged-in user's invite earnings, a total plus up to four category rows each with an
 * amount and a count, and lets the user filter them by a start and an end day. initData fills the
 * title bar, requests earnings with empty start and end strings, then builds the date picker and
 * wires the clicks. The presenter answers through handleMessage, which stores the bean and calls
 * setData to redraw. The picker writes startTime or endTime, chosen by selectType, and its confirm
 * button sends the request again with both bounds. onRestart repeats the request with the current
 * filter, so coming back from a category's details screen refreshes the numbers.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.RevenueStatisticsPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 收益统计
 *
 */
public class RevenueStatisticsActivity extends BaseActivity<RevenueStatisticsPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    //总收益
    @BindView(R.id.revenue_statistics_total_revenue_tv)
    TextView revenue_statistics_total_revenue_tv;
    //推荐用户注册
    @BindView(R.id.recommended_user_registration_rl)
    RelativeLayout recommended_user_registration_rl;
    @BindView(R.id.revenue_statistics_money_registration_tv)
    TextView revenue_statistics_money_registration_tv;
    @BindView(R.id.revenue_statistics_number_registration_tv)
    TextView revenue_statistics_number_registration_tv;
    //推荐特许经营加盟商
    @BindView(R.id.recommended_franchisee_rl)
    RelativeLayout recommended_franchisee_rl;
    @BindView(R.id.revenue_statistics_money_franchisee_tv)
    TextView revenue_statistics_money_franchisee_tv;
    @BindView(R.id.revenue_statistics_number_franchisee_tv)
    TextView revenue_statistics_number_franchisee_tv;
    //推荐特许经营代理商
    @BindView(R.id.recommended_agent_rl)
    RelativeLayout recommended_agent_rl;
    @BindView(R.id.revenue_statistics_money_agent_tv)
    TextView revenue_statistics_money_agent_tv;
    @BindView(R.id.revenue_statistics_number_agent_tv)
    TextView revenue_statistics_number_agent_tv;
    //推荐用户消费
    @BindView(R.id.recommended_user_spending_rl)
    RelativeLayout recommended_user_spending_rl;
    @BindView(R.id.revenue_statistics_money_spending_tv)
    TextView revenue_statistics_money_spending_tv;
    @BindView(R.id.revenue_statistics_number_spending_tv)
    TextView revenue_statistics_number_spending_tv;


    /**
     * Last result delivered by the presenter, null until the first message with what 0 arrives;
     * setData reads it without a check, so setData must only run after it has been assigned.
     */
    private InviteEarningsBean inviteEarningsBean;
    /**
     * Built once in initTime and reused: tapping title_right_text shows it and its confirm button
     * dismisses it.
     */
    private TimePickerView pvTime;
    /**
     * Which bound the picker is editing: "1" routes scrolled dates into startTime and "2" into
     * endTime. The radio group in the picker layout switches it, and it starts at "1" to match
     * rb_start being checked when the picker is built.
     */
    private String selectType = "1";
    // * 起始日期

    private String startTime = "";
    // * 截止日期

    private String endTime = "";
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_revenue_statistics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("邀请收益统计");

        title_right_text.setText("时间筛选");
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_666666));

        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        // The first request passes the still-empty startTime and endTime, so it runs before any
        // date filter has been chosen.
        mPresenter.getInviteEarnings(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                startTime, endTime);

        // The picker is only needed once the user taps the title's right text, and onClick checks
        // pvTime for null in any case.
        initTime();

        initListener();
    }

    /**
     * Every click goes to this activity's onClick, which dispatches on view id, so each view
     * registered here needs a matching case there.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);

        recommended_user_registration_rl.setOnClickListener(this);
        recommended_franchisee_rl.setOnClickListener(this);
        recommended_agent_rl.setOnClickListener(this);
        recommended_user_spending_rl.setOnClickListener(this);


    }


    /**
     * Redraws from inviteEarningsBean. All four rows are hidden first, so a category missing from
     * this response does not keep old values visible; then each entry shows only the row for its
     * type string: "0" registration, "1" franchisee, "2" agent, "3" spending. A type outside these
     * is ignored, and a repeated type overwrites the earlier entry's text. Example: entries of
     * types "2" and "0" leave the franchisee and spending rows hidden.
     */
    private void setData() {
        revenue_statistics_total_revenue_tv.setText(inviteEarningsBean.getTotalRevenue());
        recommended_user_registration_rl.setVisibility(View.GONE);
        recommended_franchisee_rl.setVisibility(View.GONE);
        recommended_agent_rl.setVisibility(View.GONE);
        recommended_user_spending_rl.setVisibility(View.GONE);
        for (int i = 0; i < inviteEarningsBean.getInviteEarnings().size(); i++) {
            switch (inviteEarningsBean.getInviteEarnings().get(i).getType()) {
                case "0":
                    // The amount gets a ¥ prefix and is otherwise shown exactly as the bean
                    // returns it, with no rounding or formatting here.
                    revenue_statistics_money_registration_tv.setText("¥" + inviteEarningsBean.getInviteEarnings().get(i).getTotalMoney());
                    revenue_statistics_number_registration_tv.setText(inviteEarningsBean.getInviteEarnings().get(i).getNumber());
                    recommended_user_registration_rl.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    revenue_statistics_money_franchisee_tv.setText("¥" + inviteEarningsBean.getInviteEarnings().get(i).getTotalMoney());
                    revenue_statistics_number_franchisee_tv.setText(inviteEarningsBean.getInviteEarnings().get(i).getNumber());

                    recommended_franchisee_rl.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    revenue_statistics_money_agent_tv.setText("¥" + inviteEarningsBean.getInviteEarnings().get(i).getTotalMoney());
                    revenue_statistics_number_agent_tv.setText(inviteEarningsBean.getInviteEarnings().get(i).getNumber());
                    recommended_agent_rl.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    revenue_statistics_money_spending_tv.setText("¥" + inviteEarningsBean.getInviteEarnings().get(i).getTotalMoney());
                    revenue_statistics_number_spending_tv.setText(inviteEarningsBean.getInviteEarnings().get(i).getNumber());

                    recommended_user_spending_rl.setVisibility(View.VISIBLE);
                    break;


            }
        }
    }

    /**
     * Builds the day picker with a custom layout holding start and finish radio buttons and a
     * confirm button. The picker's own select callback does nothing; dates are captured by the
     * change listener whenever the wheels move, which keeps startTime and endTime current without
     * a separate confirm for each bound.
     */
    private void initTime() {
        //时间选择器
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView view = (TextView) v.findViewById(R.id.tv_finish);
                        final RadioGroup group = (RadioGroup) v.findViewById(R.id.rg_time);
                        final RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                        final RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);
                        // Opens on the start bound, matching selectType's initial "1"; the
                        // selected button is drawn at size 15 and the other at 14.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);
                        // Switching bound moves the wheels to the day already stored for that
                        // bound, so the user sees the earlier choice; if that bound is still
                        // empty, the wheels stay where they are.
                        group.setOnCheckedChangeListener((group1, checkedId) -> {
                            switch (checkedId) {
                                case R.id.rb_start:
                                    selectType = "1";
                                    rb_start.setTextSize(15);
                                    rb_finish.setTextSize(14);
                                    if (startTime != null && !startTime.equals("")) {
                                        try {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date());
                                            // Parses with the same yyyy-MM-dd pattern the change
                                            // listener writes with; a ParseException is only
                                            // printed and leaves the wheels where they are.
                                            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(startTime));
                                            pvTime.setDate(calendar);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                                case R.id.rb_finish:
                                    selectType = "2";
                                    rb_start.setTextSize(14);
                                    rb_finish.setTextSize(15);
                                    if (endTime != null && !endTime.equals("")) {
                                        try {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date());
                                            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(endTime));
                                            pvTime.setDate(calendar);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    break;
                            }
                        });

                        //确定按钮
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both bounds must be non-empty, which can only happen once the
                                // change listener has written each of them; otherwise a toast
                                // names the missing one, start first, and the picker stays open.
                                if (startTime == null || startTime.equals("")) {
                                    ArtUtils.makeText(RevenueStatisticsActivity.this,"请选择开始时间");
                                } else if (endTime == null || endTime.equals("")) {
                                    ArtUtils.makeText(RevenueStatisticsActivity.this,"请选择结束时间");
                                } else {
                                    // Resets the picker to the start bound for its next opening.
                                    // Checking rb_start fires the group listener when rb_finish
                                    // was checked, which sets selectType back to "1" and the
                                    // finish text size back to 14.
                                    rb_start.setChecked(true);
                                    rb_start.setTextSize(15);
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(startTime));
                                        // Moves the wheels back to the start day, so reopening
                                        // shows that day with the start button selected.
                                        pvTime.setDate(calendar);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // The bounds stay set after the picker closes, so onRestart
                                    // and later confirms reuse this filter.
                                    mPresenter.getInviteEarnings(Message.obtain(RevenueStatisticsActivity.this, "msg"),
                                            LoginUserInfoUtil.getLoginUserInfoBean().getId(), startTime, endTime);
                                    pvTime.dismiss();

                                }
                            }
                        });

                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Formats the wheel date as yyyy-MM-dd, a four-digit year and a
                        // zero-padded two-digit month and day joined by hyphens, and stores it in
                        // whichever bound selectType names; any other selectType value stores
                        // nothing.
                        SimpleDateFormat format;
                        switch (selectType) {
                            case "1":
                                format = new SimpleDateFormat("yyyy-MM-dd");
                                startTime = format.format(date);
                                break;
                            case "2":
                                format = new SimpleDateFormat("yyyy-MM-dd");
                                endTime = format.format(date);
                                break;
                        }
                    }

                }).setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2)
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6)
                .build();
    }

    @Override
    public RevenueStatisticsPresenter obtainPresenter() {
        // The presenter is built from the app-wide component obtained through this context.
        return new RevenueStatisticsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    /**
     * Only what 0 is handled: its obj is taken as the earnings bean and the screen is redrawn. Any
     * other what is ignored, and an obj that is not that bean would fail the cast.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                inviteEarningsBean = (InviteEarningsBean) message.obj;
                setData();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Each category row opens its own details screen with no extras in the Intent, so the date
        // filter chosen here is not passed along.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                // Guards against a tap arriving before initTime has built the picker.
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.recommended_user_registration_rl:
                startActivity(new Intent(this, RecommendedRegisteredDetailsActivity.
                        class));
                break;
            case R.id.recommended_franchisee_rl:
                startActivity(new Intent(this, RecommendedFranchiseeDetailsActivity.
                        class));
                break;
            case R.id.recommended_agent_rl:
                startActivity(new Intent(this, RecommendedAgentDetailsActivity.
                        class));
                break;
            case R.id.recommended_user_spending_rl:
                startActivity(new Intent(this, RecommendedSpendingDetailsActivity.
                        class));
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the query with whatever bounds are currently set each time the activity returns
        // from the stopped state, for example after the user comes back from a details screen.
        mPresenter.getInviteEarnings(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                startTime, endTime);

    }

}
