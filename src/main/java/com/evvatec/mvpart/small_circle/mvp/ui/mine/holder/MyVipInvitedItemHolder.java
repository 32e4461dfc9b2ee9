/*
 * Shows one invited user in a list row: setData loads the avatar into the circular image view and
 * fills the name, VIP status, phone and creation time text views from a VipInvitationUser. The
 * @BindView fields are filled from the row layout by MyVipInvitedItemHolder_ViewBinding, so that
 * binding must be done before setData touches them.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipInvitationUser;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class MyVipInvitedItemHolder extends BaseHolder<VipInvitationUser>{

    @BindView(R.id.item_my_invited_avatar_iv)
    CircleImageView itemMyInvitedAvatarIv;

    @BindView(R.id.item_my_invited_name_tv)
    TextView itemMyInvitedNameTv;

    @BindView(R.id.item_my_invited_statu)
    TextView itemMyInvitedStatu;

    @BindView(R.id.item_my_invited_phone)
    TextView itemMyInvitedPhone;

    @BindView(R.id.item_my_invited_time)
    TextView itemMyInvitedTime;

    /**
     * Context passed to Glide.with for the avatar load. The caller that builds the holder supplies
     * it.
     */
    private Context mContext;

    public MyVipInvitedItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(VipInvitationUser data, int position) {
        // The head image is shown both while the avatar loads and when the load fails, so the
        // circle is never left empty.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.img_head)
                .error(R.mipmap.img_head);
        Glide.with(mContext)
                .load(data.getAvatar())
                .apply(options)
                .into(itemMyInvitedAvatarIv);

        itemMyInvitedNameTv.setText(data.getInvatedUserName());

        // Only a status of exactly 0 gets the not-purchased text. Every other value, negative ones
        // included, gets the purchased text.
        if (data.getBeSuccess() ==0){
            itemMyInvitedStatu.setText("未购买VIP");
        }else {
            itemMyInvitedStatu.setText("以购买VIP");
        }

        itemMyInvitedPhone.setText(data.getInvatedPhone());

        itemMyInvitedTime.setText(data.getCreateTime());
    }
}
