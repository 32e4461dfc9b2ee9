/*
 * Holds the district count as a String apart from the city list. The count is not taken from the
 * list, so the list size may differ from it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The area an agent is responsible for: its cities and the number of districts.
 */
public class TerritoryBean implements Serializable {
    private String districtNumber;
    private List<CityBean> city;

    public String getDistrictNumber() {
        return districtNumber;
    }

    public List<CityBean> getCity() {
        return city;
    }
}
