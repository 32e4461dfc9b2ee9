/*
 * Read-only freight amount and type as text; unset fields are null, so callers must check before
 * parsing the amount.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * Freight for an order being confirmed.
 */
public class FreightBean implements Serializable {
    private String freight;
    private String type;

    public String getFreight() {
        return freight;
    }

    public String getType() {
        return type;
    }
}
