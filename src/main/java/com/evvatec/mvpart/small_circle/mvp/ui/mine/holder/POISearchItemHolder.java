/*
 * Shows a Baidu map point of interest in a search result row and fills in its address by reverse
 * geocoding. setData writes the name at once, blanks the address, then starts an asynchronous
 * reverse geocode at the POI's location. The callback writes the address into the row and posts
 * it, with the row position, on the EventBus under a fixed tag.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DecompileBean;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class POISearchItemHolder extends BaseHolder<PoiInfo>{
    @BindView(R.id.item_poi_search_name_tv)
    TextView item_poi_search_name_tv;

    @BindView(R.id.item_poi_search_address_tv)
    TextView item_poi_search_address_tv;

    /**
     * Holds the coder of this holder's latest request. A callback writes into the row only while
     * its own coder is still stored here, and it resets the field to null afterwards.
     */
    private GeoCoder mGeoCoder;

    public POISearchItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(PoiInfo data, final int position) {

        item_poi_search_name_tv.setText(data.name);
        // Cleared first so that a reused row does not show the previous POI's address while the
        // lookup runs.
        item_poi_search_address_tv.setText("");

        final GeoCoder geoCoder = GeoCoder.newInstance();
        mGeoCoder = geoCoder;
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                DecompileBean decompileBean = new DecompileBean();
                decompileBean.setAddress(reverseGeoCodeResult.getAddress());
                decompileBean.setPosition(position);
                // If setData ran again before this reply arrived, mGeoCoder holds the newer coder
                // and this stale address stays off the row. The event and destroy still run either
                // way, so each coder is released when its reply comes in.
                if (geoCoder == mGeoCoder) {
                    item_poi_search_address_tv.setText(reverseGeoCodeResult.getAddress());
                    mGeoCoder = null;
                }
                EventBus.getDefault().post(decompileBean,
                        "SetDecompileBean");
                geoCoder.destroy();

            }
        });

        // The reply arrives later through the listener above, not when this call returns.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(data.location)
                .radius(10));
    }
}
