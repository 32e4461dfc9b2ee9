/*
 * Gathers every field that an order or withdrawal answer can carry, all as Strings without
 * setters. Which fields are present depends on the case, so a reader should check error first and
 * allow the WeChat fields to be null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The answer to an order or withdrawal: the order id and the payment sign, and for WeChat pay the
 * fields of its pay request; error carries a refusal reason.
 */
public class SignBean implements Serializable {
    private String orderId;
    private String sign;
    private String error;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;

    public String getOrderId() {
        return orderId;
    }

    public String getSign() {
        return sign;
    }

    public String getError() {
        return error;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
