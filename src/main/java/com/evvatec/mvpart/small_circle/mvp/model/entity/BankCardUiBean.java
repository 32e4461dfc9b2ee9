/*
 * Immutable pair of drawable resource ids. Unlike the server beans it is not Serializable, so it
 * cannot be put into an Intent as a whole.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

/**
 * The drawables shown for one bank: its icon and its card background (resource ids).
 */
public class BankCardUiBean {
    private int icon;
    private int bg;

    public BankCardUiBean(int icon, int bg) {
        this.icon = icon;
        this.bg = bg;
    }

    public int getIcon() {
        return icon;
    }

    public int getBg() {
        return bg;
    }
}
