/*
 * Fills one row of an income list from a TotalEarningsBean. setData writes the amount, explanation
 * and creation time into three TextViews and loads the avatar with Glide.
 * CumulativeIncomeItemHolder_ViewBinding assigns these view fields, and it must do so before
 * setData runs.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalEarningsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class CumulativeIncomeItemHolder extends BaseHolder<TotalEarningsBean> {

    @BindView(R.id.item_cumulative_income_iv)
    CircleImageView item_cumulative_income_iv;
    @BindView(R.id.item_cumulative_income_money_tv)
    TextView item_cumulative_income_money_tv;
    @BindView(R.id.item_cumulative_income_content_tv)
    TextView item_cumulative_income_content_tv;
    @BindView(R.id.item_cumulative_income_time_tv)
    TextView item_cumulative_income_time_tv;

    /**
     * Used only as the scope passed to Glide.with for the avatar request.
     */
    private Context mContext;
    public CumulativeIncomeItemHolder(View itemView,Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(TotalEarningsBean data, int position) {
        // A null bean writes nothing. Otherwise the amount gets a leading plus, so 12.5 shows as
        // "+12.5". The avatar shows img_head while loading and also when the load fails.
        if (data!=null){
            //money
            item_cumulative_income_money_tv.setText("+"+data.getMoney());
            //内容
            item_cumulative_income_content_tv.setText(data.getExplain());
            //时间
            item_cumulative_income_time_tv.setText(data.getCreateTime());
            //头像
            Glide.with(mContext).load(data.getAvatar()).apply(new RequestOptions().centerCrop().error(R.mipmap.img_head).placeholder(R.mipmap.img_head)).into(item_cumulative_income_iv);
        }
    }

}
