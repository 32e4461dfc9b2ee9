/*
 * Carries a property index that only the constructor sets and a value String that can also be
 * replaced through setValue. The getter keeps the field's m prefix in its name: getmPosition.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

/**
 * Posted when a specification value is picked: the index of the property and the picked value.
 */
public class SpecificationsEvent {
    private int mPosition;
    private String value;

    public SpecificationsEvent(int mPosition, String value) {
        this.mPosition = mPosition;
        this.value = value;
    }

    public int getmPosition() {
        return mPosition;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
