/*
 * Collects a payment request, including a list of PayOrder lines, through setters only. With no
 * getters, nothing here reads the values back, so they leave the object only through code that
 * reads fields directly, and renaming a field may change the key it is sent under.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a bank-card payment request, sent as JSON.
 */
public class PayBean implements Serializable {
    private String account;
    private String amount;
    private String isRenew;
    private String orderNumber;
    private String payType;
    private String userId;
    /**
     * The list is stored as passed, not copied, so later changes to that list show up in this
     * request.
     */
    private List<PayOrder> orderDesc;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsRenew(String isRenew) {
        this.isRenew = isRenew;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderDesc(List<PayOrder> orderDesc) {
        this.orderDesc = orderDesc;
    }
}
