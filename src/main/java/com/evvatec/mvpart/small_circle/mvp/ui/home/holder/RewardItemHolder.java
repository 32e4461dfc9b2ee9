/*
 * Fills one reward message row from a MessagesBean, the same way as the review row. The title,
 * publish time and content go to text views, and a point view marks messages flagged as new.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;

import me.jessyan.art.base.BaseHolder;

public class RewardItemHolder extends BaseHolder<MessagesBean> {

    @BindView(R.id.item_reward_point_view)
    View item_reward_point_view;
    @BindView(R.id.item_reward_title_tv)
    TextView item_reward_title_tv;
    @BindView(R.id.item_reward_time_tv)
    TextView item_reward_time_tv;
    @BindView(R.id.item_reward_content_tv)
    TextView item_reward_content_tv;

    private Context mContext;

    public RewardItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(MessagesBean data, int position) {
        item_reward_title_tv.setText(data.getTitle());
        item_reward_time_tv.setText(data.getPublishTime());
        item_reward_content_tv.setText(data.getContent());
        // Visibility is set in both branches because a recycled row may still show the marker from
        // its last message. GONE frees the marker's layout space; INVISIBLE would not.
        if (data.isNewMsg()) {
            item_reward_point_view.setVisibility(View.VISIBLE);
        } else {
            item_reward_point_view.setVisibility(View.GONE);
        }
    }


}
