/*
 * Holds a city name and its districts; districts may be null when the answer omits the key.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {
    private String cityName;
    private List<DistrictsBean> districts;

    public String getCityName() {
        return cityName;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }
}
