/*
 * Shows the result of a wallet filter. It reads the start time, end time, order number and
 * comma-separated type codes from the launching Intent, and echoes them into the summary text
 * views. It then asks ScreeningResultPresenter for the logged-in user's matching records, starting
 * at page 1. The presenter answers through handleMessage with what 0 and a WalletBean.
 * setResultData turns that into the expense and income totals and into rows in mData, which
 * MyPurseAdapter renders. Tapping a row opens TransactionDetailsActivity for that record, and the
 * back icon finishes the activity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MonthConsumptionBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WalletBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ScreeningResultPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyPurseAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ScreeningResultActivity extends BaseActivity<ScreeningResultPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.screening_result_rv)
    RecyclerView screening_result_rv;

    @BindView(R.id.screening_result_order_number_tv)
    TextView screening_result_order_number_tv;//订单ID

    @BindView(R.id.screening_result_time_tv)
    TextView screening_result_time_tv;//交易时间

    @BindView(R.id.screening_result_type_tv)
    TextView screening_result_type_tv;//交易类型

    @BindView(R.id.screening_result_expend_tv)
    TextView screening_result_expend_tv;//支出金额

    @BindView(R.id.screening_result_income_tv)
    TextView screening_result_income_tv;//收入金额

    private MyPurseAdapter myPurseAdapter;

    /**
     * Rows handed to myPurseAdapter at construction; setResultData adds to this same list object
     * and then calls notifyDataSetChanged, so the list must not be replaced with a new one.
     */
    private List<MonthConsumptionBean> mData = new ArrayList<>();

    /**
     * Filter values taken from the Intent extras; any of them may be null, and setData treats null
     * and empty alike.
     */
    private String startTime,endTime,orderNumber,type;

    private WalletBean walletBean;

    /**
     * Page number sent to the presenter as a string; setResultData clears mData when it is 1.
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout that must contain every id named in the @BindView fields, because each binding
        // lookup is required.
        return R.layout.activity_screening_result;
    }

    @Override
    public ScreeningResultPresenter obtainPresenter() {
        // Builds the presenter from the application component fetched through this context.
        return new ScreeningResultPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getStringExtra returns null for any extra the caller did not put, so each of the four
        // fields may be null here.
        Intent intent = getIntent();
        startTime = intent.getStringExtra("startTime");
        endTime   = intent.getStringExtra("endTime");
        orderNumber   = intent.getStringExtra("orderNumber");
        type   = intent.getStringExtra("type");


        title_center_text.setText("明细筛选");
        title_back_img.setVisibility(View.VISIBLE);


        // The adapter is created and attached before the request is sent, so a result arriving in
        // handleMessage has an adapter to notify.
        ArtUtils.configRecyclerView(screening_result_rv,new LinearLayoutManager(this));
        myPurseAdapter = new MyPurseAdapter(mData,this);
        screening_result_rv.setAdapter(myPurseAdapter);

        setData();

        // Requests the first page; page is concatenated into the string "1", and the user id comes
        // from the stored login info. The records come back later through handleMessage, not as a
        // return value.
        mPresenter.getWalletScreening(Message.obtain(this, "msg"),page+"", LoginUserInfoUtil.getLoginUserInfoBean().getId(),startTime,endTime,orderNumber,type);

        // Runs after the adapter exists, because initListener registers the row click listener on
        // myPurseAdapter.
        initListener();

    }

    /**
     * 设置数据
     */
    private void setData(){
        if (orderNumber!=null && !orderNumber.equals("")){
            screening_result_order_number_tv.setText(orderNumber);
        }else {
            screening_result_order_number_tv.setText("暂无数据");
        }

        // The range is shown only when both ends are non-empty, joined by " 至 "; if either end is
        // missing, the placeholder text is shown.
        if (startTime!=null && !startTime.equals("") && endTime!=null && !endTime.equals("")){
            screening_result_time_tv.setText(startTime+" 至 "+endTime);
        }else {
            screening_result_time_tv.setText("暂无数据");
        }

        if (type!=null && !type.equals("")){
            // Splits the codes on commas, so "3,14" becomes ["3", "14"]; each code is mapped below
            // to its label plus a trailing comma.
            String [] typeStr = type.split(",");
            List<String> typeList = new ArrayList<String>();
            for (int k = 0;k<typeStr.length;k++){
                typeList.add(typeStr[k]);
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (int i=0;i<typeList.size();i++){
                // Codes outside "0" to "17" match no case and add nothing to the buffer.
                switch (typeList.get(i)){
                    case "1"://购买套餐
                        stringBuffer.append("购买套餐,");
                        break;
                    case "0"://购买商品
                        stringBuffer.append("购买商品,");
                        break;
                    case "2"://购买VIP
                        stringBuffer.append("购买vip,");
                        break;
                    case "3"://提现
                        stringBuffer.append("提现,");
                        break;
                    case "4"://提现失败退款
                        stringBuffer.append("提现失败退款,");
                        break;
                    case "5"://推荐用户注册
                        stringBuffer.append("推荐用户注册,");
                        break;
                    case "6"://推荐加盟商注册
                        stringBuffer.append("推荐加盟商,");
                        break;
                    case "7"://推荐代理商注册
                        stringBuffer.append("推荐代理商,");
                        break;
                    case "8"://推荐消费奖励
                        stringBuffer.append("推荐消费奖励,");
                        break;
                    case "9"://用户到本店消费
                        stringBuffer.append("用户到本店消费,");
                        break;
                    case "10"://用户到加盟店消费
                        stringBuffer.append("用户到我邀请加盟店消费,");
                        break;
                    case "11"://区域消费奖励
                        stringBuffer.append("区域消费奖励,");
                        break;
                    case "12"://区域新增加盟商
                        stringBuffer.append("区域新增加盟商,");
                        break;
                    case "13"://区域加盟商续费
                        stringBuffer.append("区域加盟商续费,");
                        break;
                        case "14"://充值
                            stringBuffer.append("充值,");
                            break;
                    case "15"://购买加盟商
                        stringBuffer.append("购买加盟商,");
                        break;
                    case "16"://购买代理商
                        stringBuffer.append("购买代理商,");
                        break;
                    case "17"://投诉扣费
                        stringBuffer.append("投诉扣费,");
                        break;
                }
            }
            String mType = stringBuffer.toString();
            // Removes the last trailing comma: for "3,14" the buffer holds "提现,充值," and the text
            // shown is "提现,充值".
            String str = mType.substring(0,mType.length()-1);
            screening_result_type_tv.setText(str);
        }else {
            screening_result_type_tv.setText("暂无数据");
        }
    }

    private void setResultData(){
        // Both totals are shown with a yuan sign in front of the values returned by WalletBean.
        screening_result_expend_tv.setText("￥"+walletBean.getExpend());
        screening_result_income_tv.setText("￥"+walletBean.getIncome());

        // Page 1 is a fresh query, so earlier rows are discarded before the new ones are appended.
        if (page == 1){
            mData.clear();
        }
        if (walletBean!=null || walletBean.getMonthConsumption()==null ||
                walletBean.getMonthConsumption().getRecords()==null || walletBean.getMonthConsumption().getRecords().size()==0){
            if (page!=1){
                page = page - 1;
            }
        }
        // Records are appended only when the nested record list exists and is non-empty; an empty
        // result leaves mData unchanged.
        if (walletBean!=null && walletBean.getMonthConsumption()!=null &&
                walletBean.getMonthConsumption().getRecords()!=null && walletBean.getMonthConsumption().getRecords().size()>0){
            mData.addAll(walletBean.getMonthConsumption().getRecords());
            myPurseAdapter.notifyDataSetChanged();
        }
        // Notifies even when nothing was appended, so a list cleared on page 1 is also redrawn
        // empty.
        myPurseAdapter.notifyDataSetChanged();
    }


    /**
     * 添加监听
     */
    private void initListener(){
        title_back_img.setOnClickListener(this);


        myPurseAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The clicked row's record is looked up by adapter position in mData, and its id
                // (as userConsumptionId) and type are passed to the details screen.
                startActivity(new Intent(ScreeningResultActivity.this, TransactionDetailsActivity.class).putExtra("userConsumptionId",mData.get(position).getId()).putExtra("type",mData.get(position).getType()));
            }
        });
    }


    @Override
    public void showMessage(String message) {
        // Fails fast on a null message before showing it in a snackbar.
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

        // Only what 0 is handled, and its obj must be a WalletBean or the cast throws
        // ClassCastException; other codes are ignored.
        switch (message.what) {
            case 0:
                walletBean = (WalletBean) message.obj;
                setResultData();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, in initListener.
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }

}
