/*
 * Pairs the franchisee total, a String, with a PageData page of TotalAllianceBusinessBean. The
 * total is a separate field, so it need not match the number of entries on this page.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The number of franchisees a manager has and one page of them.
 */
public class TotalAllianceBusinessDetails implements Serializable {
    private String totalAllianceBusiness;
    private PageData<TotalAllianceBusinessBean> totalAllianceBusinessDetails;

    public String getTotalAllianceBusiness() {
        return totalAllianceBusiness;
    }

    public PageData<TotalAllianceBusinessBean> getTotalAllianceBusinessDetails() {
        return totalAllianceBusinessDetails;
    }
}
