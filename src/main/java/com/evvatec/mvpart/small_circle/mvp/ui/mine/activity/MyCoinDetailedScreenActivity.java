/*
 * Collects filter criteria for a coin transaction detail list and opens
 * MyCoinDetailedScreenResultActivity with them as intent extras. The criteria are an order number,
 * a date range and a set of category labels. On start it reads a "type" extra and asks the
 * presenter for the category list. The reply arrives in handleMessage as what 0 and fills the
 * label layout. Two date pickers store each chosen date twice: as yyyy-MM-dd text, which is
 * validated and forwarded, and as epoch seconds, which is used for ordering checks. search
 * requires a complete range when any date is set, and at least one criterion, before it navigates.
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
import com.evvatec.mvpart.small_circle.mvp.model.entity.ConsumptionTypeBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.DetailedScreenPresenter;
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

public class MyCoinDetailedScreenActivity extends BaseActivity<DetailedScreenPresenter> implements IView, View.OnClickListener {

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
    @BindView(R.id.detail_screening_reset_tv)
    TextView detail_screening_reset_tv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    private TimePickerView pvEndTime;
    private TimePickerView pvTime;
    /**
     * Positions into consumptionTypeBeanList as reported by the label layout; search refreshes it
     * on each confirm.
     */
    private List<Integer> selectedLables;
    /**
     * Epoch seconds of the chosen dates; 0 means not chosen, which onClick uses to block the end
     * picker.
     */
    private long mStartTime = 0, mEndTime = 0;
    /**
     * Formatted dates that search validates and forwards; an empty string means unset.
     */
    private String startTime = "", endTime = "",orderNumber="";
    /**
     * Set only in handleMessage; its order matches the label order, so label index i maps to
     * element i.
     */
    List<ConsumptionTypeBean> consumptionTypeBeanList;
    /**
     * Read once in initData and forwarded unchanged to the result screen.
     */
    int type;

    @Override
    public DetailedScreenPresenter obtainPresenter() {
        return new DetailedScreenPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detailed_screen;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("明细筛选");
        title_back_img.setVisibility(View.VISIBLE);
        // Falls back to 0 when the caller sets no "type" extra.
        type = getIntent().getIntExtra("type",0);
        initListener();
        // The request is asynchronous; the category list comes back through handleMessage with
        // what 0.
        mPresenter.getTypes(Message.obtain(this,"msg"));
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        detail_screening_ok_tv.setOnClickListener(this);
        start_time_tv.setOnClickListener(this);
        end_time_tv.setOnClickListener(this);
        detail_screening_reset_tv.setOnClickListener(this);
    }

    /**
     * Rebuilds the labels from the category names in list order; when the list is null or empty it
     * returns without touching the layout.
     */
    private void initLael() {
        if (consumptionTypeBeanList != null && consumptionTypeBeanList.size() > 0) {
            List<String> l = new ArrayList<>();
            for (ConsumptionTypeBean item : consumptionTypeBeanList) {
                l.add(item.getName());
            }
            lineBreakLayout.setLables(l, false);
        }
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.detail_screening_ok_tv:
                search();
                break;
            case R.id.detail_screening_reset_tv:
                // Reset clears both the text and the seconds form of each date, so the end-picker
                // guard and search both see the dates as unset.
                detail_screening_order_number_edt.setText("");
                startTime = "";
                mStartTime = 0;
                start_time_tv.setText("");
                endTime = "";
                mEndTime = 0;
                end_time_tv.setText("");
                initLael();
                break;
            case R.id.end_time_tv:
                // The end picker opens only after a start date exists, because its listener
                // compares against mStartTime.
                if (mStartTime == 0) {
                    ToastUtil.TextToast(this,"请选择开始时间");
                }else {
                    initEndTime();
                }
                break;
            case R.id.start_time_tv:
                initTime();
                break;
        }
    }

    /**
     * Joins the codes and names of the selected categories with commas, then validates; e.g.
     * selected codes "10" and "30" give bizTypes "10,30".
     */
    private void search() {
        selectedLables = lineBreakLayout.getSelectedLablesIndex();
        StringBuffer typeCode = new StringBuffer();
        StringBuffer typeName = new StringBuffer();

        for (int i = 0; i < selectedLables.size(); i++) {
            // Null entries are skipped, so they add nothing to either string.
            if (consumptionTypeBeanList.get(selectedLables.get(i)) != null) {
                typeCode.append(consumptionTypeBeanList.get(selectedLables.get(i)).getCode() + ",");
                typeName.append(consumptionTypeBeanList.get(selectedLables.get(i)).getName() + ",");
            }
        }
        String bizTypes = typeCode.toString();
        String typeNames = typeName.toString();
        // strip the trailing comma
        if (bizTypes != null && !bizTypes.equals("")) {
            // typeNames is trimmed under the same test, which holds because each loop step appends
            // to both buffers together.
            bizTypes = bizTypes.substring(0, bizTypes.length() - 1);
            typeNames = typeNames.substring(0, typeNames.length() - 1);
        }

        orderNumber = detail_screening_order_number_edt.getText().toString();
        boolean isOrderNumber = orderNumber != null && !orderNumber.equals("");
        // A range counts only when both dates are set.
        boolean isTime = startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("");
        boolean isType = bizTypes != null && !bizTypes.equals("");

        // A half-filled range stops the search with a prompt, even when an order number or type is
        // given.
        if (!isTime) {
            if (startTime != null && !startTime.equals("")) {
                ArtUtils.makeText(this,"请同时选择开始时间与结束时间");
                return;
            }
            if (endTime != null && !endTime.equals("")) {
                ArtUtils.makeText(this,"请同时选择开始时间与结束时间");
                return;
            }
        }

        // At least one of order number, full date range or category must be present.
        if (!isOrderNumber && !isTime && !isType) {
            ArtUtils.makeText(this,"请至少选择一项条件");
            return;
        }

        // These extra keys must match the keys that the result screen reads in its initData.
        startActivity(new Intent(this, MyCoinDetailedScreenResultActivity.class)
                .putExtra("startTime", startTime)
                .putExtra("endTime", endTime)
                .putExtra("orderNumber",orderNumber)
                .putExtra("type",type)
                .putExtra("bizTypes", bizTypes)
                .putExtra("typeName", typeNames));

    }


    /**
     * Builds a new year-month-day picker on every tap; a date later than now is rejected with a
     * prompt and the previous start is kept.
     */
    private void initTime() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.getTime() > System.currentTimeMillis()){
                    ArtUtils.makeText(MyCoinDetailedScreenActivity.this, "开始时间不得大于当前时间");
                    return;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Milliseconds become whole seconds, e.g. 1700000000123 becomes 1700000000.
                mStartTime = date.getTime() / 1000;
                startTime = simpleDateFormat.format(date);
                start_time_tv.setText(startTime);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own confirm and cancel buttons, so the picker's
                // result only flows through these handlers.
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tvFinish.setText("确认");
                tv_title.setText("");

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel value to onTimeSelect before the
                        // dialog closes; cancel only dismisses, so nothing is recorded.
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
        })
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6)
                .build();
        pvTime.show();
    }

    /**
     * Builds the end-date picker, whose listener checks the start date, the ordering and the
     * current time before storing anything.
     */
    private void initEndTime() {
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Checked again on confirm, since the start date could have been reset while this
                // picker was open.
                if (mStartTime == 0 || startTime.equals("")) {
                    ArtUtils.makeText(MyCoinDetailedScreenActivity.this, "请选择开始时间");
                    return;
                }
                // Both sides are compared in whole seconds; an end earlier than the start is
                // rejected and the old end is kept.
                if (date.getTime() / 1000 < mStartTime){
                    ArtUtils.makeText(MyCoinDetailedScreenActivity.this, "结束时间不得小于开始时间");
                    return;
                }if (date.getTime() > System.currentTimeMillis()){
                    ArtUtils.makeText(MyCoinDetailedScreenActivity.this, "结束时间不得大于当前时间");
                    return;
                }

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                mEndTime = date.getTime() / 1000;
                endTime = simpleDateFormat.format(date);
                end_time_tv.setText(endTime);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tvFinish.setText("确认");
                tv_title.setText("");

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
        })
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6)
                .build();
        pvEndTime.show();
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; any other message is ignored.
        switch (message.what) {
            case 0:
                // The presenter must put a List of ConsumptionTypeBean into obj, or this cast
                // fails when the list is used.
                consumptionTypeBeanList = (List<ConsumptionTypeBean>) message.obj;
                initLael();
                break;
        }

    }


}
