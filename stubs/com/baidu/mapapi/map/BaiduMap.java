// Stand-in for the Baidu map renderer (com.baidu.mapapi.map): nothing is drawn.
package com.baidu.mapapi.map;

/** The map a MapView shows: it takes the app's location layer, markers and camera moves and draws none of them. */
public class BaiduMap {
    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void addOverlay(MarkerOptions options) {
    }
}
