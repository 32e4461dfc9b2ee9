/*
 * Holds one row of a sales count as read-only strings; vipNumber is text, so callers parse it
 * before summing, and nothing here sets a field.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A VIP type and the number sold of it by a franchisee.
 */
public class VipNumberBean implements Serializable {
    private String vipId;
    private String vipName;
    private String vipNumber;

    public String getVipId() {
        return vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipNumber() {
        return vipNumber;
    }
}
