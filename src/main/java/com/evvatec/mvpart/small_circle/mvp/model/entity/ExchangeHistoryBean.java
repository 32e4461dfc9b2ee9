/*
 * One past exchange: item name, validity, exchangeNumber, money, end date and consume time. All
 * are strings with getters only; dates are not parsed here, so formatting rests with the caller.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class ExchangeHistoryBean implements Serializable {
    private String name;
    private String validity;
    private String exchangeNumber;
    private String money;
    private String endDate;
    private String consumeTime;

    public String getName() {
        return name;
    }

    public String getValidity() {
        return validity;
    }

    public String getExchangeNumber() {
        return exchangeNumber;
    }

    public String getMoney() {
        return money;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getConsumeTime() {
        return consumeTime;
    }
}
