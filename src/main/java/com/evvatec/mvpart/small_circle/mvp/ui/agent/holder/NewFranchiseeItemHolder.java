/*
 * Displays a newly joined franchisee in one of two forms, chosen once at construction by
 * isOtherRole. setData always loads the avatar with Glide and first writes a default set of texts.
 * When isOtherRole is true, it then overwrites all four text views with other bean fields.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.NewFranchiseeDetailsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class NewFranchiseeItemHolder extends BaseHolder<NewFranchiseeDetailsBean> {
    @BindView(R.id.item_new_franchisee_head_iv)
    CircleImageView item_new_franchisee_head_iv;
    @BindView(R.id.item_new_franchisee_name_tv)
    TextView item_new_franchisee_name_tv;
    @BindView(R.id.item_new_franchisee_agent_tv)
    TextView item_new_franchisee_agent_tv;
    @BindView(R.id.item_new_franchisee_city_tv)
    TextView item_new_franchisee_city_tv;
    @BindView(R.id.item_new_franchisee_time_tv)
    TextView item_new_franchisee_time_tv;
    private Context mContext;
    /**
     * Fixed for the holder's lifetime, since only the constructor assigns it.
     */
    private boolean isOtherRole = false;
    public NewFranchiseeItemHolder(View itemView,Context context, boolean isOtherRole) {
        super(itemView);
        mContext = context;
        this.isOtherRole = isOtherRole;
    }

    @Override
    public void setData(NewFranchiseeDetailsBean data, int position) {
        Glide.with(mContext).load(data.getAvatar()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_head).error(R.mipmap.img_head)).into(item_new_franchisee_head_iv);
        item_new_franchisee_name_tv.setText(data.getUserName()+"加盟商");
        item_new_franchisee_city_tv.setText(data.getExplain());
        item_new_franchisee_agent_tv.setText(data.getAgentName());
        item_new_franchisee_time_tv.setText(data.getCreateTime());
        // With isOtherRole false, the name view shows the user name plus "加盟商" and the time view
        // shows getCreateTime. With true, the views show getName, getCity, getPastdueTime, and the
        // agent name after a "隶属代理商：" label. All four views are overwritten, so the defaults are
        // seen only in the false case.
        if (isOtherRole){
            item_new_franchisee_name_tv.setText(data.getName());
            item_new_franchisee_city_tv.setText(data.getCity());
            item_new_franchisee_time_tv.setText(data.getPastdueTime());
            item_new_franchisee_agent_tv.setText("隶属代理商："+data.getAgentName());
        }
    }
}
