/*
 * Holds a delivery address from the server. Every field is a String, latitude and longitude
 * included, so callers parse the coordinates themselves and must allow null for any key the answer
 * omits. There are no setters, so values come only from deserialization. The class is Serializable
 * so it can travel in an Intent or Bundle.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String city;
    private String consignee;
    private String id;
    private String latitude;
    private String longitude;
    private String phone;
    private String site;
    private String status;

    public String getCity() {
        return city;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getSite() {
        return site;
    }

    public String getStatus() {
        return status;
    }
}
