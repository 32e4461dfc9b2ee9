/*
 * Holds six Strings with no setters, one set per franchisee row: id, name, avatar, city, agent
 * name and pastdueTime.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A franchisee in a manager's franchisee list. pastdueTime reads yyyy-MM-dd HH:mm:ss.
 */
public class TotalAllianceBusinessBean implements Serializable {
    private String id;
    private String name;
    private String avatar;
    private String city;
    private String agentName;
    /**
     * pastdueTime is text, so checking expiry means parsing it with the stated pattern, and a null
     * or differently shaped value fails that parse.
     */
    private String pastdueTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }
}
