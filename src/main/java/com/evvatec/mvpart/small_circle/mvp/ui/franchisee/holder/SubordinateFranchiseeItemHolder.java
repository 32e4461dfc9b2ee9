/*
 * Fills one subordinate-franchisee row from its bean: it loads an avatar into a round image, then
 * sets the name, the city and an expiry line. The Context passed to the constructor is kept only
 * so that Glide can be bound to it for the avatar request.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.TimeUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SubordinateFranchiseeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class SubordinateFranchiseeItemHolder extends BaseHolder<SubordinateFranchiseeBean> {
    @BindView(R.id.item_subordinate_franchisee_iv)
    CircleImageView item_subordinate_franchisee_iv;
    @BindView(R.id.item_subordinate_franchisee_name_tv)
    TextView item_subordinate_franchisee_name_tv;
    @BindView(R.id.item_subordinate_franchisee_address_tv)
    TextView item_subordinate_franchisee_address_tv;
    @BindView(R.id.item_subordinate_franchisee_time_tv)
    TextView item_subordinate_franchisee_time_tv;
    /**
     * Kept from construction and used only as the Glide scope for the avatar load.
     */
    private Context mContext;

    public SubordinateFranchiseeItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(SubordinateFranchiseeBean data, int position) {
        // The same head image is used as placeholder and as error image, so the row never shows
        // the previous row's avatar while loading or after a failed load.
        Glide.with(mContext)
                .load(data.getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.img_head).error(R.mipmap.img_head))
                .into(item_subordinate_franchisee_iv);
        item_subordinate_franchisee_name_tv.setText(data.getName());
        // Every hyphen is removed from the city text, so a value such as "A-B" is shown as "AB".
        item_subordinate_franchisee_address_tv.setText(data.getCity().replace("-",""));
        // The expiry string is parsed with the pattern yyyy-MM-dd HH:mm:ss and reformatted as
        // yyyy.MM.dd, then placed between a validity label and an expiry suffix.
        item_subordinate_franchisee_time_tv.setText("加盟有效期:"+
                TimeUtil.timeToStr(TimeUtil.getTime(data.getPastdueTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy.MM.dd") +"到期");
    }
}
