/*
 * Shows a paged list of earnings records for users recommended by the logged-in user, with totals
 * for money, user count and VIP count, filtered by a date range and by direct or indirect
 * recommendation. initData builds the list and requests page 1, then sets up the date picker, the
 * category popup and the listeners. Every request goes through mPresenter.getEarningsDetails with
 * the shared fields page, startTime, endTime, type and recommendType. Results arrive in
 * handleMessage, which replaces or appends rows depending on page. Both handleMessage and
 * showMessage end a pending refresh or load-more and step page back when a load-more brings
 * nothing, so the next load-more asks for the same page again.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.RecommendedSpendingDetailsPresenter;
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

/**
 * 推荐用户消费详情
 */
public class RecommendedSpendingDetailsActivity extends BaseActivity<RecommendedSpendingDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    //分类
    @BindView(R.id.recommended_spending_details_category_check)
    CheckBox recommended_spending_details_category_check;
    //时间
    @BindView(R.id.recommended_spending_details_time_check)
    CheckBox recommended_spending_details_time_check;
    //金额
    @BindView(R.id.recommended_spending_details_money_tv)
    TextView recommended_spending_details_money_tv;
    //人数
    @BindView(R.id.recommended_spending_details_number_tv)
    TextView recommended_spending_details_number_tv;
    //VIP数量
    @BindView(R.id.recommended_spending_details_vip_number_tv)
    TextView recommended_spending_details_vip_number_tv;
    //刷新/加载
    @BindView(R.id.recommended_spending_details_srl)
    SmartRefreshLayout recommended_spending_details_srl;
    @BindView(R.id.recommended_spending_details_rv)
    RecyclerView recommended_spending_details_rv;
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;


    private TimePickerView pvTime;               //时间选择器
    /**
     * The adapter is built on this same list instance, so rows are changed in place and followed
     * by notifyDataSetChanged; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<EarningsBean> mData = new ArrayList<>();
    private RecommendedRegisteredAdapter recommendedRegisteredAdapter;
    private EarningsDetailsBean earningsDetailsBean;
    /**
     * Page number is 1-based. It is reset to 1 on refresh or on a filter change, raised on
     * load-more, and lowered again when a load-more returns no rows or ends in showMessage.
     */
    private int page = 1;
    //1：开始时间 2：结束时间
    private String selectType = "1";
    /**
     * Passed unchanged both to the adapter and to every request; nothing shown here reassigns it.
     */
    private String type = "3";
    /**
     * Both dates are empty until the picker's wheels move, so requests sent before that carry
     * empty strings. Once set, they hold "yyyy-MM-dd" text.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Empty until a category is picked in the popup; after that it holds "0" or "1".
     */
    private String recommendType= "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recommended_spending_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("推荐用户消费详情");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(recommended_spending_details_rv, new LinearLayoutManager(this));
        recommendedRegisteredAdapter = new RecommendedRegisteredAdapter(mData,this,type);
        recommended_spending_details_rv.setAdapter(recommendedRegisteredAdapter);

        // The first load sends page 1 with empty dates and an empty category.
        mPresenter.getEarningsDetails(Message.obtain(this,"msg"),
                page+"",startTime,endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(),type,recommendType);

        //初始化时间选择器
        initTime();
        // The popup is built before initListener attaches the checkbox listener, so the null check
        // there only guards against a listener firing earlier.
        initRecommendedType();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        recommended_spending_details_category_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (recommendedTypePopupWindow != null) {
                    if (isChecked) {
                        // The matte is shown only while the popup is open. Closing the popup by an
                        // outside touch runs PoponDismissListener, which unchecks this box and so
                        // comes back here with false to hide the matte.
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        recommendedTypePopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        recommendedTypePopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });
        recommended_spending_details_time_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pvTime != null) {
                    // The box only opens the picker. The picker's dismiss listener unchecks it
                    // again, so the checked state follows whether the picker is visible.
                    if (isChecked) {
                        pvTime.show();
                    }
                }
            }
        });
        recommended_spending_details_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; handleMessage or showMessage steps it
                // back if that page turns out empty or the load ends in a message.
                page++;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedSpendingDetailsActivity.this,"msg"),
                        page+"",startTime,endTime,LoginUserInfoUtil.getLoginUserInfoBean().getId(),type,recommendType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData before adding the new rows.
                page = 1;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedSpendingDetailsActivity.this,"msg"),
                        page+"",startTime,endTime,LoginUserInfoUtil.getLoginUserInfoBean().getId(),type,recommendType);
            }
        });
    }

    /**
     * 初始化时间
     */
    private void initTime(){
        // Nothing is taken from the default select callback. Dates are recorded by the change
        // listener below as the wheels move, and the custom finish view sends the request.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);        //完成
                        final RadioGroup group = v.findViewById(R.id.rg_time);           //组件

                        final RadioButton rb_start = v.findViewById(R.id.rb_start);
                        final RadioButton rb_finish = v.findViewById(R.id.rb_finish);
                        // The start tab is preselected to match the initial selectType "1"; the
                        // active tab is shown at 15 and the other at 14.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);

                        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                                switch (id){
                                    case R.id.rb_finish:                       //完成时间
                                        // From now on, wheel changes are written into endTime
                                        // instead of startTime.
                                        selectType = "2";
                                        rb_start.setTextSize(14);
                                        rb_finish.setTextSize(15);
                                        break;
                                    case R.id.rb_start:                         //开始时间
                                        selectType = "1";
                                        rb_start.setTextSize(15);
                                        rb_finish.setTextSize(14);
                                        break;
                                }
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Both dates must be set or a toast asks for the missing one and
                                // the picker stays open. A date is recorded only when a wheel
                                // moves while its tab is active, so tapping finish without
                                // scrolling gives the start-time toast.
                                if (startTime != null && !startTime.equals("")) {
                                    if (endTime != null && !endTime.equals("")) {
                                        // Checking the start radio also fires the group listener
                                        // above, which sets selectType back to "1". The next
                                        // opening therefore edits the start date first.
                                        rb_start.setChecked(true);
                                        rb_start.setTextSize(15);
                                        try {
                                            Calendar cal = Calendar.getInstance();
                                            cal.setTime(new Date());
                                            // The wheels are moved to the chosen start date for
                                            // the next opening. If parsing fails, only the stack
                                            // trace is printed and the request below is still
                                            // sent.
                                            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(startTime));
                                            pvTime.setDate(cal);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // A new date range always restarts from page 1.
                                        page = 1;
                                        mPresenter.getEarningsDetails(Message.obtain(RecommendedSpendingDetailsActivity.this,"msg"),
                                                page+"",startTime,endTime,LoginUserInfoUtil.getLoginUserInfoBean().getId(),type,recommendType);
                                        // Dismissing runs the picker's dismiss listener, which
                                        // unchecks the time checkbox.
                                        pvTime.dismiss();
                                    } else {
                                        ArtUtils.makeText(RecommendedSpendingDetailsActivity.this, "请选择结束时间");
                                    }
                                } else {
                                    ArtUtils.makeText(RecommendedSpendingDetailsActivity.this, "请选择开始时间");
                                }
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date)  {
                        SimpleDateFormat dateFormat;
                        // selectType decides which bound the moved wheel sets; any value other
                        // than "1" or "2" records nothing.
                        switch (selectType){
                            case "1":
                                //开始时间
                                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                startTime = dateFormat.format(date);
                                break;
                            case "2":
                                //结束时间
                                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                endTime = dateFormat.format(date);
                                break;
                        }
                    }
                }).setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("","","","","","")
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6)
                .build();

        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // This runs however the picker closes, so the checkbox never stays checked with
                // the picker gone.
                recommended_spending_details_time_check.setChecked(false);
            }
        });
    }

    @Override
    public RecommendedSpendingDetailsPresenter obtainPresenter() {
        return new RecommendedSpendingDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // A pending load-more is stopped and page is stepped back, unless it is 1, so the next
        // load-more retries the same page. For example, a message during the load of page 3 leaves
        // page at 2. A pending refresh is only stopped.
        if (recommended_spending_details_srl.getState() == RefreshState.Loading){
            recommended_spending_details_srl.finishLoadMore();
            if (page != 1) page-=1;
        }
        if (recommended_spending_details_srl.getState() == RefreshState.Refreshing){
            recommended_spending_details_srl.finishRefresh();

        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled as a result; any other value is ignored.
        if (message.what == 0){
            if (recommended_spending_details_srl.getState() == RefreshState.Loading){
                recommended_spending_details_srl.finishLoadMore();
            }
            if (recommended_spending_details_srl.getState() == RefreshState.Refreshing){
                recommended_spending_details_srl.finishRefresh();

            }
            earningsDetailsBean = (EarningsDetailsBean) message.obj;
            // Page 1 replaces the list and later pages append to it. For example, if a load-more
            // for page 3 returns zero records, nothing is added and page drops back to 2. A null
            // record list is treated the same way.
            if (page == 1) {
                mData.clear();
            }
            if (earningsDetailsBean.getEarningsDetails().getRecords() != null){
                if (earningsDetailsBean.getEarningsDetails().getRecords().size() == 0){
                    if (page != 1) page-=1;
                }
                mData.addAll(earningsDetailsBean.getEarningsDetails().getRecords());
            }else{
                if (page != 1) page-=1;
            }

            recommendedRegisteredAdapter.notifyDataSetChanged();
            // The summary figures are overwritten on every response, whatever the page.
            recommended_spending_details_money_tv.setText("¥"+earningsDetailsBean.getInviteNumber().getTotalMoney());
            recommended_spending_details_number_tv.setText(earningsDetailsBean.getInviteNumber().getNumber());
            recommended_spending_details_vip_number_tv.setText("已有"+earningsDetailsBean.getInviteNumber().getVipNumber()+"人成为VIP");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, and it closes the screen.
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }



    /**
     * Built in initRecommendedType; the category checkbox listener reads it.
     */
    private PopupWindow recommendedTypePopupWindow;
    private void initRecommendedType() {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindows_recommended_type, null);
        // The last argument makes the popup focusable. Together with outside-touchable and a
        // background drawable, this lets a touch outside close it.
        recommendedTypePopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recommendedTypePopupWindow.setTouchable(true);
        recommendedTypePopupWindow.setOutsideTouchable(true);
        recommendedTypePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //popup的关闭事件监听
        recommendedTypePopupWindow.setOnDismissListener(new PoponDismissListener());


        RadioGroup recommended_type_rg = contentView.findViewById(R.id.recommended_type_rg);
        recommended_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // An id that matches neither case leaves recommendType unchanged, but the list is
                // still reloaded.
                switch (id){
                    case R.id.recommended_type_direct_rb:                       //直接推荐用户
                        //0直接 1间接
                        recommendType = "0";
                        break;
                    case R.id.recommended_type_indirect_rb:                         //间接推荐用户
                        recommendType = "1";
                        break;

                }
                // A new category always restarts from page 1 with the current date range.
                page = 1;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedSpendingDetailsActivity.this,"msg"),
                        page+"",startTime,endTime,LoginUserInfoUtil.getLoginUserInfoBean().getId(),type,recommendType);
                // Dismissing runs PoponDismissListener, which unchecks the category box and hides
                // the matte.
                recommendedTypePopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置背景阴影
     */
    public void backgroundAlpha(float bgAlpha) {
        // The window alpha is set to bgAlpha (0.0 to 1.0). A value of exactly 1 clears the
        // dim-behind flag and any other value adds it. The only call shown passes 1f to restore
        // the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * This listener restores full window alpha and unchecks the category box. Through that box's
     * listener, the matte is then hidden.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            recommended_spending_details_category_check.setChecked(false);

        }
    }

}
