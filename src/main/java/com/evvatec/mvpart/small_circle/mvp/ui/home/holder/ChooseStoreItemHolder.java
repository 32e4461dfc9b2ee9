/*
 * Shows one alliance store in a list row: its first image, name, address and distance, with the
 * distance view tappable. setData writes into the four bound views and attaches a click listener.
 * The listener posts the store object on the default EventBus under the tag
 * "ChooseStoreNavigation", so a subscriber to that tag handles the tap.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class ChooseStoreItemHolder extends BaseHolder<AllianceBusinessBean> {

    @BindView(R.id.item_choose_store_iv)
    RoundAngleImageView item_choose_store_iv;
    @BindView(R.id.item_choose_store_name_tv)
    TextView item_choose_store_name_tv;
    @BindView(R.id.item_choose_store_address_tv)
    TextView item_choose_store_address_tv;
    @BindView(R.id.item_choose_store_distance_tv)
    TextView item_choose_store_distance_tv;

    /**
     * Context handed to Glide.with for every image load; supplied by whoever creates the holder.
     */
    private Context mContext;

    public ChooseStoreItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;

    }

    @Override
    public void setData(final AllianceBusinessBean data, int position) {
        // storeImages holds comma-separated image addresses, and only the first is shown; for
        // "a.jpg,b.jpg" the row loads "a.jpg".
        if (data.getStoreImages() != null && !data.getStoreImages().equals("")) {
            String[] str = data.getStoreImages().split(",");
            Glide.with(mContext).load(str[0]).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                    .into(item_choose_store_iv);
        } else {
            // A null or empty storeImages is passed to Glide unchanged, with the same placeholder
            // and error drawable as the other branch.
            Glide.with(mContext).load(data.getStoreImages()).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                    .into(item_choose_store_iv);
        }
        item_choose_store_name_tv.setText(data.getName());
        // Plain concatenation with no separator; a null part appears as the text "null".
        item_choose_store_address_tv.setText(data.getStoreSite() + data.getSiteExplain());
        // The distance string is parsed as a double, so a null or non-numeric value throws here.
        // Below 1000 it gets an "m" suffix, so "850" shows as formatted 850 plus "m". From 1000 up
        // it is divided by 1000, so "2500" becomes 2.5 with "km".
        if (Double.parseDouble(data.getDistance()) < 1000) {
            item_choose_store_distance_tv.setText("距离" + StringUtils.floadFormatStrOnePoint(data.getDistance()) + "m");
        } else {
            item_choose_store_distance_tv.setText("距离" + StringUtils.floadFormatStrOnePoint(Double.parseDouble(data.getDistance()) / 1000) + "km");
        }
        // Each bind installs a new listener that replaces the old one, so a recycled row posts the
        // store it currently shows, captured through the final parameter.
        item_choose_store_distance_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(data, "ChooseStoreNavigation");
            }
        });
    }

}
