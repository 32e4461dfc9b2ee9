/*
 * Fills one message row from a MessagesBean: a cover image loaded by Glide, an unread marker, and
 * the title, publish time and synopsis texts.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class MessageItemHolder extends BaseHolder<MessagesBean> {

    @BindView(R.id.item_notice_img_iv)
    CircleImageView item_notice_img_iv;
    @BindView(R.id.item_notice_is_read_view)
    View item_notice_is_read_view;
    @BindView(R.id.item_notice_title_tv)
    TextView item_notice_title_tv;
    @BindView(R.id.item_notice_time_tv)
    TextView item_notice_time_tv;
    @BindView(R.id.item_notice_content_tv)
    TextView item_notice_content_tv;

    /**
     * Used only as the Glide context for the cover image.
     */
    private Context mContext;

    public MessageItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    /**
     * Each bind sets every view, including the marker's visibility, so a recycled row shows
     * nothing from its previous message.
     */
    @Override
    public void setData(MessagesBean data, int poition) {
        // centerCrop fills the round image view, and the placeholder also stands in when the cover
        // fails to load.
        Glide.with(mContext)
                .load(data.getCover())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                .into(item_notice_img_iv);
        // isNewMsg decides the marker: visible for a new message, otherwise GONE so that it takes
        // no space.
        if (data.isNewMsg()) {
            item_notice_is_read_view.setVisibility(View.VISIBLE);
        } else {
            item_notice_is_read_view.setVisibility(View.GONE);
        }
        item_notice_title_tv.setText(data.getTitle());
        item_notice_time_tv.setText(data.getPublishTime());
        item_notice_content_tv.setText(data.getSynopsis());
    }

}
