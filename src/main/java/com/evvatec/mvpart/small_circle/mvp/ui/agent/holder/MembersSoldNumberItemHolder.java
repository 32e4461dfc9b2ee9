/*
 * Shows one sold-membership entry from a VipNumberDetailsBean. It loads the avatar with Glide,
 * using img_head as placeholder and error image, then shows the amount with a plus sign, the
 * explanation and the creation time. It reuses the item_cumulative_income view ids, so its layout
 * must contain those four views, which MembersSoldNumberItemHolder_ViewBinding assigns.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipNumberDetailsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class MembersSoldNumberItemHolder extends BaseHolder<VipNumberDetailsBean> {
    @BindView(R.id.item_cumulative_income_iv)
    CircleImageView item_cumulative_income_iv;
    @BindView(R.id.item_cumulative_income_money_tv)
    TextView item_cumulative_income_money_tv;
    @BindView(R.id.item_cumulative_income_content_tv)
    TextView item_cumulative_income_content_tv;
    @BindView(R.id.item_cumulative_income_time_tv)
    TextView item_cumulative_income_time_tv;
    /**
     * Passed to Glide.with to scope the avatar request.
     */
    private Context mContext;

    public MembersSoldNumberItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    /**
     * Unlike the income holder, this method has no null check, so data must be non-null. An amount
     * of 5 renders as "+5".
     */
    @Override
    public void setData(VipNumberDetailsBean data, int position) {
        //头像
        Glide.with(mContext).load(data.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.img_head).error(R.mipmap.img_head)).into(item_cumulative_income_iv);
        //money
        item_cumulative_income_money_tv.setText("+"+data.getMoney());
        //内容
        item_cumulative_income_content_tv.setText(data.getExplain());
        //时间
        item_cumulative_income_time_tv.setText(data.getCreateTime());
    }
}
