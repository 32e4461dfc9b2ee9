/*
 * Read-only record of one order as a list row: ids, parties, times, money amounts and status as
 * text, plus two lists, the product lines as OrderDetailsBean and the service uses as
 * ConsumptionsBean. OrderDetailsData repeats many of these fields under the same names but shares
 * no superclass, so a field added or renamed here must be changed there too wherever both should
 * match. Nothing can be set through this class.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An order (product or service) with its lines and, for services, the uses made.
 */
public class OrderBean implements Serializable {
    private String accomplishTime;
    private String allianceBusinessId;
    private String allianceBusinessName;
    private String cancelTime;
    /**
     * Money values are strings, so any arithmetic among couponMoney, orderTotalprice and
     * realityMoney needs parsing first: new BigDecimal("30.00").subtract(new BigDecimal("5.00"))
     * gives 25.00.
     */
    private String couponMoney;
    private String evaluateTime;
    private String evaluationType;
    private String id;
    private String ifComplain;
    private String modeDistribution;
    private String number;
    private String orderId;
    private String orderNumber;
    private String orderTime;
    private String orderTotalprice;
    private String paymentTime;
    private String phone;
    private String realityMoney;
    private String servers;
    private String shopImId;
    private String sign;
    private String siteExplain;
    /**
     * status is text; compare it with equals, since == on strings checks identity and can fail for
     * equal values.
     */
    private String status;
    private String storePhone;
    private String storeSite;
    private String userImId;
    /**
     * Null until filled; guard before iterating the lines.
     */
    private List<OrderDetailsBean> orderDetails;
    /**
     * ConsumptionsBean comes from this package, as no import is needed; the list may be null, so
     * guard it before iterating.
     */
    private List<ConsumptionsBean> serveConsumptions;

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

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public String getEvaluationType() {
        return evaluationType;
    }

    public String getId() {
        return id;
    }

    public String getIfComplain() {
        return ifComplain;
    }

    public String getModeDistribution() {
        return modeDistribution;
    }

    public String getNumber() {
        return number;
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

    public String getServers() {
        return servers;
    }

    public String getShopImId() {
        return shopImId;
    }

    public String getSign() {
        return sign;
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

    public List<OrderDetailsBean> getOrderDetails() {
        return orderDetails;
    }

    public List<ConsumptionsBean> getServeConsumptions() {
        return serveConsumptions;
    }
}
