/*
 * Binds one MessagesBean to a list row: setData loads the cover image into the rounded image view
 * through Glide, then writes the title, publish time and content into three text views. setData
 * relies on the view fields that OrderItemHolder_ViewBinding fills in. The Context given to the
 * constructor is the one Glide loads with.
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
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class OrderItemHolder extends BaseHolder<MessagesBean> {
    @BindView(R.id.item_order_iv)
    RoundAngleImageView item_order_iv;
    @BindView(R.id.item_order_status_tv)
    TextView item_order_status_tv;
    @BindView(R.id.item_order_time_tv)
    TextView item_order_time_tv;
    @BindView(R.id.item_order_number_tv)
    TextView item_order_number_tv;
    private Context mContext;

    public OrderItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(MessagesBean data, int position) {
        // The img_zhanwei drawable is used both while loading and on failure, so a recycled row
        // shows that drawable rather than the previous message's cover until the new image
        // arrives.
        Glide.with(mContext).load(data.getCover())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                .into(item_order_iv);
        // Field names don't match the data: the status view gets the title and the number view
        // gets the content.
        item_order_status_tv.setText(data.getTitle());
        item_order_time_tv.setText(data.getPublishTime());
        item_order_number_tv.setText(data.getContent());
    }
}
