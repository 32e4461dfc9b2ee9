/*
 * Holds nine Strings with no setters for one transaction: its type and status, money and fee,
 * time, order number, a cause text, and the withdrawal and payment way. Nothing here marks which
 * fields a given transaction fills, so a reader should allow each one to be null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The details of one transaction of the user.
 */
public class TradingParticularsBean implements Serializable {
    private String type;
    private String status;
    /**
     * money and serviceCharge are text, so any arithmetic on them needs both parsed first.
     */
    private String money;
    private String consumeTime;
    private String orderNumber;
    private String serviceCharge;
    private String causeExplain;
    private String withdrawalWay;
    private String modePayment;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getCauseExplain() {
        return causeExplain;
    }

    public String getWithdrawalWay() {
        return withdrawalWay;
    }

    public String getModePayment() {
        return modePayment;
    }
}
