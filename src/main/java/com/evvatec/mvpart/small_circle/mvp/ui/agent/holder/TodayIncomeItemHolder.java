/*
 * Shows one DayEarningsBean per row as a signed amount, an explanation, a time and an avatar, with
 * the company line always hidden. Glide loads the avatar using the Context passed to the
 * constructor.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DayEarningsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class TodayIncomeItemHolder extends BaseHolder<DayEarningsBean> {
    @BindView(R.id.item_today_income_iv)
    CircleImageView item_today_income_iv;
    @BindView(R.id.item_today_income_money_tv)
    TextView item_today_income_money_tv;
    @BindView(R.id.item_today_income_explain_tv)
    TextView item_today_income_explain_tv;
    @BindView(R.id.item_today_income_company_tv)
    TextView item_today_income_company_tv;
    @BindView(R.id.item_today_income_time_tv)
    TextView item_today_income_time_tv;

    private Context mContext;

    public TodayIncomeItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(DayEarningsBean data, int position) {
        // e.g. a getMoney() of 12.5 shows "+12.5"; the plus sign is added whatever the value.
        item_today_income_money_tv.setText("+" + data.getMoney());
        item_today_income_explain_tv.setText(data.getExplain());
        item_today_income_time_tv.setText(data.getCreateTime());
        // Hidden on every bind, so this row never shows the company view even though the layout
        // holds it.
        item_today_income_company_tv.setVisibility(View.GONE);

        // Shows img_head if the avatar fails to load.
        Glide.with(mContext).load(data.getAvatar()).apply(new RequestOptions().centerCrop().error(R.mipmap.img_head).error(R.mipmap.img_head)).into(item_today_income_iv);
    }
}
