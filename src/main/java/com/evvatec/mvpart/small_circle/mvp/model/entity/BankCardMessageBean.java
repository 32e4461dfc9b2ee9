/*
 * Read-only pair of Strings, bank name and card type, filled only by deserialization.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;

public class BankCardMessageBean implements Serializable {
    private String bankName;
    private String cardType;

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }
}
