/*
 * Mutable holder of an address string and a row index, with plain getters and setters and no
 * validation.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

/**
 * A reverse-geocoded address for the POI row at position, posted on the event bus.
 */
public class DecompileBean {
    private String address;
    /**
     * 0 when setPosition is never called, which cannot be told apart from the first row.
     */
    private int position;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
