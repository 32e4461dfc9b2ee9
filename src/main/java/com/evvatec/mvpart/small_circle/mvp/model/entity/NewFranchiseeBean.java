/*
 * Pairs a read-only count string with a PageData of NewFranchiseeDetailsBean; read the entries
 * through getDayAllianceBusinessDetails().getRecords(), guarding both steps for null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * Today's new franchisees: count and one page of them.
 */
public class NewFranchiseeBean implements Serializable {
    private String dayAllianceBusiness;
    private PageData<NewFranchiseeDetailsBean> dayAllianceBusinessDetails;

    public String getDayAllianceBusiness() {
        return dayAllianceBusiness;
    }

    public PageData<NewFranchiseeDetailsBean> getDayAllianceBusinessDetails() {
        return dayAllianceBusinessDetails;
    }
}
