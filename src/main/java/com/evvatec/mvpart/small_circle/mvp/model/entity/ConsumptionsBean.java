/*
 * Read-only record of one consumption's time and number, both strings; the class has no setters,
 * so it never changes them.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class ConsumptionsBean implements Serializable {
    private String consumptionTime;
    private String consumptionNumber;

    public String getConsumptionTime() {
        return consumptionTime;
    }

    public String getConsumptionNumber() {
        return consumptionNumber;
    }
}
