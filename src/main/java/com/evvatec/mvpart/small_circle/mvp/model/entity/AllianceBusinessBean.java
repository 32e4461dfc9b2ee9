/*
 * Holds one store's details: images, location, contact, hours, description and whether the user
 * has collected it. Every field is a String, coordinates and distance included, so callers convert
 * them before any map or sort work. The class is Serializable so it can be handed between screens,
 * and it is nested as shopDetails inside BusinessData.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class AllianceBusinessBean implements Serializable {
    private String id;
    private String name;
    private String coverImg;
    private String storeImages;
    private String images;
    private String distance;
    private String giveMark;
    private String latitude;
    private String longitude;
    private String storeSite;
    private String siteExplain;
    private String storePhone;
    private String businessHours;
    private String deliveryTime;
    private String storeIntroduce;
    private String ifCollect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getStoreImages() {
        return storeImages;
    }

    public String getImages() {
        return images;
    }

    public String getDistance() {
        return distance;
    }

    public String getGiveMark() {
        return giveMark;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStoreSite() {
        return storeSite;
    }

    public String getSiteExplain() {
        return siteExplain;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getStoreIntroduce() {
        return storeIntroduce;
    }

    public String getIfCollect() {
        return ifCollect;
    }

    /**
     * This is the only setter, so a screen can change the collect state of its local copy without
     * fetching the store again; the value stays a String like the rest.
     */
    public void setIfCollect(String ifCollect) {
        this.ifCollect = ifCollect;
    }
}
