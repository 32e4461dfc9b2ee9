/*
 * Read-only form of a franchisee application: store name, phone, site and coordinates, business
 * and delivery hours, legal person details with card images, pay type, referrer code, and review
 * status with rejection reason. Every value is a string with a getter only, null when unset.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A franchisee's application / store information.
 */
public class FranchiseeInformationBean implements Serializable {
    private String businessHours;
    private String businessLicense;
    private String city;
    private String deliveryTime;
    /**
     * Coordinates are strings; converting them to numbers for a map is left to the caller, and
     * either may be null.
     */
    private String latitude;
    private String legalPerson;
    /**
     * legalPersonCard and legalPersonCardReverse are separate strings, one per side of the card.
     */
    private String legalPersonCard;
    private String legalPersonCardReverse;
    private String legalPersonId;
    private String longitude;
    private String name;
    private String payType;
    /**
     * Kept beside status but not tied to it in this class, so a reason may be present whatever
     * status says.
     */
    private String reasonRejection;
    private String referrerInvitaCode;
    private String siteExplain;
    private String status;
    private String storeImages;
    private String storeIntroduce;
    private String storePhone;
    private String storeSite;

    public String getBusinessHours() {
        return businessHours;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getCity() {
        return city;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonCard() {
        return legalPersonCard;
    }

    public String getLegalPersonCardReverse() {
        return legalPersonCardReverse;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPayType() {
        return payType;
    }

    public String getReasonRejection() {
        return reasonRejection;
    }

    public String getReferrerInvitaCode() {
        return referrerInvitaCode;
    }

    public String getSiteExplain() {
        return siteExplain;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreImages() {
        return storeImages;
    }

    public String getStoreIntroduce() {
        return storeIntroduce;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getStoreSite() {
        return storeSite;
    }
}
