package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

/**
 * Holds two int switches; a key missing from the answer leaves its field at 0. MyApplication keeps
 * a static instance of this class.
 */
public class AppConfig implements Serializable {
    private int applyEnjoy;
    private int bankQuickPay;

    public int getApplyEnjoy() {
        return applyEnjoy;
    }

    public int getBankQuickPay() {
        return bankQuickPay;
    }
}
