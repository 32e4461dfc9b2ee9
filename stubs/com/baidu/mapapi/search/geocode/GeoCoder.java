// Stand-in for the Baidu geocoding service (com.baidu.mapapi.search.geocode): names a point after the nearest POI in pois.json.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiData;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** The address is the nearest point's province, city (when not the same), area and street address. */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        mainHandler.post(() -> {
            PoiInfo nearest = null;
            double nearestDistance = Double.MAX_VALUE;
            for (PoiInfo poi : PoiData.load()) {
                double distance = DistanceUtil.getDistance(option.location, poi.location);
                if (distance < nearestDistance) {
                    nearest = poi;
                    nearestDistance = distance;
                }
            }
            // With an empty data file the address stays null and no error is given. The Baidu
            // result extends SearchResult and reports a failure in its error field.
            String address = null;
            if (nearest != null) {
                String city = nearest.getCity().equals(nearest.getProvince()) ? "" : nearest.getCity();
                address = nearest.getProvince() + city + nearest.getArea() + nearest.getAddress();
            }
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(address));
        });
    }
}
