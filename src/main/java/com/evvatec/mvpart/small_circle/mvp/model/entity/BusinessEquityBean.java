/*
 * Read-only holder for a fee, a begin time and a past-due time, all Strings, plus a nested
 * EquityBean that may be null when absent.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A store's or agent's rights: the fee, the period, and the equity itself (its content and update time).
 */
public class BusinessEquityBean implements Serializable {
    private String price;
    private String beginTime;
    private String pastdueTime;
    private EquityBean equityDetails;

    public String getPrice() {
        return price;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }

    public EquityBean getEquityDetails() {
        return equityDetails;
    }
}
