/*
 * Wraps the supplier details in one nested object, so getSupplierDetails returns null when the
 * answer has none. The nested class holds the store's identity, legal person and licence fields,
 * opening and delivery times, contact, location and description. All of these are Strings without
 * setters.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The supplier of a user (supplierDetails).
 */
public class SupplierBean implements Serializable {
    private SupplierDetails supplierDetails;

    public SupplierDetails getSupplierDetails() {
        return supplierDetails;
    }

    public static class SupplierDetails implements Serializable {
        private String id;
        private String name;
        private String legalPerson;
        private String legalPersonId;
        private String legalPersonCard;
        private String legalPersonCardReverse;
        private String businessLicense;
        /**
         * businessHours and deliveryTime are free text; nothing here parses them into times.
         */
        private String businessHours;
        private String deliveryTime;
        private String storePhone;
        private String city;
        private String storeSite;
        private String siteExplain;
        /**
         * longitude and latitude are Strings, so a map needs both parsed as doubles, and a null or
         * empty value leaves no position to show.
         */
        private String longitude;
        private String latitude;
        private String storeIntroduce;
        /**
         * images is one String, not a list; any splitting into separate images happens outside
         * this class.
         */
        private String images;
        /**
         * status is read only as text; its values are not defined here, so compare it against the
         * codes the caller knows.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getLegalPersonId() {
            return legalPersonId;
        }

        public String getLegalPersonCard() {
            return legalPersonCard;
        }

        public String getLegalPersonCardReverse() {
            return legalPersonCardReverse;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getStorePhone() {
            return storePhone;
        }

        public String getCity() {
            return city;
        }

        public String getStoreSite() {
            return storeSite;
        }

        public String getSiteExplain() {
            return siteExplain;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getStoreIntroduce() {
            return storeIntroduce;
        }

        public String getImages() {
            return images;
        }

        public String getStatus() {
            return status;
        }
    }
}
