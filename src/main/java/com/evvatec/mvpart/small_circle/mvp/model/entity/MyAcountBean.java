/*
 * Holds two read-only int counts; being ints, they read 0 in a new instance and are never null.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * A supplier's shipment count and how many of those were given to members.
 */
public class MyAcountBean implements Serializable {
    private int giveCount;
    private int shipmentCount;

    public int getGiveCount() {
        return giveCount;
    }

    public int getShipmentCount() {
        return shipmentCount;
    }
}
