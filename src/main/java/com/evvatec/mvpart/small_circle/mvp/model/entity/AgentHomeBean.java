/*
 * Read-only holder for an agent's home-page figures. Every value is a String, counts and totals
 * included, so callers must convert before doing any arithmetic or comparison, and must expect
 * null for keys the answer leaves out. There are no setters, so instances are filled only by
 * deserialization and never changed afterwards. The class is Serializable so a whole instance can
 * be passed to another screen in an Intent or Bundle.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class AgentHomeBean implements Serializable {
    private String agentId;
    private String companyPhone;
    private String companySite;
    private String dayAllianceBusiness;
    private String dayTotal;
    private String evaluateNumber;
    private String manageNumber;
    private String name;
    private String pastdueTime;
    private String rightsInterestsId;
    private String status;
    private String storeImages;
    private String total;
    private String totalAllianceBusiness;

    public String getAgentId() {
        return agentId;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanySite() {
        return companySite;
    }

    public String getDayAllianceBusiness() {
        return dayAllianceBusiness;
    }

    public String getDayTotal() {
        return dayTotal;
    }

    public String getEvaluateNumber() {
        return evaluateNumber;
    }

    public String getManageNumber() {
        return manageNumber;
    }

    public String getName() {
        return name;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }

    public String getRightsInterestsId() {
        return rightsInterestsId;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreImages() {
        return storeImages;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalAllianceBusiness() {
        return totalAllianceBusiness;
    }
}
