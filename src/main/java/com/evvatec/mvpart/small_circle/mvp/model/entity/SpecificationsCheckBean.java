/*
 * Wraps one value String, fixed at construction, with a check flag that starts false and is the
 * only part that changes afterwards.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

/**
 * One value of a product property in the specification picker, and whether it is the chosen one.
 */
public class SpecificationsCheckBean {
    private String value;
    private boolean check;

    public SpecificationsCheckBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
