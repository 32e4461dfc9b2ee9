/*
 * Carries a coupon's money amount and received state; only the received state can change after
 * creation.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A coupon attached to a Discover post; ifGet "1" means already received.
 */
public class LoadByOneBean implements Serializable {
    private String ifGet;
    private String money;

    public String getIfGet() {
        return ifGet;
    }

    /**
     * The only setter, so the received state is the one value a caller can update on a held
     * coupon.
     */
    public void setIfGet(String ifGet) {
        this.ifGet = ifGet;
    }

    public String getMoney() {
        return money;
    }
}
