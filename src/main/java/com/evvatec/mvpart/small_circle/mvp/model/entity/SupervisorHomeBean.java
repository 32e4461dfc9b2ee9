/*
 * Gathers the home screen data for several roles into one shape. It holds five separate role id
 * fields; the user's name, phone and avatar; money totals; franchisee and evaluation counts; and
 * three level values. All are Strings without setters, so numbers need parsing and absent keys
 * stay null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * Home data shared by the supervisor-like roles (supervisor, new role, other role, regional
 * manager, different earnings), with the id of each role.
 */
public class SupervisorHomeBean implements Serializable {
    /**
     * Each role has its own id field and nothing here picks one, so the reader selects the field
     * that matches the current role; the ids of other roles can be null.
     */
    private String supervisorId;
    private String newRoleId;
    private String otherRoleUserId;
    private String regionalManagerId;
    private String differentId;
    private String name;
    private String phone;
    private String avatar;
    private String total;
    private String dayTotal;
    private String manageNumber;
    private String dayAllianceBusiness;
    private String totalAllianceBusiness;
    private String evaluateNumber;
    /**
     * levelOne to levelThree are three separate Strings; nothing here states how they relate to
     * each other or to the totals above.
     */
    private String levelOne;
    private String levelTwo;
    private String levelThree;

    public String getSupervisorId() {
        return supervisorId;
    }

    public String getNewRoleId() {
        return newRoleId;
    }

    public String getOtherRoleUserId() {
        return otherRoleUserId;
    }

    public String getRegionalManagerId() {
        return regionalManagerId;
    }

    public String getDifferentId() {
        return differentId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTotal() {
        return total;
    }

    public String getDayTotal() {
        return dayTotal;
    }

    public String getManageNumber() {
        return manageNumber;
    }

    public String getDayAllianceBusiness() {
        return dayAllianceBusiness;
    }

    public String getTotalAllianceBusiness() {
        return totalAllianceBusiness;
    }

    public String getEvaluateNumber() {
        return evaluateNumber;
    }

    public String getLevelOne() {
        return levelOne;
    }

    public String getLevelTwo() {
        return levelTwo;
    }

    public String getLevelThree() {
        return levelThree;
    }
}
