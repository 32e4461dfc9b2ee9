// Stand-in for the Baidu POI search service (com.baidu.mapapi.search.poi): answers from its data file, pois.json, on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Points whose city starts with the option's city (e.g. "北京" finds "北京市") and whose name or address holds the keyword. */
    public void searchInCity(PoiCitySearchOption option) {
        answer(poi -> poi.getCity().startsWith(option.city) && matches(poi, option.keyword), null);
    }

    /** Points within the radius whose name or address holds the keyword, nearest first. */
    public void searchNearby(PoiNearbySearchOption option) {
        answer(poi -> matches(poi, option.keyword) && DistanceUtil.getDistance(option.location, poi.location) <= option.radius,
                Comparator.comparingDouble(poi -> DistanceUtil.getDistance(option.location, poi.location)));
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static boolean matches(PoiInfo poi, String keyword) {
        return poi.name.contains(keyword) || poi.getAddress().contains(keyword);
    }

    /**
     * Every match comes back in one answer with no paging, unlike the Baidu service, which sends
     * one page of results at a time (ten by default).
     */
    private void answer(Predicate<PoiInfo> filter, Comparator<PoiInfo> order) {
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            List<PoiInfo> found = new ArrayList<>();
            for (PoiInfo poi : PoiData.load()) {
                if (filter.test(poi)) {
                    found.add(poi);
                }
            }
            if (order != null) {
                found.sort(order);
            }
            listener.onGetPoiResult(new PoiResult(found));
        });
    }
}
