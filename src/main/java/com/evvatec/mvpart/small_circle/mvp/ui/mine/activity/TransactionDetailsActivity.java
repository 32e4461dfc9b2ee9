/*
 * Shows the details of one account transaction. initData reads a type code and an id from the
 * launching intent. It picks one of six presenter requests by that code and passes a Message bound
 * to this view. The reply comes back through handleMessage, which stores the
 * TradingParticularsBean in a field and calls setData. setData fills the bound views from the
 * bean: the signed amount and its color from the status, a label and the visibility of two
 * optional rows from the bean's own type code, and the payment or withdrawal method. Tapping the
 * title-bar back image finishes the activity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TradingParticularsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.TransactionDetailsPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * The type parameter ties this view to TransactionDetailsPresenter, which obtainPresenter creates;
 * the class also acts as the click listener for its own title bar.
 */
public class TransactionDetailsActivity extends BaseActivity<TransactionDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.transaction_details_money_tv)
    TextView transaction_details_money_tv;
    @BindView(R.id.transaction_details_type_tv)
    TextView transaction_details_type_tv;
    @BindView(R.id.transaction_details_time_tv)
    TextView transaction_details_time_tv;
    @BindView(R.id.transaction_details_order_number_tv)
    TextView transaction_details_order_number_tv;
    @BindView(R.id.transaction_details_pay_type_ll)
    LinearLayout transaction_details_pay_type_ll;
    @BindView(R.id.transaction_details_pay_type_title_tv)
    TextView transaction_details_pay_type_title_tv;
    @BindView(R.id.transaction_details_pay_type_tv)
    TextView transaction_details_pay_type_tv;
    /**
     * Row holding the handling fee; setData makes it visible only for bean type "3" and hides it
     * for every other listed type.
     */
    @BindView(R.id.transaction_details_handling_fee_ll)
    LinearLayout transaction_details_handling_fee_ll;
    @BindView(R.id.transaction_details_handling_fee_tv)
    TextView transaction_details_handling_fee_tv;
    /**
     * Row for a labelled note; setData shows it for bean types "4" to "13" and "17", setting a
     * different label text per type, and hides it for the rest.
     */
    @BindView(R.id.transaction_details_deduction_instructions_ll)
    LinearLayout transaction_details_deduction_instructions_ll;
    @BindView(R.id.transaction_details_deduction_instructions_name_tv)
    TextView transaction_details_deduction_instructions_name_tv;
    @BindView(R.id.transaction_details_deduction_instructions_tv)
    TextView transaction_details_deduction_instructions_tv;
    /**
     * Assigned only in handleMessage from the presenter's reply; it is null until then, so setData
     * must not run before a reply has arrived.
     */
    private TradingParticularsBean tradingParticularsBean;
    /**
     * Type code from the intent extra "type", compared as a string ("0" to "17") to choose which
     * presenter request loads the details.
     */
    private String type;
    /**
     * Id from the intent extra "userConsumptionId", passed unchanged to whichever presenter
     * request initData makes.
     */
    private String userConsumptionId;

    /**
     * Returns the layout resource that the base activity uses as this screen's content; the bound
     * view fields refer to ids in that layout.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_transaction_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras are read without defaults. If "type" is missing, type is null and the string
        // switch below throws NullPointerException, so every caller must supply it.
        type = getIntent().getStringExtra("type");
        userConsumptionId = getIntent().getStringExtra("userConsumptionId");
        title_center_text.setText("交易详情");
        title_back_img.setVisibility(View.VISIBLE);
        // Codes are grouped by which presenter call loads them. For example, "0" and "1" both go
        // to productTradingParticulars, and "5" to "13" plus "17" go to awardTradingParticulars.
        // An unlisted code such as "18" reaches default, sends no request, and leaves the layout's
        // initial texts in place.
        switch (type) {
            case "0": // 购买商品
            case "1": // 购买套餐
                mPresenter.productTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
            case "2": // 购买vip
                mPresenter.vipTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
            case "3": // 提现
            case "4": // 提现失败退款
                mPresenter.withdrawalTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
            case "5": // 推荐用户注册
            case "6": // 推荐加盟商
            case "7": // 推荐代理商
            case "8": // 推荐消费奖励
            case "9": // 用户到本店消费
            case "10": // 用户到我邀请加盟店消费
            case "11": // 区域消费奖励
            case "12": // 区域新增加盟商
            case "13": // 区域加盟商续费
            case "17": // 投诉扣费
                mPresenter.awardTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
            case "14": // 充值
                mPresenter.topUpTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
            case "15": // 购买加盟商
            case "16": // 购买代理商
                mPresenter.complaintTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
            default:
                break;
        }
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    /**
     * Renders tradingParticularsBean into the views. Status "0" marks an outgoing amount: with M
     * being the text returned by StringUtils.floadFormatStrTwoPoint for the money value, it shows
     * "-" + M in color_333333. Any other status shows "+" + M in color_ee5d70. A null status makes
     * equals throw NullPointerException.
     */
    private void setData() {
        if (tradingParticularsBean.getStatus().equals("0")) {
            transaction_details_money_tv.setText("-" + StringUtils.floadFormatStrTwoPoint(tradingParticularsBean.getMoney()));
            transaction_details_money_tv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        } else {
            transaction_details_money_tv.setText("+" + StringUtils.floadFormatStrTwoPoint(tradingParticularsBean.getMoney()));
            transaction_details_money_tv.setTextColor(ContextCompat.getColor(this, R.color.color_ee5d70));

        }
        // The bean's own type code, not the intent's type field, chooses the label and the two
        // optional rows. Types "0"–"2" and "14"–"16" hide both rows, and "3" shows only the fee
        // row. "4" shows the note row labelled as a failure reason, "5"–"13" label it as a remark,
        // and "17" labels it as a deduction explanation. With no default branch, an unknown code
        // leaves the label and the row visibility as they were.
        switch (tradingParticularsBean.getType()) {
            case "0":
                transaction_details_type_tv.setText("购买商品");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "1":
                transaction_details_type_tv.setText("购买套餐");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "2":
                transaction_details_type_tv.setText("购买vip");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "3":
                transaction_details_type_tv.setText("提现");
                transaction_details_handling_fee_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "4":
                transaction_details_type_tv.setText("提现失败退款");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("失败原因:");
                break;
            case "5":
                transaction_details_type_tv.setText("推荐用户注册");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "6":
                transaction_details_type_tv.setText("推荐加盟商");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "7":
                transaction_details_type_tv.setText("推荐代理商");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "8":
                transaction_details_type_tv.setText("推荐消费奖励");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "9":
                transaction_details_type_tv.setText("用户到本店消费");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "10":
                transaction_details_type_tv.setText("用户到我邀请加盟店消费");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "11":
                transaction_details_type_tv.setText("区域消费奖励");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "12":
                transaction_details_type_tv.setText("区域新增加盟商");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "13":
                transaction_details_type_tv.setText("区域加盟商续费");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "14":
                transaction_details_type_tv.setText("充值");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "15":
                transaction_details_type_tv.setText("购买加盟商");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "16":
                transaction_details_type_tv.setText("购买代理商");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "17":
                transaction_details_type_tv.setText("投诉扣费");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("扣款说明:");
                break;
        }
        // These four texts are set for every type, even when their row is hidden, so a hidden row
        // still holds the bean's values.
        transaction_details_time_tv.setText(tradingParticularsBean.getConsumeTime());
        transaction_details_order_number_tv.setText(tradingParticularsBean.getOrderNumber());
        // The service charge goes through the same formatter as the amount, and the "元" suffix is
        // appended to the result.
        transaction_details_handling_fee_tv.setText(StringUtils.floadFormatStrTwoPoint(tradingParticularsBean.getServiceCharge()) + "元");
        transaction_details_deduction_instructions_tv.setText(tradingParticularsBean.getCauseExplain());
        // Types "3" and "4" describe a withdrawal, so the method row is titled for withdrawal and
        // read from getWithdrawalWay. Values "0" and "1" map to two fixed labels; any other value
        // leaves the method text unchanged.
        if (tradingParticularsBean.getType().equals("3") || tradingParticularsBean.getType().equals("4")) {// 提现
            transaction_details_pay_type_title_tv.setText("提现方式");
            if (tradingParticularsBean.getWithdrawalWay().equals("0")) {
                transaction_details_pay_type_tv.setText("支付宝");
            } else if (tradingParticularsBean.getWithdrawalWay().equals("1")) {
                transaction_details_pay_type_tv.setText("微信");
            }
        } else {
            // Every other type reads getModePayment instead. "1" and "0" each map to a fixed
            // label, and any other non-null value falls back to the balance label 余额.
            transaction_details_pay_type_title_tv.setText("付款方式");
            if (tradingParticularsBean.getModePayment().equals("1")) {
                transaction_details_pay_type_tv.setText("微信");
            } else if (tradingParticularsBean.getModePayment().equals("0")) {
                transaction_details_pay_type_tv.setText("支付宝");
            } else {
                transaction_details_pay_type_tv.setText("余额");
            }
        }


    }

    /**
     * Left empty, so no progress indicator appears while the presenter request runs; hideLoading
     * below is likewise a no-op.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Preconditions.checkNotNull rejects a null message with NullPointerException before the text
     * is shown as a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Only what == 0 is handled. Its obj is cast to TradingParticularsBean, stored in the field
     * and then rendered by setData; an obj of another type would throw ClassCastException. Other
     * what codes are ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                tradingParticularsBean = (TradingParticularsBean) message.obj;
                setData();
                break;
        }

    }

    /**
     * Only the title back image is registered with this listener, and tapping it closes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * Builds the presenter from the application component obtained from this context; the base
     * activity keeps the returned instance as mPresenter, which initData uses to send the request.
     */
    @Override
    public TransactionDetailsPresenter obtainPresenter() {
        return new TransactionDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
