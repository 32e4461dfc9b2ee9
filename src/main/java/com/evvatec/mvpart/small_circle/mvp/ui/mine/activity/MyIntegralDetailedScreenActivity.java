/*
 * Lets the user build a filter for the points detail list from an order number, a start and end
 * day, and any number of transaction types, then opens MyIntegralDetailedScreenResultActivity with
 * those values. On start it asks DetailedScreenPresenter for the transaction types; the reply
 * arrives in handleMessage with what 0 and fills the tag layout. Each date picker writes a seconds
 * value, used for comparisons, and a yyyy-MM-dd string, which is sent on. The end picker opens
 * only once a start day is chosen. search checks the combination and forwards everything, plus the
 * type extra received at launch.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 明细筛选
 */
public class MyIntegralDetailedScreenActivity extends BaseActivity<DetailedScreenPresenter>
        implements IView,View.OnClickListener{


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

    //日历控件
    private TimePickerView pvTime;
    private TimePickerView pvEndTime;

    /**
     * Zero means no start day has been chosen; both the end-time click handler and the end picker
     * test for it.
     */
    private long mStartTime = 0;           //开始时间
    /**
     * An empty string means unset, and search treats an empty string as an absent condition.
     */
    private String startTime = "";         //上传开始时间
    private long mEndTime = 0;             //结束时间
    private String endTime = "";           //上传时间结束时间

    /**
     * Indices into consumptionTypeBeanList, so they only map correctly while the tags stay in the
     * order initLael created them.
     */
    private List<Integer> selectedLables;  //标签的索引
    /**
     * Filled from the presenter's reply; it stays null until that reply arrives.
     */
    List<ConsumptionTypeBean> consumptionTypeBeanList;
    private String orderNumber = "";         //订单号
    /**
     * Read from the launching intent, 0 if missing, and passed unchanged to the result screen.
     */
    int type;


    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("明细筛选");
        title_back_img.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type",0);

        initListener();
        // Requests the transaction types; the result comes back through handleMessage, not as a
        // return value.
        mPresenter.getIntegralTypes(Message.obtain(this,"msg"));
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        detail_screening_ok_tv.setOnClickListener(this);
        start_time_tv.setOnClickListener(this);
        end_time_tv.setOnClickListener(this);
        detail_screening_reset_tv.setOnClickListener(this);
    }

    /**
     * 设置标签
     */
    private void initLael(){
        // Only names are shown, one tag per type in list order; search later finds each type's
        // code by tag index. An empty list leaves the layout as it was.
        if(consumptionTypeBeanList.size() > 0){
            List<String> label = new ArrayList<>();
            for(ConsumptionTypeBean typeBean:consumptionTypeBeanList){
                label.add(typeBean.getName());
            }
            lineBreakLayout.setLables(label,false);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_detailed_screen;
    }

    @Override
    public DetailedScreenPresenter obtainPresenter() {
        return new DetailedScreenPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the list of ConsumptionTypeBean from the presenter; other values are
        // ignored.
        switch (message.what){
            case 0:
                consumptionTypeBeanList = (List<ConsumptionTypeBean>) message.obj;
                initLael();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.detail_screening_ok_tv://确定
                search();
                break;
            // Reset clears the order number and both dates in their seconds, string and text
            // forms, then rebuilds the tags from the stored list; the null check covers a reset
            // pressed before the types have loaded.
            case R.id.detail_screening_reset_tv://重置
                detail_screening_order_number_edt.setText("");
                startTime = "";
                mStartTime = 0;
                start_time_tv.setText("");
                endTime = "";
                mEndTime = 0;
                end_time_tv.setText("");
                if(consumptionTypeBeanList != null){
                    initLael();
                }
                break;
            case R.id.end_time_tv://结束时间
                // The end picker compares against mStartTime, so it stays blocked until a start
                // day exists.
                if(mStartTime == 0){
                    ToastUtil.TextToast(this,"请选择开始时间");
                }else {
                    initEndTime();
                }
                break;
            case R.id.start_time_tv://开始时间
                initTime();
                break;
            case R.id.title_back_img://返回
                finish();
                break;
        }

    }
    /**
     * 搜索
     */
    private void search() {
        // Indices of the tags the user has selected, used to pick entries out of
        // consumptionTypeBeanList.
        selectedLables     = lineBreakLayout.getSelectedLablesIndex();//标签被选中的标签索引

         String bizTypes= "";
         String typeName= "";

         StringBuffer typebuffer = new StringBuffer();
         StringBuffer typeNameBuffer = new StringBuffer();
         // Each selected index adds its type's code and name, each followed by a comma. For
         // example, indices 0 and 2 with codes "A" and "C" give "A,C,", and the trim below turns
         // that into "A,C".
         for(int i = 0;i < selectedLables.size();i++){
            if(consumptionTypeBeanList.get(selectedLables.get(i)) != null){
                String code = consumptionTypeBeanList.get(selectedLables.get(i)).getCode();//交易类型代码
                typebuffer.append(code+",");
                String name = consumptionTypeBeanList.get(selectedLables.get(i)).getName(); //交易类型名称
                typeNameBuffer.append(name + ",");
            }
        }
        bizTypes = typebuffer.toString();
        typeName = typeNameBuffer.toString();
        // Codes and names are appended in the same loop step, so whenever bizTypes is non-empty
        // typeName is too, and both lose their final comma together; with nothing selected both
        // stay empty.
        if(bizTypes != null && !bizTypes.equals("")){
            bizTypes = bizTypes.substring(0,bizTypes.length() - 1);
            typeName = typeName.substring(0,typeName.length() - 1);
        }
        //订单号
        String order = detail_screening_order_number_edt.getText().toString();
        this.orderNumber = order;
        boolean oCheck = (order != null && !order.equals("")) ? true :false;
        boolean tCheck = (startTime != null && !startTime.equals("")) && (endTime != null && !endTime.equals("")) ? true :false;
        boolean bCheck = (bizTypes != null && !bizTypes.equals("")) ? true :false;
        // Choosing exactly one date is an error; choosing both dates or neither passes this check.
        if(!tCheck){
            if(startTime != null && !startTime.equals("")){
                ArtUtils.makeText(this,"请同时选择开始时间与结束时间");
                return;
            }
            if(endTime !=null && !endTime.equals("")){
                ArtUtils.makeText(this,"请同时选择开始时间与结束时间");
                return;
            }
        }
        // At least one of these must be present: an order number, a full date range or a type
        // selection. Unset dates are sent as empty strings. Example: typing only an order number
        // makes oCheck true, so the search goes ahead.
        if(!oCheck && !tCheck && !bCheck){
            ArtUtils.makeText(this,"请至少选择一项条件");
            return;
        }
        startActivity(new Intent(this,MyIntegralDetailedScreenResultActivity.class)
                .putExtra("startTime",startTime)
                .putExtra("endTime",endTime)
                .putExtra("orderNumber",orderNumber)
                .putExtra("type",type)
                .putExtra("bizTypes",bizTypes)
                .putExtra("typeName",typeName)
        );
    }

    /**
     * 开始时间
     */
    private void initTime(){

        // A new picker is built on every click and stored in pvTime, which the custom buttons
        // below read, so they always act on the picker currently shown.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A future day is rejected with a message and the earlier start value is kept; the
                // picker still closes, because confirm dismisses after returnData.
                if(date.getTime() > System.currentTimeMillis()){
                    ArtUtils.makeText(MyIntegralDetailedScreenActivity.this,"开始时间不得大于当前时间");
                    return;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Stored in seconds to match the comparison made in the end picker.
                mStartTime = date.getTime()/1000;
                startTime = sdf.format(date);
                start_time_tv.setText(startTime);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tvSubmit.setText("确认");
                tv_title.setText("");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the chosen date to onTimeSelect above; cancel only
                        // dismisses, leaving the start values unchanged.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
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
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6)
                .build();
        pvTime.show();
    }

    /**
     * 结束时间
     */
    private void initEndTime(){

        // Uses the same layout and settings as the start picker. Its checks run in order: start
        // present, not before start, not in the future. The first one that fails shows its message
        // and keeps the previous end value.
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if(mStartTime == 0 || startTime.equals("")){
                    ArtUtils.makeText(MyIntegralDetailedScreenActivity.this,"请选择开始时间");
                    return;
                }

                // The comparison is in whole seconds: with a start of 1000 s, an end of 999 s is
                // rejected and an end of 1000 s, the same instant, is accepted.
                if(date.getTime()/1000 < mStartTime){
                    ArtUtils.makeText(MyIntegralDetailedScreenActivity.this,"结束时间不得小于开始时间");
                    return;
                }
                if(date.getTime() > System.currentTimeMillis()){
                    ArtUtils.makeText(MyIntegralDetailedScreenActivity.this,"结束时间不得大于当前时间");
                    return;
                }
                SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
                mEndTime = date.getTime()/1000;
                endTime = sp.format(date);
                end_time_tv.setText(endTime);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tvSubmit.setText("确认");
                tv_title.setText("");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData runs the checks in onTimeSelect; the picker is dismissed
                        // whether or not they pass.
                        pvEndTime.returnData();
                        pvEndTime.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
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
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)
                .setDividerColor(0xE6E6E6)
                .build();
        pvEndTime.show();
    }
}
