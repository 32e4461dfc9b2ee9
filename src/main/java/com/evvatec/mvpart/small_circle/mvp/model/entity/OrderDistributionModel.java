/*
 * Wraps a single read-only modeDistribution string, the same field name that OrderBean and
 * OrderDetailsData carry.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * How an order is delivered.
 */
public class OrderDistributionModel implements Serializable {
    private String modeDistribution;

    public String getModeDistribution() {
        return modeDistribution;
    }
}
