/*
 * Draws a city row whose checkbox expands or collapses a nested list of that city's districts.
 * Each setData call builds a new layout manager and adapter for the nested RecyclerView and fills
 * the adapter. It labels the checkbox with the district count and installs a listener that swaps
 * the arrow icon and shows or hides the nested list.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DistrictsBean;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.ItemAreaAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

public class ResponsibleAreaItemHolder extends BaseHolder<CityBean> {
    @BindView(R.id.item_responsible_area_iv)
    ImageView item_responsible_area_iv;
    @BindView(R.id.item_responsible_area_check)
    CheckBox item_responsible_area_check;
    @BindView(R.id.item_responsible_area_rv)
    RecyclerView item_responsible_area_rv;

    /**
     * Used only to build the nested list's LinearLayoutManager.
     */
    private Context mContext;

    public ResponsibleAreaItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(CityBean data, int position) {
        ArtUtils.configRecyclerView(item_responsible_area_rv, new LinearLayoutManager(mContext));
        // The adapter takes this list while it is still empty; it is filled below, and
        // notifyDataSetChanged makes the adapter redraw from the new contents.
        List<DistrictsBean> list = new ArrayList<>();
        ItemAreaAdapter adapter = new ItemAreaAdapter(list);
        item_responsible_area_rv.setAdapter(adapter);

        // data and getDistricts() must be non-null; e.g. a city with 3 districts is labelled with
        // its name followed by "(3个区)".
        item_responsible_area_check.setText(data.getCityName() + "(" + data.getDistricts().size() + "个区)");

        list.addAll(data.getDistricts());
        adapter.notifyDataSetChanged();

        // Replaces any listener from an earlier bind of this recycled view; it reacts only to
        // later check changes, not to the current state.
        item_responsible_area_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item_responsible_area_iv.setImageResource(R.mipmap.icon_arrow_down1);
                    item_responsible_area_rv.setVisibility(View.VISIBLE);
                } else {
                    item_responsible_area_iv.setImageResource(R.mipmap.icon_arrow_right1);
                    item_responsible_area_rv.setVisibility(View.GONE);
                }
            }
        });

    }

}
