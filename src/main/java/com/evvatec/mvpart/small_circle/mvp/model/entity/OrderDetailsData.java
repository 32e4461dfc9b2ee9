/*
 * Read-only record of one product order in detail. It shares most field names with OrderBean but
 * not a type, adding delivery data such as consignee, site, freight, coinMoney, logistics names,
 * waybillNumber and delivery, arrival and receipt times, while lacking OrderBean's number,
 * servers, evaluationType and serveConsumptions. Its lines reuse OrderDetailsBean. Code that
 * handles both must read each separately, since neither can be cast to the other.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A product order in detail, with delivery and logistics data.
 */
public class OrderDetailsData implements Serializable {
    private String accomplishTime;
    private String allianceBusinessId;
    private String allianceBusinessName;
    private String cancelTime;
    /**
     * Money values are strings; combine them only after parsing: new BigDecimal("10.00").add(new
     * BigDecimal("6.00")) gives 16.00, whereas "10.00" + "6.00" concatenates.
     */
    private String coinMoney;
    private String consignee;
    private String couponMoney;
    /**
     * Times are text; deliveryTime, estimatedArrivalTime and receiptTime may each be null when
     * absent, so check each before display.
     */
    private String deliveryTime;
    private String estimatedArrivalTime;
    private String evaluateTime;
    private String freight;
    private String id;
    private String ifComplain;
    private String logisticsCompany;
    /**
     * logisticsCompanyPinYin is kept beside logisticsCompany as its own field; neither is derived
     * from the other here.
     */
    private String logisticsCompanyPinYin;
    private String modeDistribution;
    private String orderId;
    private String orderNumber;
    private String orderTime;
    private String orderTotalprice;
    private String paymentTime;
    private String phone;
    private String realityMoney;
    private String receiptTime;
    private String shopImId;
    private String sign;
    /**
     * site and storeSite are separate fields, and the class keeps no link between them.
     */
    private String site;
    private String siteExplain;
    /**
     * Compare status with equals, not ==, as it is a string.
     */
    private String status;
    private String storePhone;
    private String storeSite;
    private String userImId;
    private String waybillNumber;
    /**
     * Null until filled; guard before iterating the lines.
     */
    private List<OrderDetailsBean> orderDetails;

    public String getAccomplishTime() {
        return accomplishTime;
    }

    public String getAllianceBusinessId() {
        return allianceBusinessId;
    }

    public String getAllianceBusinessName() {
        return allianceBusinessName;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCoinMoney() {
        return coinMoney;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public String getFreight() {
        return freight;
    }

    public String getId() {
        return id;
    }

    public String getIfComplain() {
        return ifComplain;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsCompanyPinYin() {
        return logisticsCompanyPinYin;
    }

    public String getModeDistribution() {
        return modeDistribution;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderTotalprice() {
        return orderTotalprice;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealityMoney() {
        return realityMoney;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public String getShopImId() {
        return shopImId;
    }

    public String getSign() {
        return sign;
    }

    public String getSite() {
        return site;
    }

    public String getSiteExplain() {
        return siteExplain;
    }

    public String getStatus() {
        return status;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getStoreSite() {
        return storeSite;
    }

    public String getUserImId() {
        return userImId;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public List<OrderDetailsBean> getOrderDetails() {
        return orderDetails;
    }
}
