/*
 * Renders one franchisee in a list and links it to two detail screens. setData loads the avatar
 * with Glide and writes the name, city, owning agent and a reformatted expiry date. It then
 * attaches click listeners that start ShippingStatisticsActivity or MembersSoldNumberActivity,
 * each carrying this row's franchisee id. The Context given to the constructor serves both the
 * image load and the activity launches.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TotalAllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.MembersSoldNumberActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.ShippingStatisticsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class FranchiseesNumberItemHolder extends BaseHolder<TotalAllianceBusinessBean> {
    @BindView(R.id.item_franchisees_number_iv)
    CircleImageView item_franchisees_number_iv;
    @BindView(R.id.item_franchisees_number_name_tv)
    TextView item_franchisees_number_name_tv;
    @BindView(R.id.item_franchisees_number_address_tv)
    TextView item_franchisees_number_address_tv;
    @BindView(R.id.item_franchisees_number_time_tv)
    TextView item_franchisees_number_time_tv;
    @BindView(R.id.item_franchisees_number_shipping_statistics_tv)
    TextView item_franchisees_number_shipping_statistics_tv;
    @BindView(R.id.item_franchisees_number_agent_tv)
    TextView item_franchisees_number_agent_tv;
    @BindView(R.id.item_franchisees_number_members_sold_number_tv)
    TextView item_franchisees_number_members_sold_number_tv;

    /**
     * Shared by the Glide request and by both click listeners, which reach it through the
     * enclosing holder instance.
     */
    private Context mContext;

    public FranchiseesNumberItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(TotalAllianceBusinessBean data, int position) {
        if (data != null) {
            //头像
            Glide.with(mContext).load(data.getAvatar()).apply(new RequestOptions().error(R.mipmap.img_head).placeholder(R.mipmap.img_head)).into(item_franchisees_number_iv);
            // Visibility is set on every bind rather than left to the layout's initial state.
            item_franchisees_number_agent_tv.setVisibility(View.VISIBLE);
            item_franchisees_number_agent_tv.setText("隶属代理商: "+data.getAgentName());
            item_franchisees_number_name_tv.setText(data.getName());
            item_franchisees_number_address_tv.setText(data.getCity());
            //到期时间
            item_franchisees_number_time_tv.setText("加盟有效期: "+ TimeUtil.timeToStr(TimeUtil.getTime(data.getPastdueTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy年MM月dd日")+"到期");
            // The expiry line above passes getPastdueTime to TimeUtil with the pattern "yyyy-MM-dd
            // HH:mm:ss" and renders it with "yyyy年MM月dd日" between a label and a suffix. Each bind
            // replaces both listeners, so a click uses the id of the bean most recently bound to
            // this row. The shipping screen also receives type "2".
            item_franchisees_number_shipping_statistics_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, ShippingStatisticsActivity.class)
                            .putExtra("allianceBusinessId",data.getId())
                            .putExtra("type","2"));
                }
            });
            // The members-sold screen receives only the franchisee id, under the same
            // "allianceBusinessId" key.
            item_franchisees_number_members_sold_number_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, MembersSoldNumberActivity.class)
                            .putExtra("allianceBusinessId",data.getId()));
                }
            });
        }
    }
}
