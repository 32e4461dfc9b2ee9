/*
 * Shows one invited user (MyInviteBean.User) in a list row: a circular avatar loaded with Glide,
 * the name, the phone number and the invitation code.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyInviteBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class MyInvitedItemHolder extends BaseHolder<MyInviteBean.User> {

    @BindView(R.id.item_my_invited_avatar_iv)
    CircleImageView item_my_invited_avatar_iv;
    @BindView(R.id.item_my_invited_name_tv)
    TextView item_my_invited_name_tv;
    @BindView(R.id.item_my_invited_phone_tv)
    TextView item_my_invited_phone_tv;
    @BindView(R.id.item_my_invited_code_tv)
    TextView item_my_invited_code_tv;
    private Context mContext;

    public MyInvitedItemHolder(View itemView, Context context) {
        super(itemView);
        mContext=context;
    }

    @Override
    public void setData(MyInviteBean.User data, int position) {

        // Center-crop fills the round avatar frame. The default head mipmap shows while loading
        // and when the load fails, so a reused row does not keep the previous user's avatar.
        Glide.with(mContext).load(data.getAvatar()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_head)
                .error(R.mipmap.img_head)).into(item_my_invited_avatar_iv);
        item_my_invited_name_tv.setText(data.getName());
        item_my_invited_phone_tv.setText(data.getPhone());
        // The code gets the label "邀请码：" (invitation code); for example, code ABC123 shows
        // "邀请码：ABC123".
        item_my_invited_code_tv.setText("邀请码："+data.getInvitaCode());

    }



}
