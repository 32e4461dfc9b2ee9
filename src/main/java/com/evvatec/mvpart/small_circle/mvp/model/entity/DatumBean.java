/*
 * Read-only pair of text fields, ifDatum and identityId; with no setters, both stay as received.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class DatumBean implements Serializable {
    private String ifDatum;
    private String identityId;

    public String getIfDatum() {
        return ifDatum;
    }

    public String getIdentityId() {
        return identityId;
    }
}
