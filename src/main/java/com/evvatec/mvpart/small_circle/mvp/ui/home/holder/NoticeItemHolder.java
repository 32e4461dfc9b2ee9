/*
 * Fills one announcement row from an AnnouncementBean using the same view ids as the message row:
 * a cover image, the title, the creation time and the synopsis, with the unread marker hidden.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseHolder;

public class NoticeItemHolder extends BaseHolder<AnnouncementBean> {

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
     * Used only as the Glide context.
     */
    private Context mContext;

    public NoticeItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    /**
     * Every call sets all the views, so a recycled row shows only the current announcement.
     */
    @Override
    public void setData(AnnouncementBean data, int position) {
        if (data.getIfread() != null && !data.getIfread().equals("")) {
            item_notice_is_read_view.setVisibility(View.GONE);
        } else {
            item_notice_is_read_view.setVisibility(View.GONE);
        }
        // error and placeholder share one image, so a cover that is loading and one that failed
        // look alike; unlike the message row, no crop is applied.
        Glide.with(mContext)
                .load(data.getImage())
                .apply(new RequestOptions().error(R.mipmap.img_zhanwei).placeholder(R.mipmap.img_zhanwei))
                .into(item_notice_img_iv);
        // The texts come straight from the bean; a null value leaves that view empty.
        item_notice_title_tv.setText(data.getTitle());
        item_notice_time_tv.setText(data.getCreateTime());
        item_notice_content_tv.setText(data.getSynopsis());
    }

}
