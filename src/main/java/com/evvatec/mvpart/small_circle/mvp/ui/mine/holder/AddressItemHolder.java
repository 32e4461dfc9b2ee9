/*
 * Binds one address entry to a list row. It fills in the name, the phone, and the city joined with
 * the site, ticks the default box from the status, and turns taps on delete, edit and the box into
 * EventBus posts. Each post carries only the row position and a tag naming the action, so a
 * subscriber to those tags must map the position back to its own list.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AddressBean;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class AddressItemHolder extends BaseHolder<AddressBean> {
    @BindView(R.id.item_address_name_tv)
    TextView item_address_name_tv;
    @BindView(R.id.item_address_phone_tv)
    TextView item_address_phone_tv;
    @BindView(R.id.item_address_details_tv)
    TextView item_address_details_tv;
    @BindView(R.id.item_address_default_check)
    CheckBox item_address_default_check;
    @BindView(R.id.item_address_delete_tv)
    TextView item_address_delete_tv;
    @BindView(R.id.item_address_edit_tv)
    TextView item_address_edit_tv;

    public AddressItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(AddressBean data, final int position) {
        item_address_name_tv.setText(data.getConsignee());
        item_address_phone_tv.setText(data.getPhone());
        // City and site are joined with no separator, so city "X" and site "Y" show as "XY".
        item_address_details_tv.setText(data.getCity() + data.getSite());
        // Only the exact string "0" ticks the box, while null or any other value clears it. The
        // else branch is needed because a recycled row would otherwise keep the previous item's
        // tick.
        if (data.getStatus()!=null&& data.getStatus().equals("0")){
            item_address_default_check.setChecked(true);
        }else {
            item_address_default_check.setChecked(false);
        }

        item_address_delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one given at bind time, and subscribers are matched by the
                // tag string, so the tag must equal the one they register for.
                EventBus.getDefault().post(position,"DeleteAddress");
            }
        });

        item_address_edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(position,"EditAddress");
            }
        });
        item_address_default_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(position,"UpdateDefault");
            }
        });
    }
}
