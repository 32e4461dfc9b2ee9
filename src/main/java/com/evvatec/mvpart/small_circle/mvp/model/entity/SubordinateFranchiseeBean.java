/*
 * Four display Strings with no setters. pastdueTime is text, so an expiry check needs it parsed
 * with the stated pattern first, and a null or differently shaped value will fail that parse.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A franchisee in a franchisee's subordinate list. pastdueTime reads yyyy-MM-dd HH:mm:ss.
 */
public class SubordinateFranchiseeBean implements Serializable {
    private String avatar;
    private String name;
    private String city;
    private String pastdueTime;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }
}
