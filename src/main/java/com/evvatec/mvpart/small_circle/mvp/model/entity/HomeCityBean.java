/*
 * Mutable city, district and province strings with plain setters and no checks; unlike most beans
 * here it can be filled field by field, and any field left unset reads null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The city chosen or located on the home page.
 */
public class HomeCityBean implements Serializable {
    private String city;
    private String district;
    private String province;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
