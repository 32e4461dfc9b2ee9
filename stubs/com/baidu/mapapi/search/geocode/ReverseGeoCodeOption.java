// Stand-in for the Baidu geocoding service (com.baidu.mapapi.search.geocode): the point to name.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** The radius only limits nearby points listed with the address, which the stand-in does not list. */
    public ReverseGeoCodeOption radius(int radius) {
        return this;
    }
}
