/*
 * Holds one read-only string, ifVip, which callers compare as text; nothing in this class sets it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The equity of one VIP type for a user; ifVip tells whether the user is a member.
 */
public class VipEquityBean implements Serializable {
    private String ifVip;

    public String getIfVip() {
        return ifVip;
    }
}
