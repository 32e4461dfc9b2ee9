/*
 * Fills one wallet transaction row from a MonthConsumptionBean. setData turns the type code into a
 * Chinese title, shows the order number and time, and shows the amount with a sign and a color
 * chosen by status. The annotated fields get their views from MyPurseItemHolder_ViewBinding.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MonthConsumptionBean;

import me.jessyan.art.base.BaseHolder;

public class MyPurseItemHolder extends BaseHolder<MonthConsumptionBean> {
   @BindView(R.id.item_my_purse_title_tv)
   TextView item_my_purse_title_tv;
   @BindView(R.id.item_my_purse_order_number_tv)
   TextView item_my_purse_order_number_tv;
   @BindView(R.id.item_my_purse_time_tv)
    TextView item_my_purse_time_tv;
   @BindView(R.id.item_my_purse_money_tv)
   TextView item_my_purse_money_tv;

    /**
     * Used only to look up the amount text colors in setData.
     */
    private Context mContext;
    public MyPurseItemHolder(View itemView, Context mContext) {
        super(itemView);


        this.mContext = mContext;
    }

    @Override
    public void setData(MonthConsumptionBean data, int position) {

    String type = data.getType();
   // Codes "0" through "20" each set a title. Any other code sets nothing, so the title keeps
   // whatever text the view already held. A null type throws NullPointerException, because this is
   // a switch on a String.
   switch (type){
       case "0":
           item_my_purse_title_tv.setText("购买商品");
           break;
       case "1":
           item_my_purse_title_tv.setText("购买套餐");
           break;
       case "2":
           item_my_purse_title_tv.setText("购买vip");
           break;
       case "3":
           item_my_purse_title_tv.setText("提现");
           break;
       case "4":
           item_my_purse_title_tv.setText("提现失败退款");
           break;
       case "5":
           item_my_purse_title_tv.setText("推荐用户注册");
           break;
       case "6":
           item_my_purse_title_tv.setText("推荐加盟商");
           break;
       case "7":
           item_my_purse_title_tv.setText("推荐代理商");
           break;
       case "8":
           item_my_purse_title_tv.setText("推荐消费奖励");
           break;
       case "9":
           item_my_purse_title_tv.setText("用户到本店消费");
           break;
       case "10":
           item_my_purse_title_tv.setText("用户到我邀请加盟店消费");
           break;
       case "11":
           item_my_purse_title_tv.setText("区域消费奖励");
           break;
       case "12":
           item_my_purse_title_tv.setText("区域新增加盟商");
           break;
       case "13":
           item_my_purse_title_tv.setText("区域加盟商续费");
           break;
       case "14":
           item_my_purse_title_tv.setText("充值");
           break;
       case "15":
           item_my_purse_title_tv.setText("购买加盟商");
           break;
       case "16":
           item_my_purse_title_tv.setText("购买代理商");
           break;
       case "17":
           item_my_purse_title_tv.setText("投诉扣费");
           break;
       case "18":
           item_my_purse_title_tv.setText("用户到我负责的加盟商消费");
           break;
       case "19":
           item_my_purse_title_tv.setText("负责用户成为加盟商");
           break;
       case "20":
           item_my_purse_title_tv.setText("负责的加盟商续费");
           break;

   }
        // The label goes in front of the raw order number; through string concatenation a null
        // number would show as the text null.
        item_my_purse_order_number_tv.setText("交易单号:"+data.getOrderNumber());
        item_my_purse_time_tv.setText(data.getConsumeTime());
        // Status "1" counts as income: a money value of 12.5 shows "+12.5" in color_ee5d70, and
        // any other status shows "-12.5" in color_222222. A null status throws here.
        if(data.getStatus().equals("1")){
            item_my_purse_money_tv.setText("+"+data.getMoney());
            item_my_purse_money_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ee5d70));
        }else {
            item_my_purse_money_tv.setText("-"+data.getMoney());
            item_my_purse_money_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
        }
    }
}
