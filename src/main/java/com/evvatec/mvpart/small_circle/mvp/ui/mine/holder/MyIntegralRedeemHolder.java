/*
 * Shows one redeemable item (ExchangeBean.ExchangeListBean) in a list row: its image loaded with
 * Glide, its name with a validity period, and the points it costs.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ExchangeBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class MyIntegralRedeemHolder extends BaseHolder<ExchangeBean.ExchangeListBean> {

    @BindView(R.id.image)
    RoundAngleImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.exchangeNumber)
    TextView exchangeNumber;
    private Context mContext;

    public MyIntegralRedeemHolder(View itemView, Context context) {
        super(itemView);
        mContext=context;
    }

    @Override
    public void setData(ExchangeBean.ExchangeListBean data, int position) {

        Glide.with(mContext).load(data.getImage()).into(image);
        // Validity is appended in months: name "Gift" with validity 3 gives "Gift(3个月)". An
        // exchange number of 500 becomes "500积分", where 积分 means points.
        name.setText(data.getName()+"("+data.getValidity()+"个月)");
        exchangeNumber.setText(data.getExchangeNumber()+"积分");
    }


}
