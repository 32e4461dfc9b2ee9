/*
 * Two read-only strings: the status code stays text, and the reason field has meaning only
 * alongside a rejected status; nothing here sets either.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The state of the user's request for the higher VIP identity: "1" pending, "2" passed, "3"
 * rejected with a reason.
 */
public class VipType implements Serializable {
    private String identityEnjoyStatus;
    private String identityEnjoyReason;

    public String getIdentityEnjoyStatus() {
        return identityEnjoyStatus;
    }

    public String getIdentityEnjoyReason() {
        return identityEnjoyReason;
    }
}
