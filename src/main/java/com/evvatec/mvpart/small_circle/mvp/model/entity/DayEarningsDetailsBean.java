/*
 * Daily earnings summary: dayTotal and dayNumber as text, with the day's entries delivered as a
 * PageData page of DayEarningsBean rather than a plain list.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class DayEarningsDetailsBean implements Serializable {
    private String dayTotal;
    private String dayNumber;
    private PageData<DayEarningsBean> dayEarningsDetails;

    public String getDayTotal() {
        return dayTotal;
    }

    public String getDayNumber() {
        return dayNumber;
    }

    public PageData<DayEarningsBean> getDayEarningsDetails() {
        return dayEarningsDetails;
    }
}
