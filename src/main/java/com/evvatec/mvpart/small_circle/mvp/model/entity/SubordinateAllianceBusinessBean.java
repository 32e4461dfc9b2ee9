/*
 * Holds the count of new subordinates as a String and a list of SubordinateFranchiseeBean entries.
 * The count is a separate field and is not derived from the list size.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the franchisees invited by a franchisee, with the number of new ones.
 */
public class SubordinateAllianceBusinessBean implements Serializable {
    private String subordinateNumber;
    private List<SubordinateFranchiseeBean> subordinateAllianceBusiness;

    public String getSubordinateNumber() {
        return subordinateNumber;
    }

    public List<SubordinateFranchiseeBean> getSubordinateAllianceBusiness() {
        return subordinateAllianceBusiness;
    }
}
