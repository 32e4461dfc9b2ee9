/*
 * Read-only snapshot of a franchisee store: identity and codes, opening and delivery hours, sales
 * totals, member counts and two OrderNumber blocks for product and service orders. Every value is
 * text, including counts and money, so callers must parse before doing arithmetic. The two
 * OrderNumber objects are null when unset, so reading their counts needs a null check first.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * Franchisee (store) home page: store details, sales figures and order counts by status.
 */
public class FranchiseeBean implements Serializable {
    private String allianceBusinessId;
    private String businessHours;
    private String cumulativeSales;
    private String dayTotal;
    private String deliveryTime;
    private String gradeId;
    private String invitaCode;
    private String myCode;
    private String name;
    private String pastdueTime;
    private String rightsInterestsId;
    /**
     * The store's own status text, independent of the four order statuses counted in OrderNumber.
     */
    private String status;
    private String storeImages;
    private String storeSite;
    private String subordinateNumber;
    private String total;
    private String vipNumber;
    /**
     * Product and service orders use the same OrderNumber type, so status1 to status4 give counts
     * for each kind separately and must not be summed across the two fields by mistake.
     */
    private OrderNumber productOrderNumber;
    private OrderNumber serviceOrderNumber;

    public String getAllianceBusinessId() {
        return allianceBusinessId;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getCumulativeSales() {
        return cumulativeSales;
    }

    public String getDayTotal() {
        return dayTotal;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getInvitaCode() {
        return invitaCode;
    }

    public String getMyCode() {
        return myCode;
    }

    public String getName() {
        return name;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }

    public String getRightsInterestsId() {
        return rightsInterestsId;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreImages() {
        return storeImages;
    }

    public String getStoreSite() {
        return storeSite;
    }

    public String getSubordinateNumber() {
        return subordinateNumber;
    }

    public String getTotal() {
        return total;
    }

    public String getVipNumber() {
        return vipNumber;
    }

    public OrderNumber getProductOrderNumber() {
        return productOrderNumber;
    }

    public OrderNumber getServiceOrderNumber() {
        return serviceOrderNumber;
    }

    /**
     * Order counts per order status, as text.
     */
    public static class OrderNumber implements Serializable {
        /**
         * Four fixed slots rather than a map; a fifth status would need a new field and getter
         * here.
         */
        private String status1;
        private String status2;
        private String status3;
        private String status4;

        public String getStatus1() {
            return status1;
        }

        public String getStatus2() {
            return status2;
        }

        public String getStatus3() {
            return status3;
        }

        public String getStatus4() {
            return status4;
        }
    }
}
