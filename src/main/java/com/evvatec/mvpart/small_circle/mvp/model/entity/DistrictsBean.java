/*
 * One district's name with two alliance business figures, a total and a number, all held as
 * strings, so any arithmetic needs the caller to parse them.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class DistrictsBean implements Serializable {
    private String districtName;
    private String allianceBusinessTotal;
    private String allianceBusinessNumber;

    public String getDistrictName() {
        return districtName;
    }

    public String getAllianceBusinessTotal() {
        return allianceBusinessTotal;
    }

    public String getAllianceBusinessNumber() {
        return allianceBusinessNumber;
    }
}
