/*
 * Collects transaction filters and opens ScreeningResultActivity with them. The filters are an
 * order number, a start and end date from two date pickers, and any of 18 type labels in a
 * LineBreakLayout. The pickers write to shared fields: the start picker sets mStartTime and
 * startTime, and the end picker checks its choice against them. search reads those fields and
 * turns the selected labels into a comma-joined list of numeric codes. It requires either both
 * dates or neither, and at least one filter, before it launches the result screen. Reset clears
 * the fields and lays the labels out again.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.DetailScreeningPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.LineBreakLayout;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class DetailScreeningActivity extends BaseActivity<DetailScreeningPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.detail_screening_order_number_edt)
    EditText detail_screening_order_number_edt;
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;
    @BindView(R.id.detail_screening_ok_tv)
    TextView detail_screening_ok_tv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.detail_screening_reset_tv)
    TextView detail_screening_reset_tv;

    /**
     * A new picker is built on every tap of a date field, and each picker's own confirm and cancel
     * buttons refer to these fields.
     */
    private TimePickerView pvTime, pvEndTime;
    /**
     * Filled by search from the labels currently selected in the layout.
     */
    private List<String>selectedLables;

    /**
     * Start date in whole seconds since the epoch; 0 means none chosen, and the end picker refuses
     * to open while it is 0.
     */
    private long mStartTime = 0;
    /**
     * The start date as "yyyy-MM-dd", or "" when none; search tests this string, not mStartTime,
     * and sends it as an extra.
     */
    private String startTime="";
    /**
     * End date in seconds, set only after the end picker's checks pass; reset puts it back to 0.
     */
    private long mEndTime = 0;
    private String endTime="";
    /**
     * Read from the edit text in search and sent as the "orderNumber" extra, empty if nothing was
     * typed.
     */
    private String orderNumber="";
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detail_screening;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("明细筛选");
        title_back_img.setVisibility(View.VISIBLE);
        initLael();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        detail_screening_ok_tv.setOnClickListener(this);
        start_time_tv.setOnClickListener(this);
        end_time_tv.setOnClickListener(this);
        detail_screening_reset_tv.setOnClickListener(this);
    }

    /**
     * The order of these 18 labels is the order of the codes 0 to 17 that search assigns by text,
     * so renaming a label here also requires changing its case in search.
     */
    private void initLael() {
        List<String> list=new ArrayList<>();
        list.add("购买商品");
        list.add("购买套餐");
        list.add("购买VIP");
        list.add("提现");
        list.add("提现失败退款");
        list.add("推荐用户注册");
        list.add("推荐加盟商");
        list.add("推荐代理商");
        list.add("推荐消费奖励");

        list.add("用户到本店消费");
        list.add("用户到我邀请加盟店消费");
        list.add("区域消费奖励");
        list.add("区域新增加盟商");
        list.add("区域加盟商续费");
        list.add("充值");
        list.add("购买加盟商");
        list.add("购买代理商");
        list.add("投诉扣费");


        lineBreakLayout.setLables(
                list
                ,false);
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
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }
    }

    @NonNull
    @Override
    public DetailScreeningPresenter obtainPresenter() {
        return new DetailScreeningPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
            finish();
            break;
            case R.id.detail_screening_ok_tv:
            search();
            break;
            case R.id.start_time_tv:
            initTime();
            break;
            case R.id.end_time_tv:
            // Blocks the end picker until a start date exists, because the end check compares
            // against mStartTime.
            if (mStartTime==0){
                ToastUtil.TextToast(this,"请选择开始时间");
                return;
            }
            initEndTime();
            break;
            // Clears the order number and both date pairs, then calls initLael again to lay out
            // the label set anew.
            case R.id.detail_screening_reset_tv:
            detail_screening_order_number_edt.setText("");
            startTime="";
            mStartTime=0;
            start_time_tv.setText("");
            endTime="";
            mEndTime=0;
            end_time_tv.setText("");
            initLael();
            break;
        }
    }

    /**
     * Builds the type list, checks the filter rules and starts the result screen; any rule that
     * fails shows a message and launches nothing.
     */
    private void search() {
        selectedLables = lineBreakLayout.getSelectedLables();
        StringBuffer stringBuffer=new StringBuffer();
        // Each selected label adds its code and a comma; text that matches no case adds nothing.
        // Selecting "提现" and "充值" gives "3,14,".
        for (int i=0;i<selectedLables.size();i++) {
            switch (selectedLables.get(i)){
                case "购买商品":
                    stringBuffer.append("0"+",");
                break;
                case "购买套餐":
                    stringBuffer.append("1"+",");
                break;
                case "购买VIP":
                stringBuffer.append("2"+",");
                break;
                case "提现":
                    stringBuffer.append("3"+",");
                break;
                case "提现失败退款":
                    stringBuffer.append("4"+",");
                break;
                case "推荐用户注册":
                    stringBuffer.append("5"+",");
                break;
                case "推荐加盟商":
                    stringBuffer.append("6"+",");
                break;
                case "推荐代理商":
                    stringBuffer.append("7"+",");
                break;
                case "推荐消费奖励":
                    stringBuffer.append("8"+",");
                break;

                case "用户到本店消费":
                    stringBuffer.append("9"+",");
                break;
                case "用户到我邀请加盟店消费":
                    stringBuffer.append("10"+",");
                break;
                case "区域消费奖励":
                    stringBuffer.append("11"+",");
                break;
                case "区域新增加盟商":
                    stringBuffer.append("12"+",");
                break;
                case "区域加盟商续费":
                    stringBuffer.append("13"+",");
                break;
                case "充值":
                    stringBuffer.append("14"+",");
                break;
                case "购买加盟商":
                    stringBuffer.append("15"+",");
                break;
                case "购买代理商":
                    stringBuffer.append("16"+",");
                break;
                case "投诉扣费":
                    stringBuffer.append("17"+",");
                break;
            }
        }

        // Drops the trailing comma, so "3,14," becomes "3,14"; with no selection the string stays
        // empty.
        String list=stringBuffer.toString();
        if (list!=null&&!list.equals("")){
            list=list.substring(0,list.length()-1);
        }else {
            list="";
        }
        orderNumber=detail_screening_order_number_edt.getText().toString();
        // b1 means an order number was typed, b2 means both dates are set, and b3 means at least
        // one type was selected.
        boolean b1=orderNumber!=null&&!orderNumber.equals("");
        boolean b2=(startTime!=null&&!startTime.equals(""))&&(endTime!=null&&!endTime.equals(""));
        boolean b3=list!=null&&!list.equals("");
        // When exactly one date is set, the search stops with a message; with neither date set it
        // goes on to the next check.
        if (!b2) {
            if (startTime!=null&&!startTime.equals("")) {
                ArtUtils.makeText(this, "请同时选择开始时间与结束时间");
                return;
            }
            else if (endTime!=null&&!endTime.equals("")){
                ArtUtils.makeText(this, "请同时选择开始时间与结束时间");
                return;
            }
        }

        // At least one of the three filters is required. Unused filters are still sent, as empty
        // strings.
        if (!(b1||b2||b3)){
            ArtUtils.makeText(this, "请至少选择一项条件");
        }else {
            startActivity(new Intent(this,ScreeningResultActivity.class).putExtra("startTime",startTime).putExtra("endTime",endTime)
                    .putExtra("orderNumber",orderNumber).putExtra("type",list));
        }
    }

    /**
     * Builds and shows a date-only start picker. A date after the present moment is rejected and
     * leaves the previous start unchanged.
     */
    private void initTime() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.getTime()>System.currentTimeMillis()){
                    ArtUtils.makeText(DetailScreeningActivity.this, "开始时间不得大于当前时间");
                    return;
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Milliseconds are divided down to whole seconds, with the remainder dropped, so
                // 1500 ms becomes 1.
                mStartTime = date.getTime()/1000;
                startTime = format.format(date);
                start_time_tv.setText(startTime);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons. Confirm calls returnData, which
                // passes the chosen date to onTimeSelect, then closes the picker; cancel only
                // closes it.
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tvAddData = (TextView) v.findViewById(R.id.tv_title);
                tvFinish.setText("确认");
                tvAddData.setText("");
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        }).setContentTextSize(16).setTitleSize(12).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2)
                .isCenterLabel(false).setDividerColor(0xE6E6E6).build();
        pvTime.show();
    }

    /**
     * Same picker as the start date, but its listener also requires a start date and an end that
     * is not before it.
     */
    private void initEndTime() {


        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Repeats the start check in the listener, since the fields may change while the
                // picker is open.
                if (mStartTime == 0||startTime.equals("")) {
                    ArtUtils.makeText(DetailScreeningActivity.this,"请选择开始时间");
                    return;
                } else {
                    // Compares whole seconds, so an end equal to the start passes and only an
                    // earlier end is rejected.
                    if (date.getTime()/1000<mStartTime){
                        ArtUtils.makeText(DetailScreeningActivity.this,"结束时间不得小于开始时间");
                        return;
                    }
                    // The future check runs after the order check, so a future end that is also
                    // too early shows the ordering message first.
                    if (date.getTime()>System.currentTimeMillis()){
                        ArtUtils.makeText(DetailScreeningActivity.this, "结束时间不得大于当前时间");
                        return;
                    }
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    mEndTime = date.getTime()/1000;
                    endTime = format.format(date);
                    end_time_tv.setText(endTime);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tvAddData = (TextView) v.findViewById(R.id.tv_title);
                tvFinish.setText("确认");
                tvAddData.setText("");
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvEndTime.returnData();
                        pvEndTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvEndTime.dismiss();
                    }
                });
            }
        }).setContentTextSize(16).setTitleSize(12).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2)
                .isCenterLabel(false).setDividerColor(0xE6E6E6).build();
        pvEndTime.show();
    }
}
