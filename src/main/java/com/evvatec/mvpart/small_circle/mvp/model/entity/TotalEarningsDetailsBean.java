/*
 * Holds total and totalNumber as Strings beside a PageData page of TotalEarningsBean. Both are
 * separate fields, so neither is recomputed from the page entries.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The cumulative income: the total, the number of earnings and one page of them.
 */
public class TotalEarningsDetailsBean implements Serializable {
    private String total;
    private String totalNumber;
    private PageData<TotalEarningsBean> totalEarningsDetails;

    public String getTotal() {
        return total;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public PageData<TotalEarningsBean> getTotalEarningsDetails() {
        return totalEarningsDetails;
    }
}
