/*
 * Shows a paged list of earnings records for the logged-in user, with a total amount and a count
 * above the list, and lets the user narrow the list to a date range. Each request goes through the
 * presenter with the current page, startTime, endTime, the user id and a fixed "1". The reply
 * comes back in handleMessage, which clears the list on page 1 and appends on later pages.
 * Pull-to-refresh resets page to 1 and load-more advances it; showMessage and empty replies step
 * it back. The picker writes startTime and endTime, and its finish button reloads page 1 with both
 * dates.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.RecommendedFranchiseeDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.adapter.RecommendedRegisteredAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class RecommendedFranchiseeDetailsActivity extends BaseActivity<RecommendedFranchiseeDetailsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.recommended_franchisee_details_money_tv)
    TextView recommended_franchisee_details_money_tv;
    @BindView(R.id.recommended_franchisee_details_number_tv)
    TextView recommended_franchisee_details_number_tv;
    @BindView(R.id.recommended_franchisee_details_srl)
    SmartRefreshLayout recommended_franchisee_details_srl;
    @BindView(R.id.recommended_franchisee_details_rv)
    RecyclerView recommended_franchisee_details_rv;
    /**
     * This same list object is handed to the adapter in initData; handleMessage changes it in
     * place and then calls notifyDataSetChanged, so it must not be replaced with a new list.
     */
    private List<EarningsBean> mData = new ArrayList<>();
    /**
     * A 1-based page number, sent as a string. It is raised before a load-more request and lowered
     * again when that request fails or returns no records, so the next load-more asks for the same
     * page. For example, if page 3 comes back empty, page returns to 2 and the next swipe requests
     * 3 again.
     */
    private int page = 1;
    private EarningsDetailsBean earningsDetailsBean;//获取到的数据
    private RecommendedRegisteredAdapter recommendedRegisteredAdapter;
    private TimePickerView pvTime;
    /**
     * Read by onTimeSelectChanged to decide which date the wheel writes. It starts at "1" to match
     * rb_start, which is checked when the picker layout is built.
     */
    private String selectType = "1";//1修改开始时间，2修改结束时间
    /**
     * Stays empty until the wheel moves while "start" is selected, so the first request in
     * initData sends empty start and end dates.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recommended_franchisee_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("推荐加盟商详情");
        title_right_text.setText("时间筛选");
        title_right_text.setTextColor(ContextCompat.getColor(RecommendedFranchiseeDetailsActivity.this, R.color.color_666666));

        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(recommended_franchisee_details_rv, new LinearLayoutManager(this));
        recommendedRegisteredAdapter = new RecommendedRegisteredAdapter(mData, RecommendedFranchiseeDetailsActivity.this, "1");
        recommended_franchisee_details_rv.setAdapter(recommendedRegisteredAdapter);
        // The first request goes out with page 1 and both dates empty. The adapter is attached
        // beforehand so the reply has a list to fill.
        mPresenter.getEarningsDetails(Message.obtain(this, "msg"), page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1");

        initTime();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        recommended_franchisee_details_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so that it names the page being fetched;
                // showMessage or handleMessage lowers it again if nothing arrives.
                page++;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedFranchiseeDetailsActivity.this, "msg"), page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to page 1, so handleMessage clears mData before adding the
                // reply instead of appending to it.
                page = 1;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedFranchiseeDetailsActivity.this, "msg"), page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1");
            }
        });
    }

    private void initTime() {
        // The select callback is empty; dates are captured as the wheel moves, by the change
        // listener further down.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView view = v.findViewById(R.id.tv_finish);
                        RadioGroup rg_time = (RadioGroup) v.findViewById(R.id.rg_time);
                        final RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                        final RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);
                        // rb_start is checked before the radio listener is attached, so this does
                        // not fire onCheckedChanged. The larger text size (15 against 14) marks
                        // which side is active.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);
                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Switching sides changes selectType and, when that side already
                                // has a date, moves the wheel to it so the wheel shows the stored
                                // value.
                                switch (checkedId) {
                                    case R.id.rb_finish:
                                        selectType = "2";
                                        rb_start.setTextSize(14);
                                        rb_finish.setTextSize(15);
                                        if (endTime != null && !endTime.equals("")) {
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTime(new Date());
                                                // The stored string is in the same yyyy-MM-dd form
                                                // that onTimeSelectChanged writes. A string that
                                                // fails to parse leaves the wheel where it is.
                                                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(endTime));
                                                pvTime.setDate(calendar);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case R.id.rb_start:
                                        selectType = "1";
                                        rb_start.setTextSize(15);
                                        rb_finish.setTextSize(14);
                                        if (startTime != null && !startTime.equals("")) {
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTime(new Date());
                                                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(startTime));
                                                pvTime.setDate(calendar);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                }
                            }
                        });

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both dates must be set before the list reloads; the start date
                                // is checked first and gets its own prompt. A date is only stored
                                // when the wheel changes, so pressing finish without scrolling
                                // shows the start-time prompt.
                                if (startTime != null && !startTime.equals("")) {
                                    if (endTime != null && !endTime.equals("")) {
                                        // The picker is set back to the start side for its next
                                        // opening. If the end side was checked, this fires
                                        // onCheckedChanged, which puts selectType back to "1".
                                        rb_start.setChecked(true);
                                        rb_start.setTextSize(15);
                                        try {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date());
                                            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(startTime));
                                            pvTime.setDate(calendar);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // A new date range begins again from page 1, and
                                        // handleMessage replaces the old records.
                                        page = 1;
                                        mPresenter.getEarningsDetails(Message.obtain(RecommendedFranchiseeDetailsActivity.this, "msg"), page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1");
                                        pvTime.dismiss();
                                    } else {
                                        ArtUtils.makeText(RecommendedFranchiseeDetailsActivity.this, "请选择结束时间");
                                    }
                                } else {
                                    ArtUtils.makeText(RecommendedFranchiseeDetailsActivity.this, "请选择开始时间");
                                }

                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each wheel change overwrites only the side chosen by selectType,
                        // formatted as yyyy-MM-dd, so the last date scrolled to on each side is
                        // the one that is sent.
                        switch (selectType) {
                            case "1":
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                startTime = (sdf.format(date));//修改开始时间
                                break;
                            case "2":
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                endTime = (sdf1.format(date));//修改结束时间
                                break;
                        }
                    }
                })
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")// 设置空字符串以隐藏单位提示   hide label
                .setLineSpacingMultiplier(2)
                .isCenterLabel(false) //设置是否显示标签
                .setDividerColor(0xe6e6e6)
                .build();
    }

    @Override
    public RecommendedFranchiseeDetailsPresenter obtainPresenter() {
        return new RecommendedFranchiseeDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // Called when a request ends without data. Along with the snackbar, it closes whichever
        // refresh indicator is still running.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (recommended_franchisee_details_srl.getState() == RefreshState.Loading) {
            recommended_franchisee_details_srl.finishLoadMore();
            // A failed load-more gives back its page increment; the page is never lowered below 1.
            // For example, if page 2 fails, page returns to 1.
            if (page != 1) {
                page--;
            }
        }
        if (recommended_franchisee_details_srl.getState() == RefreshState.Refreshing) {
            recommended_franchisee_details_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Case 0 carries an EarningsDetailsBean in message.obj. Any other what value is
            // ignored.
            case 0:
                if (recommended_franchisee_details_srl.getState() == RefreshState.Loading) {
                    recommended_franchisee_details_srl.finishLoadMore();
                }
                if (recommended_franchisee_details_srl.getState() == RefreshState.Refreshing) {
                    recommended_franchisee_details_srl.finishRefresh();
                }
                earningsDetailsBean = (EarningsDetailsBean) message.obj;
                // On page 1 the list is cleared, so a refresh or a new date range replaces the old
                // records instead of adding to them.
                if (page == 1) {
                    mData.clear();
                }
                // An empty or null record list on a later page undoes that page's increment, so
                // the next load-more requests the same page again.
                if (earningsDetailsBean.getEarningsDetails().getRecords() == null || earningsDetailsBean.getEarningsDetails().getRecords().size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                // A null record list adds nothing, but the totals below are still updated from the
                // same reply.
                if (earningsDetailsBean.getEarningsDetails().getRecords() != null) {
                    mData.addAll(earningsDetailsBean.getEarningsDetails().getRecords());
                }
                recommendedRegisteredAdapter.notifyDataSetChanged();
                // The total amount and the count come from getInviteNumber() on every reply, so
                // each page refreshes the totals.
                recommended_franchisee_details_money_tv.setText("¥" + earningsDetailsBean.getInviteNumber().getTotalMoney());
                recommended_franchisee_details_number_tv.setText(earningsDetailsBean.getInviteNumber().getNumber());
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                // The picker is built in initTime during initData. The null check guards against a
                // tap arriving before it exists.
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
        }
    }
}
