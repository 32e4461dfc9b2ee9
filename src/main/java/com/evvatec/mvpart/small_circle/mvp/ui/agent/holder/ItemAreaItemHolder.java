/*
 * Fills one district row from a DistrictsBean with its name, a yuan-prefixed total and a count.
 * ItemAreaItemHolder_ViewBinding supplies the views. setData reads from the bean without a check,
 * so the bean must be non-null.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DistrictsBean;

import me.jessyan.art.base.BaseHolder;

public class ItemAreaItemHolder extends BaseHolder<DistrictsBean> {
    @BindView(R.id.item_area_district_name_tv)
    TextView item_area_district_name_tv;
    @BindView(R.id.item_area_total_tv)
    TextView item_area_total_tv;
    @BindView(R.id.item_area_number_tv)
    TextView item_area_number_tv;
    public ItemAreaItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(DistrictsBean data, int position) {
        item_area_district_name_tv.setText(data.getDistrictName());
        // The total is shown with a ¥ prefix, so 300 reads "¥300".
        item_area_total_tv.setText("¥"+data.getAllianceBusinessTotal());
        item_area_number_tv.setText(data.getAllianceBusinessNumber());
    }
}
