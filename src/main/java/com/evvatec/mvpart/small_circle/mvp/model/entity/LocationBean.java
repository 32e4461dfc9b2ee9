/*
 * Stores a position as latitude and longitude strings with setters, so it can be filled in piece
 * by piece.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A located position, as text.
 */
public class LocationBean implements Serializable {
    /**
     * Double.parseDouble on a null value throws NullPointerException, so set both before
     * converting.
     */
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
