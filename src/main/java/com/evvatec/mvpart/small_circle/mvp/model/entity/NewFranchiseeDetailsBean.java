/*
 * Read-only record of one new franchisee made only of text fields, filled as an entry of
 * NewFranchiseeBean's page.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * One new franchisee.
 */
public class NewFranchiseeDetailsBean implements Serializable {
    private String agentName;
    private String avatar;
    private String city;
    /**
     * createTime and pastdueTime are text, so comparing or ordering them needs parsing into dates
     * first.
     */
    private String createTime;
    private String explain;
    /**
     * name, userName and agentName are three separate fields, so choose explicitly which one a
     * screen shows.
     */
    private String name;
    private String pastdueTime;
    private String userName;

    public String getAgentName() {
        return agentName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExplain() {
        return explain;
    }

    public String getName() {
        return name;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }

    public String getUserName() {
        return userName;
    }
}
