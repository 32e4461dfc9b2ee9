/*
 * Shows one settlement tier (EquityBean) in a list row. The grade id picks the tier image, title
 * and tip line, while the price and synopsis come straight from the bean. The join button opens
 * FranchiseesSettledActivity with the tier's id and grade id as extras, so the next screen knows
 * which tier was picked.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.FranchiseesSettledActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class MerchantsSettledItemHolder extends BaseHolder<EquityBean> {

    @BindView(R.id.item_merchants_settled_type_tv)
    TextView item_merchants_settled_type_tv;
    @BindView(R.id.item_merchants_settled_price_tv)
    TextView item_merchants_settled_price_tv;
    @BindView(R.id.item_merchants_settled_content_tv)
    TextView item_merchants_settled_content_tv;
    @BindView(R.id.item_merchants_settled_normal_btn)
    Button item_merchants_settled_normal_btn;
    @BindView(R.id.item_merchants_settled_iv)
    RoundAngleImageView item_merchants_settled_iv;
    @BindView(R.id.item_merchants_settled_tips_tv)
    TextView item_merchants_settled_tips_tv;

    private Context mContext;

    public MerchantsSettledItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(EquityBean data, int position) {
        // An empty grade id is the agent tier (代理商). "1", "2" and "3" are the ordinary,
        // silver-diamond and gold-diamond franchisee tiers, and all three share one tip text. Any
        // other value matches no case and leaves the image, title and tip unchanged. A null grade
        // id makes this string switch throw NullPointerException.
        switch (data.getGradeId()) {
            case "":
                item_merchants_settled_iv.setImageResource(R.mipmap.img_dls);
                item_merchants_settled_type_tv.setText("代理商");
                item_merchants_settled_tips_tv.setText("加入代理商，能够享受以下服务");
                break;
            case "1":
                item_merchants_settled_iv.setImageResource(R.mipmap.img_ptjims);
                item_merchants_settled_type_tv.setText("普通加盟商");
                item_merchants_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
            case "2":
                item_merchants_settled_iv.setImageResource(R.mipmap.img_yzjms);
                item_merchants_settled_type_tv.setText("银钻加盟商");
                item_merchants_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
            case "3":
                item_merchants_settled_iv.setImageResource(R.mipmap.img_jzjms);
                item_merchants_settled_type_tv.setText("金钻加盟商");
                item_merchants_settled_tips_tv.setText("加入加盟商，能够享受以下服务");
                break;
        }
        item_merchants_settled_price_tv.setText(data.getPrice());
        item_merchants_settled_content_tv.setText(data.getSynopsis());
        // The listener is replaced on each bind and captures this call's data, so a reused row
        // sends the current item's id and grade id. The extra keys "id" and "gradeId" are the
        // names the opened activity receives them under.
        item_merchants_settled_normal_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, FranchiseesSettledActivity.class).putExtra("id",data.getId()).putExtra("gradeId",data.getGradeId()));
            }
        });
    }


}
