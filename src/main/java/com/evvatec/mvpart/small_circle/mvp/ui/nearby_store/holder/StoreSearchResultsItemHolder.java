/*
 * Fills one store search result with its first picture, name, address and a distance in metres or
 * kilometres. Tapping the distance posts the store's bean on the default EventBus under the tag
 * "StoreResultsNavigation", so subscribers to that tag receive the chosen store. A null bean
 * leaves the row's views as they were.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.holder;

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

public class StoreSearchResultsItemHolder extends BaseHolder<AllianceBusinessBean> {


    @BindView(R.id.item_store_search_results_iv)
    RoundAngleImageView item_store_search_results_iv;
    @BindView(R.id.item_store_search_results_name_tv)
    TextView item_store_search_results_name_tv;
    @BindView(R.id.item_store_search_results_address_tv)
    TextView item_store_search_results_address_tv;
    @BindView(R.id.item_store_search_results_distance_tv)
    TextView item_store_search_results_distance_tv;
    private Context mContext;

    public StoreSearchResultsItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(AllianceBusinessBean data, int position) {
        if (data != null) {
            // StoreImages is comma-separated, and only the first entry is shown, so "a.jpg,b.jpg"
            // loads "a.jpg". Otherwise the null or empty value is handed to Glide unchanged.
            if (data.getStoreImages()!=null && !data.getStoreImages().equals("")) {
                String[] split = data.getStoreImages().split(",");
                Glide.with(mContext)
                        .load(split[0])
                        .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei))
                        .apply(new RequestOptions().error(R.mipmap.img_zhanwei))
                        .into(item_store_search_results_iv);
            } else {
                Glide.with(mContext)
                        .load(data.getStoreImages())
                        .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei))
                        .apply(new RequestOptions().error(R.mipmap.img_zhanwei))
                        .into(item_store_search_results_iv);
            }
            item_store_search_results_name_tv.setText(data.getName());
            // Site and explanation are joined with no separator.
            item_store_search_results_address_tv.setText(data.getStoreSite() + data.getSiteExplain());
            // Distance is a numeric string in metres. "850" stays in metres, while "2500" is
            // divided by 1000 and passed on as 2.5 with a km suffix. A null or non-numeric
            // distance makes parseDouble throw.
            if (Double.parseDouble(data.getDistance())<1000) {
                item_store_search_results_distance_tv.setText("距离" + StringUtils.floadFormatStrOnePoint(data.getDistance()) + "m");
            }else {
                item_store_search_results_distance_tv.setText("距离" + StringUtils.floadFormatStrOnePoint(Double.parseDouble(data.getDistance())/1000) + "km");
            }
            // A new listener is set on each bind, so a recycled row posts its current bean, not an
            // earlier one.
            item_store_search_results_distance_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(data,"StoreResultsNavigation");
                }
            });

        }
    }
}
