/*
 * Shows one product property as a title plus a four-column grid of its values, with at most one
 * value checked at a time. setData wraps each value in a SpecificationsCheckBean, checks the
 * first, and hands the list to a SpecificationsCheckAdapter. A tap moves the check and posts a
 * SpecificationsEvent tagged "SpecificationsCheck" on the default EventBus, carrying this row's
 * index and the chosen value; subscribers must use that same tag to receive it.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SpecificationsCheckBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SpecificationsEvent;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.SpecificationsCheckAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class ProductSpecificationsItemHolder extends BaseHolder<PropertyBean> {
    @BindView(R.id.item_product_specifications_tv)
    TextView item_product_specifications_tv;
    @BindView(R.id.item_product_specifications_rv)
    RecyclerView item_product_specifications_rv;
    private Context mContext;

    public ProductSpecificationsItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(PropertyBean data, int mPosition) {
        item_product_specifications_tv.setText(data.getName());
        ArtUtils.configRecyclerView(item_product_specifications_rv, new GridLayoutManager(mContext, 4));
        // A null value list skips the grid's adapter and click listener setup entirely.
        if (data.getValues() != null) {
            final List<SpecificationsCheckBean> list = new ArrayList<>();
            for (int i = 0; i < data.getValues().size(); i++) {
                list.add(new SpecificationsCheckBean(data.getValues().get(i)));
            }
            // The first value starts checked, but no event is posted for it; only taps notify
            // subscribers.
            if (list.size() != 0) {
                list.get(0).setCheck(true);
            }
            final SpecificationsCheckAdapter specificationsCheckAdapter = new SpecificationsCheckAdapter(list);
            item_product_specifications_rv.setAdapter(specificationsCheckAdapter);
            specificationsCheckAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    // Clearing every entry before checking the tapped one keeps a single
                    // selection; notifyDataSetChanged then redraws all cells, so tapping index 2
                    // of 4 leaves only entry 2 checked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    list.get(position).setCheck(true);
                    specificationsCheckAdapter.notifyDataSetChanged();
                    // mPosition is the property row captured from setData, while position is the
                    // tapped value inside this grid.
                    EventBus.getDefault().post(new SpecificationsEvent(mPosition, list.get(position).getValue()), "SpecificationsCheck");
                }
            });
        }
    }
}
