/*
 * Wraps a single EquityBean, so a missing equityDetails reads as null rather than as an empty
 * object.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * The rights and interests of a supplier (equityDetails).
 */
public class SupplierEquityBean implements Serializable {
    private EquityBean equityDetails;

    public EquityBean getEquityDetails() {
        return equityDetails;
    }
}
