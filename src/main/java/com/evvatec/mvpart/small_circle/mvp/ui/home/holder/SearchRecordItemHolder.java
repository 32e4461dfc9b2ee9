/*
 * Shows one search-history string. When its delete icon is tapped, it posts the row's position on
 * the default EventBus under the tag delHistory, so a subscriber can remove that entry.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class SearchRecordItemHolder extends BaseHolder<String> {


    @BindView(R.id.item_search_record_name_tv)
    TextView item_search_record_name_tv;
    @BindView(R.id.item_search_record_del_iv)
    ImageView item_search_record_del_iv;


    public SearchRecordItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String data, final int position) {
        item_search_record_name_tv.setText(data);
        // The posted index is the position from this bind, so the subscriber's list must still
        // match it when the click happens. The click passes no text, only the index.
        item_search_record_del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(position, "delHistory");
            }
        });
    }


}
